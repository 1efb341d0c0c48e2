/*
 * Wraps R.layout.item_route_image, whose ConstraintLayout root holds one ImageView. Both inflate
 * overloads and bind lead to the same constructor call, which stores the root and the image. bind
 * throws a NullPointerException naming iv_route when the image is absent.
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

import pro.gardevan.walkingsiberia.R;

public final class ItemRouteImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRoute;

    /**
     * Private, so the static factories are the only way to obtain an instance, and each one has
     * passed the lookup in bind.
     */
    private ItemRouteImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRoute) {
        this.rootView = rootView;
        this.ivRoute = ivRoute;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouteImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouteImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_route_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouteImageBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_route;
            ImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
            if (ivRoute == null) {
                break missingId;
            }

            // The root is cast rather than found. A layout whose root is not a ConstraintLayout
            // throws ClassCastException here, even when iv_route exists.
            return new ItemRouteImageBinding((ConstraintLayout) rootView, ivRoute);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
