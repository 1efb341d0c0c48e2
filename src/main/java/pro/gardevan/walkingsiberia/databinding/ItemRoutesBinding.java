/*
 * Binds a route card from R.layout.item_routes: route image, name, distance, like icon, like count
 * and an open-detail control, all under a card root. inflate creates the tree and always defers to
 * bind. bind checks six children in a fixed order and constructs the binding only if none is null.
 * The root card is exposed both through getRoot and through the itemRoutes field. Any missing
 * child stops the checks and raises a NullPointerException carrying that child's resource name.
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

public final class ItemRoutesBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView btnOpenDetail;

    /**
     * Alias of rootView, set by casting the root in bind rather than by an id lookup.
     */
    @NonNull
    public final MaterialCardView itemRoutes;

    @NonNull
    public final ImageView ivLike;

    /**
     * Uses the same id name as the image in ItemRouteImageBinding. Each lookup is confined to its
     * own root, so the two layouts never resolve each other's view.
     */
    @NonNull
    public final ImageView ivRoute;

    @NonNull
    public final MaterialTextView tvDistance;

    @NonNull
    public final MaterialTextView tvNumberOfLikes;

    @NonNull
    public final MaterialTextView tvRouteName;

    private ItemRoutesBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnOpenDetail,
                              @NonNull MaterialCardView itemRoutes, @NonNull ImageView ivLike,
                              @NonNull ImageView ivRoute, @NonNull MaterialTextView tvDistance,
                              @NonNull MaterialTextView tvNumberOfLikes, @NonNull MaterialTextView tvRouteName) {
        this.rootView = rootView;
        this.btnOpenDetail = btnOpenDetail;
        this.itemRoutes = itemRoutes;
        this.ivLike = ivLike;
        this.ivRoute = ivRoute;
        this.tvDistance = tvDistance;
        this.tvNumberOfLikes = tvNumberOfLikes;
        this.tvRouteName = tvRouteName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoutesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoutesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is told not to attach so that it returns the card itself. Attaching, when
        // requested, happens afterwards through addView, before bind runs.
        View root = inflater.inflate(R.layout.item_routes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoutesBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_open_detail;
            ImageView btnOpenDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDetail == null) {
                break missingId;
            }

            // The root is cast, not looked up, since the child search does not match the root
            // itself. A root of another type fails here with ClassCastException.
            MaterialCardView itemRoutes = (MaterialCardView) rootView;

            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_route;
            ImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
            if (ivRoute == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            MaterialTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_number_of_likes;
            MaterialTextView tvNumberOfLikes = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfLikes == null) {
                break missingId;
            }

            id = R.id.tv_route_name;
            MaterialTextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
            if (tvRouteName == null) {
                break missingId;
            }

            return new ItemRoutesBinding((MaterialCardView) rootView, btnOpenDetail, itemRoutes, ivLike,
                    ivRoute, tvDistance, tvNumberOfLikes, tvRouteName);
        }
        // Example: if iv_like and tv_distance are both missing, id is R.id.iv_like when the block
        // is left, so only iv_like is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
