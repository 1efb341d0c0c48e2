/*
 * Binds the competition info layout: a ConstraintLayout root holding a teams button, a guideline,
 * a card and eight text views for the name, dates, teams count, description and partners heading.
 * Both inflate overloads end in bind, which resolves the eleven children strictly in declaration
 * order before building the binding. One missing view anywhere in the layout makes the whole bind
 * fail with a NullPointerException naming that view's ID.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Holds eleven child views plus the root. All are non-null once construction succeeds, so callers
 * can use them without checks.
 */
public final class ItemCompetitionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpenTeams;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Typed as a MaterialTextView; bind assigns whatever view carries
   * rv_competition_description_title to that type.
   */
  @NonNull
  public final MaterialTextView rvCompetitionDescriptionTitle;

  @NonNull
  public final MaterialTextView tvCompetitionDescriptionText;

  @NonNull
  public final MaterialTextView tvCompetitionName;

  @NonNull
  public final MaterialTextView tvDateRange;

  @NonNull
  public final MaterialTextView tvDateRangeText;

  @NonNull
  public final MaterialTextView tvPartnersTitle;

  @NonNull
  public final MaterialTextView tvTeamsNumber;

  @NonNull
  public final MaterialTextView tvTeamsText;

  /**
   * The constructor takes the views in the order bind finds them. Swapping two same-typed text
   * arguments here would still compile but wire the wrong views, so keep this order in step with
   * bind.
   */
  private ItemCompetitionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpenTeams, @NonNull Guideline guideline,
      @NonNull MaterialCardView materialCardView,
      @NonNull MaterialTextView rvCompetitionDescriptionTitle,
      @NonNull MaterialTextView tvCompetitionDescriptionText,
      @NonNull MaterialTextView tvCompetitionName, @NonNull MaterialTextView tvDateRange,
      @NonNull MaterialTextView tvDateRangeText, @NonNull MaterialTextView tvPartnersTitle,
      @NonNull MaterialTextView tvTeamsNumber, @NonNull MaterialTextView tvTeamsText) {
    this.rootView = rootView;
    this.btnOpenTeams = btnOpenTeams;
    this.guideline = guideline;
    this.materialCardView = materialCardView;
    this.rvCompetitionDescriptionTitle = rvCompetitionDescriptionTitle;
    this.tvCompetitionDescriptionText = tvCompetitionDescriptionText;
    this.tvCompetitionName = tvCompetitionName;
    this.tvDateRange = tvDateRange;
    this.tvDateRangeText = tvDateRangeText;
    this.tvPartnersTitle = tvPartnersTitle;
    this.tvTeamsNumber = tvTeamsNumber;
    this.tvTeamsText = tvTeamsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which suits callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent before bind runs, so if bind then throws, the partly bound
    // root stays attached to the parent.
    View root = inflater.inflate(R.layout.item_competition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each of the eleven checks sets id first and breaks on null. For example, if the layout
    // lacked both tv_date_range and tv_teams_text, the block stops at tv_date_range, the seventh
    // check, and never looks up the later one.
    missingId: {
      id = R.id.btn_open_teams;
      MaterialButton btnOpenTeams = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTeams == null) {
        break missingId;
      }

      // The guideline is required like any visible view, so removing it from the layout breaks
      // bind even though it draws nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.rv_competition_description_title;
      MaterialTextView rvCompetitionDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvCompetitionDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_competition_description_text;
      MaterialTextView tvCompetitionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionDescriptionText == null) {
        break missingId;
      }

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

      id = R.id.tv_date_range_text;
      MaterialTextView tvDateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeText == null) {
        break missingId;
      }

      id = R.id.tv_partners_title;
      MaterialTextView tvPartnersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnersTitle == null) {
        break missingId;
      }

      id = R.id.tv_teams_number;
      MaterialTextView tvTeamsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamsNumber == null) {
        break missingId;
      }

      id = R.id.tv_teams_text;
      MaterialTextView tvTeamsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamsText == null) {
        break missingId;
      }

      return new ItemCompetitionInfoBinding((ConstraintLayout) rootView, btnOpenTeams, guideline,
          materialCardView, rvCompetitionDescriptionTitle, tvCompetitionDescriptionText,
          tvCompetitionName, tvDateRange, tvDateRangeText, tvPartnersTitle, tvTeamsNumber,
          tvTeamsText);
    }
    // getResourceName converts the int ID into a readable name, and concat appends that name to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
