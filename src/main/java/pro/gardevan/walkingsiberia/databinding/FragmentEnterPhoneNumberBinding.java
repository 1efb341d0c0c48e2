/*
 * Binds the enter-phone-number layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind, which finds each required child by id and wraps them with
 * the root in one binding; getRoot returns that root ConstraintLayout. If any child is absent,
 * bind throws a NullPointerException naming the missing id, so every field of a built binding is
 * non-null.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.gardevan.walkingsiberia.R;

public final class FragmentEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputLayout etPhone;

  @NonNull
  public final TextInputEditText etPhoneText;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentEnterPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull LinearLayout container,
      @NonNull TextInputLayout etPhone, @NonNull TextInputEditText etPhoneText,
      @NonNull ImageView ivLogo, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
    this.etPhone = etPhone;
    this.etPhoneText = etPhoneText;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are generated for the root and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so inflate returns the layout's own
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_enter_phone_number, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id at the
    // first child not found.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputLayout etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_text;
      TextInputEditText etPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneText == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException.
      return new FragmentEnterPhoneNumberBinding((ConstraintLayout) rootView, btnContinue,
          container, etPhone, etPhoneText, ivLogo, progressBar);
    }
    // getResourceName turns the numeric id into its full package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
