/*
 * Binds the competitions list item: a card root with an arrow icon, a date icon and texts for the
 * competition name, date range and teams. bind finds these five children in order and builds the
 * binding only when all are present. The first absent child ends the search, and its resource name
 * goes into a NullPointerException message.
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

/**
 * The fields map one to one onto the layout's children. None of them is the root, which stays
 * private behind getRoot.
 */
public final class ItemCompetitionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivDateRange;

  @NonNull
  public final MaterialTextView tvCompetitionName;

  @NonNull
  public final MaterialTextView tvDateRange;

  @NonNull
  public final MaterialTextView tvTeams;

  private ItemCompetitionsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivDateRange,
      @NonNull MaterialTextView tvCompetitionName, @NonNull MaterialTextView tvDateRange,
      @NonNull MaterialTextView tvTeams) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivDateRange = ivDateRange;
    this.tvCompetitionName = tvCompetitionName;
    this.tvDateRange = tvDateRange;
    this.tvTeams = tvTeams;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the root then has no container layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static ItemCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so a true flag with a null parent
    // fails with a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.item_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_date_range;
      ImageView ivDateRange = ViewBindings.findChildViewById(rootView, id);
      if (ivDateRange == null) {
        break missingId;
      }

      // The competition info binding also looks up tv_competition_name and tv_date_range. Each
      // binding searches only inside its own root, so the shared IDs do not clash.
      id = R.id.tv_competition_name;
      MaterialTextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      MaterialTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_teams;
      MaterialTextView tvTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }

      return new ItemCompetitionsBinding((MaterialCardView) rootView, ivArrowRight, ivDateRange,
          tvCompetitionName, tvDateRange, tvTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
