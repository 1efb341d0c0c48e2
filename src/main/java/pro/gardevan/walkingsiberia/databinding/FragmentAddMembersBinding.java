/*
 * Binds the fragment_add_members layout: a ConstraintLayout root holding a back button, a search
 * field made of a TextInputLayout and a TextInputEditText, a progress bar, a RecyclerView and a
 * title text. inflate builds the tree and passes its root to bind. bind resolves the six children
 * by ID in order and throws, naming the first missing ID, if any lookup fails.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class FragmentAddMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * This Material text field container is bound separately from etSearchText; each is found by its
   * own ID.
   */
  @NonNull
  public final TextInputLayout etSearch;

  @NonNull
  public final TextInputEditText etSearchText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final MaterialTextView tvTeamName;

  private FragmentAddMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextInputLayout etSearch,
      @NonNull TextInputEditText etSearchText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFriends, @NonNull MaterialTextView tvTeamName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.etSearchText = etSearchText;
    this.progressBar = progressBar;
    this.rvFriends = rvFriends;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation, which always runs with attach false.
   * addView then attaches the root, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentAddMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as it is cast when building the binding. Lookups run
   * btn_back, et_search, et_search_text, progress_bar, rv_friends, tv_team_name; if progress_bar
   * and rv_friends are both missing, only progress_bar is reported.
   */
  @NonNull
  public static FragmentAddMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputLayout etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      TextInputEditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      MaterialTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new FragmentAddMembersBinding((ConstraintLayout) rootView, btnBack, etSearch,
          etSearchText, progressBar, rvFriends, tvTeamName);
    }
    // Every break happens right after id is set, so this resolves the name of the view that was
    // not found, in the resource's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
