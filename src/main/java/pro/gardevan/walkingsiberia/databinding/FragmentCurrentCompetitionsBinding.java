/*
 * Holds typed references to the current-competitions layout: a ConstraintLayout root with a
 * progress bar, a RecyclerView for the list and a text view for the empty case. Both inflate
 * overloads pass the inflated root to bind, which looks up the three ids in order and either
 * builds the holder or throws, naming the first missing one.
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

public final class FragmentCurrentCompetitionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCurrentCompetitions;

  @NonNull
  public final MaterialTextView tvEmptyCompetitionList;

  /**
   * Stores views that bind has already checked for null; nothing here validates them again.
   */
  private FragmentCurrentCompetitionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCurrentCompetitions,
      @NonNull MaterialTextView tvEmptyCompetitionList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvCurrentCompetitions = rvCurrentCompetitions;
    this.tvEmptyCompetitionList = tvEmptyCompetitionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the inflated layout, not parent, is returned; parent only
    // supplies layout params, and it must be non-null when attachToParent is true because of the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_current_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentCompetitionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_current_competitions;
      RecyclerView rvCurrentCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentCompetitions == null) {
        break missingId;
      }

      id = R.id.tv_empty_competition_list;
      MaterialTextView tvEmptyCompetitionList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCompetitionList == null) {
        break missingId;
      }

      // All three views have been found, so the cast of the root to ConstraintLayout is the last
      // place this can fail, with ClassCastException for any other root type.
      return new FragmentCurrentCompetitionsBinding((ConstraintLayout) rootView, progressBar,
          rvCurrentCompetitions, tvEmptyCompetitionList);
    }
    // id holds the lookup that returned null; for example, it is R.id.rv_current_competitions when
    // only the progress bar was found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
