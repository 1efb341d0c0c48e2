/*
 * Holds typed references to the views of the item_experts layout. An inflate call builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * The root must be a MaterialCardView, and that same card is also exposed as cvExpert, so the two
 * fields point to one object. Callers read the public fields directly, and none of them changes
 * after construction.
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
import pro.gardevan.walkingsiberia.presentation.ui.custom.AvatarImageView;

public final class ItemExpertsBinding implements ViewBinding {
    /**
     * The layout's root card, returned by getRoot; bind stores the very same object in cvExpert.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AvatarImageView aivExpertAvatar;

    /**
     * Not found by a child lookup: bind assigns the root view itself here.
     */
    @NonNull
    public final MaterialCardView cvExpert;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final MaterialTextView tvContactsTitle;

    @NonNull
    public final MaterialTextView tvDescriptionText;

    @NonNull
    public final MaterialTextView tvExpertName;

    @NonNull
    public final MaterialTextView tvExpertSpecialization;

    @NonNull
    public final MaterialTextView tvPhoneNumberText;

    /**
     * Reachable only through bind, which has already rejected every null, so each final field
     * stays non-null for the binding's life.
     */
    private ItemExpertsBinding(@NonNull MaterialCardView rootView,
                               @NonNull AvatarImageView aivExpertAvatar, @NonNull MaterialCardView cvExpert,
                               @NonNull ImageView ivArrowRight, @NonNull ConstraintLayout parentLayout,
                               @NonNull MaterialTextView tvContactsTitle,
                               @NonNull MaterialTextView tvDescriptionText,
                               @NonNull MaterialTextView tvExpertName,
                               @NonNull MaterialTextView tvExpertSpecialization,
                               @NonNull MaterialTextView tvPhoneNumberText) {
        this.rootView = rootView;
        this.aivExpertAvatar = aivExpertAvatar;
        this.cvExpert = cvExpert;
        this.ivArrowRight = ivArrowRight;
        this.parentLayout = parentLayout;
        this.tvContactsTitle = tvContactsTitle;
        this.tvDescriptionText = tvDescriptionText;
        this.tvExpertName = tvExpertName;
        this.tvExpertSpecialization = tvExpertSpecialization;
        this.tvPhoneNumberText = tvPhoneNumberText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpertsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // the item root, not the parent, is returned for bind; addView then attaches it when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_experts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpertsBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id for the error below.
        int id;
        // Lookups run in a fixed order and id always holds the current one, so with several views
        // absent the error names the first in this order; e.g. if both iv_arrow_right and
        // tv_expert_name are missing, the message reports iv_arrow_right.
        missingId: {
            id = R.id.aiv_expert_avatar;
            AvatarImageView aivExpertAvatar = ViewBindings.findChildViewById(rootView, id);
            if (aivExpertAvatar == null) {
                break missingId;
            }

            // A cast, not a lookup: a root that is not a MaterialCardView throws
            // ClassCastException here, after the avatar check but before the remaining ones.
            MaterialCardView cvExpert = (MaterialCardView) rootView;

            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.tv_contacts_title;
            MaterialTextView tvContactsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactsTitle == null) {
                break missingId;
            }

            id = R.id.tv_description_text;
            MaterialTextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionText == null) {
                break missingId;
            }

            id = R.id.tv_expert_name;
            MaterialTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
            if (tvExpertName == null) {
                break missingId;
            }

            id = R.id.tv_expert_specialization;
            MaterialTextView tvExpertSpecialization = ViewBindings.findChildViewById(rootView, id);
            if (tvExpertSpecialization == null) {
                break missingId;
            }

            id = R.id.tv_phone_number_text;
            MaterialTextView tvPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumberText == null) {
                break missingId;
            }

            // The first argument and cvExpert are the same root object.
            return new ItemExpertsBinding((MaterialCardView) rootView, aivExpertAvatar, cvExpert,
                    ivArrowRight, parentLayout, tvContactsTitle, tvDescriptionText, tvExpertName,
                    tvExpertSpecialization, tvPhoneNumberText);
        }
        // Reached only by a break, so id is the failed lookup; getResourceName turns the number
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
