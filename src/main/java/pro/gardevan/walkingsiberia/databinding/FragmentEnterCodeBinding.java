/*
 * Binds the enter-code layout: a ConstraintLayout root that holds an inner ConstraintLayout
 * container, an SmsConfirmationView for the code, two material buttons, a logo image, a progress
 * bar and two text views, one bound as the resend timer. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, then call bind. bind resolves all eight ids in order
 * and throws on the first absent one. The resulting holder is immutable and exposes the views
 * through public final fields and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;
import pro.gardevan.walkingsiberia.presentation.ui.custom.SmsConfirmationView;

public final class FragmentEnterCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChangePhoneNumber;

  @NonNull
  public final MaterialButton btnSendCodeAgain;

  /**
   * This is separate from rootView: it is a ConstraintLayout found under the root by
   * R.id.container, so the holder keeps two different views of the same type.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A custom view type from the project's ui.custom package, bound by id in the same way as the
   * standard widgets.
   */
  @NonNull
  public final SmsConfirmationView etCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvEnterCode;

  @NonNull
  public final MaterialTextView tvSendCodeAgainTimer;

  private FragmentEnterCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChangePhoneNumber, @NonNull MaterialButton btnSendCodeAgain,
      @NonNull ConstraintLayout container, @NonNull SmsConfirmationView etCode,
      @NonNull ImageView ivLogo, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView tvEnterCode, @NonNull MaterialTextView tvSendCodeAgainTimer) {
    this.rootView = rootView;
    this.btnChangePhoneNumber = btnChangePhoneNumber;
    this.btnSendCodeAgain = btnSendCodeAgain;
    this.container = container;
    this.etCode = etCode;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.tvEnterCode = tvEnterCode;
    this.tvSendCodeAgainTimer = tvSendCodeAgainTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent; the optional attach follows, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all eight ids to be found under rootView, and rootView itself must be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentEnterCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_change_phone_number;
      MaterialButton btnChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_send_code_again;
      MaterialButton btnSendCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCodeAgain == null) {
        break missingId;
      }

      // The inner container is required like every other view, so a layout without R.id.container
      // fails bind even if the rest is present.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_code;
      SmsConfirmationView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_enter_code;
      MaterialTextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code_again_timer;
      MaterialTextView tvSendCodeAgainTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeAgainTimer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the root cast is the last
      // check.
      return new FragmentEnterCodeBinding((ConstraintLayout) rootView, btnChangePhoneNumber,
          btnSendCodeAgain, container, etCode, ivLogo, progressBar, tvEnterCode,
          tvSendCodeAgainTimer);
    }
    // Example: if both button lookups succeed but R.id.container is absent, id still holds
    // R.id.container here, so the exception names that id rather than a later one such as et_code,
    // which was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
