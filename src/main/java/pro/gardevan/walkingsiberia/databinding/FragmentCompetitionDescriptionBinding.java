/*
 * Holds typed references to the views of the fragment_competition_description layout: a
 * ProgressBar and a RecyclerView under a ConstraintLayout root. Both inflate overloads build the
 * tree and pass it to bind, which either returns a binding with every field non-null or throws,
 * naming the first id it could not find.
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

import pro.gardevan.walkingsiberia.R;

public final class FragmentCompetitionDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCompetitionDescription;

  private FragmentCompetitionDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCompetitionDescription) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvCompetitionDescription = rvCompetitionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and attaching
    // happens just below, so attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_competition_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a shared exit: the first null lookup breaks out with id still set to
    // that lookup's id, and only a run where every view is found reaches the return.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_competition_description;
      RecyclerView rvCompetitionDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvCompetitionDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentCompetitionDescriptionBinding((ConstraintLayout) rootView, progressBar,
          rvCompetitionDescription);
    }
    // getResourceName turns the numeric id into package:type/name form, so a missing progress bar
    // is reported by a name ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
