/*
 * Binds the teams screen layout, rooted in a ConstraintLayout, to its action button, search field
 * with its inner text input, create button, progress bar, list and empty-list text. inflate
 * creates the layout and passes the root to bind. bind looks up each required id in a fixed order
 * and constructs the binding only when all are present, so callers never get a binding with a null
 * field. A missing id stops the lookups and is named in a NullPointerException built from its
 * resource name.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class FragmentTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActionWithTeam;

  /**
   * This is the outer text field layout; the editable text lives in etSearchText, a separate view
   * found under its own id, so reading or watching the search text goes through that field.
   */
  @NonNull
  public final TextInputLayout etSearch;

  @NonNull
  public final TextInputEditText etSearchText;

  @NonNull
  public final FloatingActionButton fabCreateTeam;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final MaterialTextView tvEmptyTeamsList;

  private FragmentTeamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActionWithTeam, @NonNull TextInputLayout etSearch,
      @NonNull TextInputEditText etSearchText, @NonNull FloatingActionButton fabCreateTeam,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTeams,
      @NonNull MaterialTextView tvEmptyTeamsList) {
    this.rootView = rootView;
    this.btnActionWithTeam = btnActionWithTeam;
    this.etSearch = etSearch;
    this.etSearchText = etSearchText;
    this.fabCreateTeam = fabCreateTeam;
    this.progressBar = progressBar;
    this.rvTeams = rvTeams;
    this.tvEmptyTeamsList = tvEmptyTeamsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout params, and addView below does the attaching, so
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_action_with_team;
      // The finder is generic, so a view of another class under this id throws ClassCastException
      // at the assignment instead of the missing-view error.
      MaterialButton btnActionWithTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnActionWithTeam == null) {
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

      id = R.id.fab_create_team;
      FloatingActionButton fabCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateTeam == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_teams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.tv_empty_teams_list;
      MaterialTextView tvEmptyTeamsList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTeamsList == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; the root cast happens here, after
      // them.
      return new FragmentTeamsBinding((ConstraintLayout) rootView, btnActionWithTeam, etSearch,
          etSearchText, fabCreateTeam, progressBar, rvTeams, tvEmptyTeamsList);
    }
    // For example, if rv_teams is missing, id still holds R.id.rv_teams, tv_empty_teams_list is
    // never looked up, and the message names rv_teams.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
