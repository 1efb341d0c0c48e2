/*
 * Binds a team card from R.layout.item_teams: avatar, team name and place, a steps label and
 * number, an arrow button and two grouping containers. Both inflate overloads end in bind. bind
 * resolves eight children in a fixed order and calls the private constructor only when all are
 * found. The card root is stored as rootView for getRoot and again as cvTeam. The first missing
 * child produces a NullPointerException that names its resource.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;
import pro.gardevan.walkingsiberia.presentation.ui.custom.AvatarImageView;

public final class ItemTeamsBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AvatarImageView aivAvatar;

    /**
     * Alias of rootView, set by casting the root in bind rather than by an id lookup.
     */
    @NonNull
    public final MaterialCardView cvTeam;

    /**
     * The declared type decides the cast, not the prefix: the view at iv_arrow_right must be an
     * ImageButton, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageButton ivArrowRight;

    @NonNull
    public final LinearLayout teamInfoGroup;

    @NonNull
    public final LinearLayout teamStatisticsGroup;

    @NonNull
    public final MaterialTextView tvStepsLabel;

    /**
     * Shares the id name tv_steps_number with ItemTeamMembersBinding. Each binding searches only
     * beneath its own root, so the two never collide.
     */
    @NonNull
    public final MaterialTextView tvStepsNumber;

    @NonNull
    public final MaterialTextView tvTeamName;

    @NonNull
    public final MaterialTextView tvTeamPlace;

    private ItemTeamsBinding(@NonNull MaterialCardView rootView, @NonNull AvatarImageView aivAvatar,
                             @NonNull MaterialCardView cvTeam, @NonNull ImageButton ivArrowRight,
                             @NonNull LinearLayout teamInfoGroup, @NonNull LinearLayout teamStatisticsGroup,
                             @NonNull MaterialTextView tvStepsLabel, @NonNull MaterialTextView tvStepsNumber,
                             @NonNull MaterialTextView tvTeamName, @NonNull MaterialTextView tvTeamPlace) {
        this.rootView = rootView;
        this.aivAvatar = aivAvatar;
        this.cvTeam = cvTeam;
        this.ivArrowRight = ivArrowRight;
        this.teamInfoGroup = teamInfoGroup;
        this.teamStatisticsGroup = teamStatisticsGroup;
        this.tvStepsLabel = tvStepsLabel;
        this.tvStepsNumber = tvStepsNumber;
        this.tvTeamName = tvTeamName;
        this.tvTeamPlace = tvTeamPlace;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // false makes inflate return the card rather than the parent, so bind gets the root it
        // casts. addView then attaches it when requested.
        View root = inflater.inflate(R.layout.item_teams, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamsBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.aiv_avatar;
            AvatarImageView aivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (aivAvatar == null) {
                break missingId;
            }

            // The root is cast, not searched, since the child search skips the root. A root that
            // is not a MaterialCardView throws ClassCastException.
            MaterialCardView cvTeam = (MaterialCardView) rootView;

            id = R.id.iv_arrow_right;
            ImageButton ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            // This resource name and teamStatisticsGroup are written in camel case, unlike the
            // other ids. A rename in the layout must be matched here, or the lookup fails at
            // compile time.
            id = R.id.teamInfoGroup;
            LinearLayout teamInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (teamInfoGroup == null) {
                break missingId;
            }

            id = R.id.teamStatisticsGroup;
            LinearLayout teamStatisticsGroup = ViewBindings.findChildViewById(rootView, id);
            if (teamStatisticsGroup == null) {
                break missingId;
            }

            id = R.id.tv_steps_label;
            MaterialTextView tvStepsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStepsLabel == null) {
                break missingId;
            }

            id = R.id.tv_steps_number;
            MaterialTextView tvStepsNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvStepsNumber == null) {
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

            return new ItemTeamsBinding((MaterialCardView) rootView, aivAvatar, cvTeam, ivArrowRight,
                    teamInfoGroup, teamStatisticsGroup, tvStepsLabel, tvStepsNumber, tvTeamName, tvTeamPlace);
        }
        // Example: if only tv_team_place is missing, seven lookups succeed and id ends as
        // R.id.tv_team_place, whose full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
