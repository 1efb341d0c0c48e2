/*
 * Binds the item_profile_competitions layout, a FrameLayout root with an arrow image and
 * competition, team name and team place text views. inflate builds the tree and passes its root to
 * bind. bind looks up the four children by id in that order and throws a NullPointerException
 * naming the first missing one.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ItemProfileCompetitionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final MaterialTextView tvCompetitionName;

  @NonNull
  public final MaterialTextView tvTeamName;

  @NonNull
  public final MaterialTextView tvTeamPlace;

  /**
   * Private; instances come only from bind, so all four views are non-null.
   */
  private ItemProfileCompetitionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull MaterialTextView tvCompetitionName,
      @NonNull MaterialTextView tvTeamName, @NonNull MaterialTextView tvTeamPlace) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.tvCompetitionName = tvCompetitionName;
    this.tvTeamName = tvTeamName;
    this.tvTeamPlace = tvTeamPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind; with attachToParent set,
    // addView attaches it and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_profile_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCompetitionsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    // Order is iv_arrow_right, tv_competition_name, tv_team_name, tv_team_place; if tv_team_name
    // and tv_team_place are both missing, the error names tv_team_name.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_competition_name;
      MaterialTextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      MaterialTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_place;
      MaterialTextView tvTeamPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamPlace == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups pass; another root type throws
      // ClassCastException.
      return new ItemProfileCompetitionsBinding((FrameLayout) rootView, ivArrowRight,
          tvCompetitionName, tvTeamName, tvTeamPlace);
    }
    // Reached only by a break, so id is the failed lookup, shown by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
