/*
 * Binds one team-member card from R.layout.item_team_members: an avatar, a remove button, the
 * member name, distance and step count, and a statistics container. Inflation always finishes in
 * bind, which looks up six children in declaration order. bind builds the binding only when all
 * six resolve. The card root is shared between rootView and cvMember. The first missing child
 * aborts with a NullPointerException naming its resource.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;
import pro.gardevan.walkingsiberia.presentation.ui.custom.AvatarImageView;

public final class ItemTeamMembersBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * The lookup result is assigned to AvatarImageView, so a view of another class at aiv_avatar
     * fails in bind with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final AvatarImageView aivAvatar;

    @NonNull
    public final ImageView btnRemoveMember;

    /**
     * Alias of rootView, obtained by casting the root in bind.
     */
    @NonNull
    public final MaterialCardView cvMember;

    @NonNull
    public final MaterialTextView tvDistance;

    @NonNull
    public final MaterialTextView tvMemberName;

    @NonNull
    public final MaterialTextView tvStepsNumber;

    /**
     * Found by its own id like the text views. Views nested inside it still get their own fields,
     * because the search covers all descendants of the root.
     */
    @NonNull
    public final LinearLayout userStatisticsGroup;

    private ItemTeamMembersBinding(@NonNull MaterialCardView rootView, @NonNull AvatarImageView aivAvatar,
                                   @NonNull ImageView btnRemoveMember, @NonNull MaterialCardView cvMember,
                                   @NonNull MaterialTextView tvDistance, @NonNull MaterialTextView tvMemberName,
                                   @NonNull MaterialTextView tvStepsNumber,
                                   @NonNull LinearLayout userStatisticsGroup) {
        this.rootView = rootView;
        this.aivAvatar = aivAvatar;
        this.btnRemoveMember = btnRemoveMember;
        this.cvMember = cvMember;
        this.tvDistance = tvDistance;
        this.tvMemberName = tvMemberName;
        this.tvStepsNumber = tvStepsNumber;
        this.userStatisticsGroup = userStatisticsGroup;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // false returns the inflated card instead of the parent. The separate addView honours
        // attachToParent, and it runs before bind, so a bound view may already sit in its parent.
        View root = inflater.inflate(R.layout.item_team_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamMembersBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.aiv_avatar;
            AvatarImageView aivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (aivAvatar == null) {
                break missingId;
            }

            id = R.id.btn_remove_member;
            ImageView btnRemoveMember = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveMember == null) {
                break missingId;
            }

            // Cast instead of searched because the search starts below the root. A root that is
            // not a MaterialCardView throws ClassCastException.
            MaterialCardView cvMember = (MaterialCardView) rootView;

            id = R.id.tv_distance;
            MaterialTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            MaterialTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberName == null) {
                break missingId;
            }

            id = R.id.tv_steps_number;
            MaterialTextView tvStepsNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvStepsNumber == null) {
                break missingId;
            }

            id = R.id.user_statistics_group;
            LinearLayout userStatisticsGroup = ViewBindings.findChildViewById(rootView, id);
            if (userStatisticsGroup == null) {
                break missingId;
            }

            return new ItemTeamMembersBinding((MaterialCardView) rootView, aivAvatar, btnRemoveMember,
                    cvMember, tvDistance, tvMemberName, tvStepsNumber, userStatisticsGroup);
        }
        // Example: with only user_statistics_group absent, five lookups succeed and id ends as
        // R.id.user_statistics_group, which becomes the reported name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
