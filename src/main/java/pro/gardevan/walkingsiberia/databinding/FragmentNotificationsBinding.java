/*
 * Binds the notifications screen: a back image, a clear-all button, a progress bar, a RecyclerView
 * for the list and two text views, one of them meant for an empty list. The inflate overloads
 * build R.layout.fragment_notifications and pass the root to bind. bind resolves all six children
 * by id and throws at the first one that is absent, so a binding exists only when every view is
 * present. Fields are final and set once by the private constructor.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Holds the views of R.layout.fragment_notifications. Only bind creates instances, so every
 * public field is non-null.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnClearAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final MaterialTextView tvEmptyNotificationsList;

  @NonNull
  public final MaterialTextView tvNotifications;

  /**
   * Stores the six views bind found, plus the root, without further checks.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      btnBack, @NonNull MaterialButton btnClearAll, @NonNull ProgressBar progressBar, @NonNull
      RecyclerView rvNotifications, @NonNull MaterialTextView tvEmptyNotificationsList, @NonNull
      MaterialTextView tvNotifications) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearAll = btnClearAll;
    this.progressBar = progressBar;
    this.rvNotifications = rvNotifications;
    this.tvEmptyNotificationsList = tvEmptyNotificationsList;
    this.tvNotifications = tvNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout root; the parent only
    // contributes layout params, and addView attaches on request. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so at a break it still holds the id that produced null.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_all;
      MaterialButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_empty_notifications_list;
      MaterialTextView tvEmptyNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNotificationsList == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      MaterialTextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; another root type throws ClassCastException after
      // all six lookups have passed.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, btnBack, btnClearAll,
          progressBar, rvNotifications, tvEmptyNotificationsList, tvNotifications);
    }
    // Reached only through a break. For example, a tree missing rv_notifications fails naming
    // rv_notifications, and the two text views after it are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
