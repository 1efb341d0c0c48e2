/*
 * Binds the item_notification_settings layout, a FrameLayout root with a switch and a name text
 * view, into an object with one final field per view. inflate builds the tree and hands the root
 * to bind. bind checks both ids and either returns the binding or throws naming the missing one.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ItemNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchMaterial switchNotification;

  @NonNull
  public final MaterialTextView tvNotificationName;

  /**
   * Private; only bind creates instances, after checking both views.
   */
  private ItemNotificationSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchMaterial switchNotification, @NonNull MaterialTextView tvNotificationName) {
    this.rootView = rootView;
    this.switchNotification = switchNotification;
    this.tvNotificationName = tvNotificationName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; addView does it when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    // The switch is looked up first, so when both views are absent the error names
    // switch_notification.
    missingId: {
      id = R.id.switch_notification;
      SwitchMaterial switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_name;
      MaterialTextView tvNotificationName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationName == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups; another root type throws
      // ClassCastException.
      return new ItemNotificationSettingsBinding((FrameLayout) rootView, switchNotification,
          tvNotificationName);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
