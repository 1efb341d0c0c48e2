/*
 * Binds the views of a review card built from R.layout.item_reviews: a user name, the review text
 * and a read-more button, plus the card root. Inflation always ends in bind, which looks the three
 * children up in a fixed order. It builds the instance only when every child exists; otherwise it
 * throws with the resource name of the first missing id. The root appears both as rootView,
 * returned by getRoot, and as the public itemRoutes field.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ItemReviewsBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnReadMore;

    /**
     * Alias of the root card, not a separate child, so any change made through it also shows
     * through getRoot.
     */
    @NonNull
    public final MaterialCardView itemRoutes;

    @NonNull
    public final MaterialTextView tvReviewText;

    @NonNull
    public final MaterialTextView tvUserName;

    private ItemReviewsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnReadMore,
                               @NonNull MaterialCardView itemRoutes, @NonNull MaterialTextView tvReviewText,
                               @NonNull MaterialTextView tvUserName) {
        this.rootView = rootView;
        this.btnReadMore = btnReadMore;
        this.itemRoutes = itemRoutes;
        this.tvReviewText = tvReviewText;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // false keeps the returned view the inflated card rather than the parent. attachToParent
        // is honoured instead by the explicit addView below.
        View root = inflater.inflate(R.layout.item_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewsBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_read_more;
            MaterialButton btnReadMore = ViewBindings.findChildViewById(rootView, id);
            if (btnReadMore == null) {
                break missingId;
            }

            // Cast, not searched: the lookup covers only views below the root, and a non-card root
            // throws ClassCastException here.
            MaterialCardView itemRoutes = (MaterialCardView) rootView;

            id = R.id.tv_review_text;
            MaterialTextView tvReviewText = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewText == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemReviewsBinding((MaterialCardView) rootView, btnReadMore, itemRoutes, tvReviewText,
                    tvUserName);
        }
        // Example: if tv_review_text and tv_user_name are both missing, the block exits with id
        // equal to R.id.tv_review_text, so only that one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
