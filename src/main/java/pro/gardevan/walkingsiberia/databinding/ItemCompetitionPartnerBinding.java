/*
 * Binds the competition partner item, a ConstraintLayout root with a single partner name text.
 * bind has one required child, so it can fail only in two ways: a missing tv_partner_name,
 * reported by resource name in a NullPointerException, or a root that is not a ConstraintLayout.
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

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ItemCompetitionPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvPartnerName;

  private ItemCompetitionPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvPartnerName) {
    this.rootView = rootView;
    this.tvPartnerName = tvPartnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_competition_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionPartnerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With a single check, the labelled block exits either by returning the binding or by breaking
    // with id already equal to tv_partner_name.
    missingId: {
      id = R.id.tv_partner_name;
      MaterialTextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      return new ItemCompetitionPartnerBinding((ConstraintLayout) rootView, tvPartnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
