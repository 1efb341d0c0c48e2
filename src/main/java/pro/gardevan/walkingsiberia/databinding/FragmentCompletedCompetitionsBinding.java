/*
 * Binds the fragment_completed_competitions layout: a ProgressBar, a RecyclerView and a
 * MaterialTextView bound as tvEmptyCompetitionList, all under a ConstraintLayout root. All three
 * views must exist in the tree at once. The binding does not choose which one is visible; that is
 * left to whoever holds it. inflate creates the tree and hands it to bind, which checks every
 * child before the private constructor runs.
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

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class FragmentCompletedCompetitionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCompletedCompetitions;

  @NonNull
  public final MaterialTextView tvEmptyCompetitionList;

  private FragmentCompletedCompetitionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCompletedCompetitions,
      @NonNull MaterialTextView tvEmptyCompetitionList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvCompletedCompetitions = rvCompletedCompetitions;
    this.tvEmptyCompetitionList = tvEmptyCompetitionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below rather than by the inflater, so a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_completed_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedCompetitionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if progress_bar and rv_completed_competitions are found but
    // tv_empty_competition_list is absent, the third check breaks out with id equal to
    // R.id.tv_empty_competition_list. The exception then names that id.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_completed_competitions;
      RecyclerView rvCompletedCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (rvCompletedCompetitions == null) {
        break missingId;
      }

      id = R.id.tv_empty_competition_list;
      MaterialTextView tvEmptyCompetitionList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCompetitionList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new FragmentCompletedCompetitionsBinding((ConstraintLayout) rootView, progressBar,
          rvCompletedCompetitions, tvEmptyCompetitionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
