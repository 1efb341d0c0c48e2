/*
 * Binds the custom_controller layout, a RelativeLayout of player controls that includes a
 * DefaultTimeBar, image buttons and two LinearLayout containers. inflate creates the views and
 * passes the root to bind. bind resolves all ten children by ID in a fixed order and builds the
 * binding only when every one exists. A missing child makes bind throw NullPointerException naming
 * that child's resource, so the layout and this class must keep the same IDs and view types.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import pro.gardevan.walkingsiberia.R;

public final class CustomControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * This is a DefaultTimeBar from ExoPlayer's UI module. The view under exo_progress in the layout
   * must be of that type, or the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final ImageView imageViewFullScreen;

  @NonNull
  public final LinearLayout linearLayoutControlBottom;

  @NonNull
  public final LinearLayout linearLayoutControlUp;

  private CustomControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull ImageView imageViewFullScreen, @NonNull LinearLayout linearLayoutControlBottom,
      @NonNull LinearLayout linearLayoutControlUp) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.imageViewFullScreen = imageViewFullScreen;
    this.linearLayoutControlBottom = linearLayoutControlBottom;
    this.linearLayoutControlUp = linearLayoutControlUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attach false gives the root layout parameters from parent
   * without adding it. The later addView does the attaching, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static CustomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView, so nesting depth inside the RelativeLayout does not matter,
   * but each ID must resolve to a view of the declared type. The ten checks run in order: if
   * exo_play and imageViewFullScreen are both absent, only exo_play is reported, because the block
   * exits at the first null.
   */
  @NonNull
  public static CustomControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.imageViewFullScreen;
      ImageView imageViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFullScreen == null) {
        break missingId;
      }

      id = R.id.linearLayoutControlBottom;
      LinearLayout linearLayoutControlBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutControlBottom == null) {
        break missingId;
      }

      id = R.id.linearLayoutControlUp;
      LinearLayout linearLayoutControlUp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutControlUp == null) {
        break missingId;
      }

      return new CustomControllerBinding((RelativeLayout) rootView, exoDuration, exoFfwd, exoPause,
          exoPlay, exoPosition, exoProgress, exoRew, imageViewFullScreen, linearLayoutControlBottom,
          linearLayoutControlUp);
    }
    // This point is reached only by a break, so id is the ID whose lookup failed. getResourceName
    // turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
