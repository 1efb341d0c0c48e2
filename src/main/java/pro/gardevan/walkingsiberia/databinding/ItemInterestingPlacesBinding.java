/*
 * Wraps the item_interesting_places layout in an object exposing its image view and name text
 * view. inflate builds the tree, and bind checks both ids in order. bind then either returns the
 * binding or throws with the resource name of the first absent id.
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

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ItemInterestingPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInterestingPlace;

  @NonNull
  public final MaterialTextView tvInterestingPlaceName;

  /**
   * Private, so instances only come from bind with both views already verified non-null.
   */
  private ItemInterestingPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInterestingPlace, @NonNull MaterialTextView tvInterestingPlaceName) {
    this.rootView = rootView;
    this.ivInterestingPlace = ivInterestingPlace;
    this.tvInterestingPlaceName = tvInterestingPlaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestingPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestingPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root is returned; attaching, when asked, is a
    // separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_interesting_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestingPlacesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    // The image is checked before the name, so if both are missing the error names
    // iv_interesting_place.
    missingId: {
      id = R.id.iv_interesting_place;
      ImageView ivInterestingPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestingPlace == null) {
        break missingId;
      }

      id = R.id.tv_interesting_place_name;
      MaterialTextView tvInterestingPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestingPlaceName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups pass; another root type
      // throws ClassCastException.
      return new ItemInterestingPlacesBinding((ConstraintLayout) rootView, ivInterestingPlace,
          tvInterestingPlaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
