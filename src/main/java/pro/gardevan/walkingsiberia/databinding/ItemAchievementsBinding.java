/*
 * Wraps the achievements item layout, whose root is a ConstraintLayout, so callers reach its card,
 * image and name text through typed fields instead of repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind. bind resolves the three children in a fixed order
 * and either returns a filled binding or throws, naming the first child it did not find.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Every field is final and set once by the private constructor, so a binding refers to the same
 * views for its whole life.
 */
public final class ItemAchievementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvInterestingPlace;

  @NonNull
  public final ImageView ivAchievement;

  @NonNull
  public final MaterialTextView tvAchievementName;

  private ItemAchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvInterestingPlace, @NonNull ImageView ivAchievement,
      @NonNull MaterialTextView tvAchievementName) {
    this.rootView = rootView;
    this.cvInterestingPlace = cvInterestingPlace;
    this.ivAchievement = ivAchievement;
    this.tvAchievementName = tvAchievementName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout parameters without
    // attaching the view. Attachment happens below only on request, and a true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. Success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.cv_interesting_place;
      MaterialCardView cvInterestingPlace = ViewBindings.findChildViewById(rootView, id);
      if (cvInterestingPlace == null) {
        break missingId;
      }

      id = R.id.iv_achievement;
      ImageView ivAchievement = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement == null) {
        break missingId;
      }

      id = R.id.tv_achievement_name;
      MaterialTextView tvAchievementName = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementName == null) {
        break missingId;
      }

      return new ItemAchievementsBinding((ConstraintLayout) rootView, cvInterestingPlace,
          ivAchievement, tvAchievementName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
