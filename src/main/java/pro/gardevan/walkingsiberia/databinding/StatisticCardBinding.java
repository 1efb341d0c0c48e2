/*
 * Binds the statistic_card layout, a MaterialCardView holding a logo, value and label text views
 * for distance and steps, and a plain View with id view. Both inflate overloads end in bind. bind
 * finds the six children in declaration order and throws with the name of the first one missing.
 * Only after all six are found does it cast the root to a card.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class StatisticCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialTextView tvDistance;

  @NonNull
  public final MaterialTextView tvDistanceLabel;

  @NonNull
  public final MaterialTextView tvSteps;

  @NonNull
  public final MaterialTextView tvStepsLabel;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View view;

  private StatisticCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivLogo,
      @NonNull MaterialTextView tvDistance, @NonNull MaterialTextView tvDistanceLabel,
      @NonNull MaterialTextView tvSteps, @NonNull MaterialTextView tvStepsLabel,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvSteps = tvSteps;
    this.tvStepsLabel = tvStepsLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it; if it is
   * false, parent only provides layout params to the inflated card.
   */
  @NonNull
  public static StatisticCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statistic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its result is tested, so the code after the block sees the
    // id of the lookup that failed. For example, a card missing tv_steps reports tv_steps even
    // though tv_distance and its label were found.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      MaterialTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      MaterialTextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      MaterialTextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_steps_label;
      MaterialTextView tvStepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type is detected only after all six children
      // were found.
      return new StatisticCardBinding((MaterialCardView) rootView, ivLogo, tvDistance,
          tvDistanceLabel, tvSteps, tvStepsLabel, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
