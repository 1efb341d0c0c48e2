/*
 * Binds the action_selection_dialog layout to typed fields. inflate turns the layout into views
 * and hands the root to bind, which finds the three image views and three text views under it. If
 * any is absent, bind fails at once, naming the missing view's resource. A binding holds only
 * references fixed at creation, so callers reach the views through its final fields and the root
 * through getRoot.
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

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ActionSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCameraPick;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGalleryPick;

  @NonNull
  public final MaterialTextView tvCameraPick;

  @NonNull
  public final MaterialTextView tvDelete;

  @NonNull
  public final MaterialTextView tvGalleryPick;

  private ActionSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCameraPick, @NonNull ImageView ivDelete,
      @NonNull ImageView ivGalleryPick, @NonNull MaterialTextView tvCameraPick,
      @NonNull MaterialTextView tvDelete, @NonNull MaterialTextView tvGalleryPick) {
    this.rootView = rootView;
    this.ivCameraPick = ivCameraPick;
    this.ivDelete = ivDelete;
    this.ivGalleryPick = ivGalleryPick;
    this.tvCameraPick = tvCameraPick;
    this.tvDelete = tvDelete;
    this.tvGalleryPick = tvGalleryPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ActionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so the parent only supplies layout parameters for the
   * root. Attaching is done by hand afterwards, which means parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast directly. Lookups run in field order and
   * stop at the first null, so if both tv_delete and tv_gallery_pick are missing, the message
   * names only tv_delete.
   */
  @NonNull
  public static ActionSelectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.iv_camera_pick;
      ImageView ivCameraPick = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraPick == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_gallery_pick;
      ImageView ivGalleryPick = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPick == null) {
        break missingId;
      }

      id = R.id.tv_camera_pick;
      MaterialTextView tvCameraPick = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPick == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MaterialTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_gallery_pick;
      MaterialTextView tvGalleryPick = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryPick == null) {
        break missingId;
      }

      return new ActionSelectionDialogBinding((LinearLayout) rootView, ivCameraPick, ivDelete,
          ivGalleryPick, tvCameraPick, tvDelete, tvGalleryPick);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
