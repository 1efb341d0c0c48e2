/*
 * Binds the item_notifications layout, whose root is a MaterialCardView, into an object exposing
 * its hide button, inner container, type icon and label, indicator view, title and message.
 * inflate creates the tree and passes its root to bind. bind resolves each child by id in a fixed
 * order and throws, naming the first missing one. The root card is also stored as cvNotification,
 * so that field and getRoot return the same object.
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

public final class ItemNotificationsBinding implements ViewBinding {
  /**
   * Same object as cvNotification.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnHide;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView cvNotification;

  @NonNull
  public final ImageView ivNotificationType;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View svIndicator;

  @NonNull
  public final MaterialTextView tvNotificationMessage;

  @NonNull
  public final MaterialTextView tvNotificationTitle;

  @NonNull
  public final MaterialTextView tvNotificationType;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemNotificationsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnHide,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView cvNotification,
      @NonNull ImageView ivNotificationType, @NonNull View svIndicator,
      @NonNull MaterialTextView tvNotificationMessage,
      @NonNull MaterialTextView tvNotificationTitle, @NonNull MaterialTextView tvNotificationType) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.container = container;
    this.cvNotification = cvNotification;
    this.ivNotificationType = ivNotificationType;
    this.svIndicator = svIndicator;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvNotificationType = tvNotificationType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout params on the XML root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned for bind; addView attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    // Order is btn_hide, container, iv_notification_type, sv_indicator, tv_notification_message,
    // tv_notification_title, tv_notification_type; with container and sv_indicator both missing,
    // the error names container.
    missingId: {
      id = R.id.btn_hide;
      ImageView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast here, after the btn_hide and container checks, so a non-card root with
      // btn_hide missing reports the missing view, while one with both present throws
      // ClassCastException instead.
      MaterialCardView cvNotification = (MaterialCardView) rootView;

      id = R.id.iv_notification_type;
      ImageView ivNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationType == null) {
        break missingId;
      }

      id = R.id.sv_indicator;
      View svIndicator = ViewBindings.findChildViewById(rootView, id);
      if (svIndicator == null) {
        break missingId;
      }

      id = R.id.tv_notification_message;
      MaterialTextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      MaterialTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_type;
      MaterialTextView tvNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationType == null) {
        break missingId;
      }

      // rootView and cvNotification are passed as the same card.
      return new ItemNotificationsBinding((MaterialCardView) rootView, btnHide, container,
          cvNotification, ivNotificationType, svIndicator, tvNotificationMessage,
          tvNotificationTitle, tvNotificationType);
    }
    // Reached only by a break; id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
