/*
 * Binds the item_filter layout, a ConstraintLayout root holding five Chip views, a ChipGroup and a
 * text view, into one object with a public field per view. inflate builds the tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and throws, naming the first one
 * that is absent. The resulting fields never change.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ItemFilterBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipAdults;

  @NonNull
  public final Chip chipChildren;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipOlderGeneration;

  @NonNull
  public final Chip chipPersonWithDisabilities;

  @NonNull
  public final Chip chipYoung;

  @NonNull
  public final MaterialTextView tvTeamsNumber;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipAdults,
      @NonNull Chip chipChildren, @NonNull ChipGroup chipGroup, @NonNull Chip chipOlderGeneration,
      @NonNull Chip chipPersonWithDisabilities, @NonNull Chip chipYoung,
      @NonNull MaterialTextView tvTeamsNumber) {
    this.rootView = rootView;
    this.chipAdults = chipAdults;
    this.chipChildren = chipChildren;
    this.chipGroup = chipGroup;
    this.chipOlderGeneration = chipOlderGeneration;
    this.chipPersonWithDisabilities = chipPersonWithDisabilities;
    this.chipYoung = chipYoung;
    this.tvTeamsNumber = tvTeamsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the item root itself is returned for bind
    // and attached separately by addView; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run as chip_adults, chip_children, chip_group, chip_older_generation,
    // chip_person_with_disabilities, chip_young, tv_teams_number; if chip_children and
    // tv_teams_number are both missing, the error reports chip_children.
    missingId: {
      id = R.id.chip_adults;
      Chip chipAdults = ViewBindings.findChildViewById(rootView, id);
      if (chipAdults == null) {
        break missingId;
      }

      id = R.id.chip_children;
      Chip chipChildren = ViewBindings.findChildViewById(rootView, id);
      if (chipChildren == null) {
        break missingId;
      }

      id = R.id.chip_group;
      // The chips are found by id under the root independently of this group, so nothing here
      // checks that they sit inside it.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_older_generation;
      Chip chipOlderGeneration = ViewBindings.findChildViewById(rootView, id);
      if (chipOlderGeneration == null) {
        break missingId;
      }

      id = R.id.chip_person_with_disabilities;
      Chip chipPersonWithDisabilities = ViewBindings.findChildViewById(rootView, id);
      if (chipPersonWithDisabilities == null) {
        break missingId;
      }

      id = R.id.chip_young;
      Chip chipYoung = ViewBindings.findChildViewById(rootView, id);
      if (chipYoung == null) {
        break missingId;
      }

      id = R.id.tv_teams_number;
      MaterialTextView tvTeamsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamsNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemFilterBinding((ConstraintLayout) rootView, chipAdults, chipChildren, chipGroup,
          chipOlderGeneration, chipPersonWithDisabilities, chipYoung, tvTeamsNumber);
    }
    // Reached only by a break, while id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
