/*
 * Gives typed access to the team detail layout. The inflate overloads inflate
 * R.layout.fragment_teams_detail and delegate to bind. bind resolves the six child views by id,
 * one after another, and builds the binding only once all of them are found; otherwise it throws a
 * NullPointerException. The fields are final and are set only by the private constructor.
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

/**
 * Binding for fragment_teams_detail: back button, team name, members list, the two team action
 * buttons and a progress bar.
 */
public final class FragmentTeamsDetailBinding implements ViewBinding {
  /**
   * The root bind received after the cast to ConstraintLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActionWithTeam;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnDeleteTeam;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final MaterialTextView tvTeamName;

  /**
   * Receives views bind has already null-checked, in bind's order, and stores them without further
   * checks.
   */
  private FragmentTeamsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActionWithTeam, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnDeleteTeam, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMembers, @NonNull MaterialTextView tvTeamName) {
    this.rootView = rootView;
    this.btnActionWithTeam = btnActionWithTeam;
    this.btnBack = btnBack;
    this.btnDeleteTeam = btnDeleteTeam;
    this.progressBar = progressBar;
    this.rvMembers = rvMembers;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // addView does any attaching. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_teams_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsDetailBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.btn_action_with_team;
      MaterialButton btnActionWithTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnActionWithTeam == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete_team;
      MaterialButton btnDeleteTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTeam == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      MaterialTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; a root of any other type throws ClassCastException even
      // when all six children exist.
      return new FragmentTeamsDetailBinding((ConstraintLayout) rootView, btnActionWithTeam,
          btnBack, btnDeleteTeam, progressBar, rvMembers, tvTeamName);
    }
    // Only a break reaches this point. For example, without btn_delete_team the message names
    // btn_delete_team, and progress_bar, rv_members and tv_team_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
