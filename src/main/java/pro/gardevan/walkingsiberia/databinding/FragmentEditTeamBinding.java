/*
 * Binds the six views of the edit-team layout to typed fields over a ConstraintLayout root. The
 * views are two material buttons, an ImageView bound as btnBack, a progress bar, a RecyclerView of
 * members and a title text. Both inflate overloads go through bind, which finds each id in a fixed
 * order. It either builds the immutable holder or throws for the first id it cannot find.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class FragmentEditTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddMembers;

  /**
   * Typed as ImageView rather than a button class, so callers get only View and ImageView members,
   * such as click listeners, on it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTeamMembers;

  @NonNull
  public final MaterialTextView tvCreateTeam;

  private FragmentEditTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddMembers, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnDone, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTeamMembers, @NonNull MaterialTextView tvCreateTeam) {
    this.rootView = rootView;
    this.btnAddMembers = btnAddMembers;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.progressBar = progressBar;
    this.rvTeamMembers = rvTeamMembers;
    this.tvCreateTeam = tvCreateTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the root gets no layout params
   * and is not attached.
   */
  @NonNull
  public static FragmentEditTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed to false here and done by hand below, which keeps the return value the
    // inflated root; when attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all six ids are found under rootView and rootView itself is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentEditTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_add_members;
      MaterialButton btnAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMembers == null) {
        break missingId;
      }

      // The expected type comes from the variable, so an id that is present but belongs to a view
      // of another class throws ClassCastException rather than the missing-view error.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_team_members;
      RecyclerView rvTeamMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamMembers == null) {
        break missingId;
      }

      id = R.id.tv_create_team;
      MaterialTextView tvCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeam == null) {
        break missingId;
      }

      return new FragmentEditTeamBinding((ConstraintLayout) rootView, btnAddMembers, btnBack,
          btnDone, progressBar, rvTeamMembers, tvCreateTeam);
    }
    // Example: with btn_add_members, btn_back and btn_done found but progress_bar absent, id is
    // R.id.progress_bar here, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
