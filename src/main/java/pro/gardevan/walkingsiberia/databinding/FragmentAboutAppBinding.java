/*
 * Binds the fragment_about_app layout: a ConstraintLayout root with a back button, a
 * NestedScrollView and ten text views. inflate produces the view tree and passes its root to bind,
 * which looks up all twelve children by ID and stops at the first missing one. The binding keeps
 * final references fixed at creation and never queries the tree again, so views replaced later are
 * not reflected in these fields.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Lookups search the whole subtree below the root, so a text view placed inside this scroll view
   * is still found directly from rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialTextView tvAboutApp;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvAddressTitle;

  @NonNull
  public final MaterialTextView tvContacts;

  @NonNull
  public final MaterialTextView tvDescriptionText;

  @NonNull
  public final MaterialTextView tvDescriptionTitle;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvEmailTitle;

  @NonNull
  public final MaterialTextView tvPhone;

  @NonNull
  public final MaterialTextView tvPhoneNumber;

  /**
   * The constructor is private, so the only way to get an instance is bind, which guarantees every
   * field was found non-null.
   */
  private FragmentAboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialTextView tvAboutApp,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvAddressTitle,
      @NonNull MaterialTextView tvContacts, @NonNull MaterialTextView tvDescriptionText,
      @NonNull MaterialTextView tvDescriptionTitle, @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvEmailTitle, @NonNull MaterialTextView tvPhone,
      @NonNull MaterialTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.nestedScrollView = nestedScrollView;
    this.tvAboutApp = tvAboutApp;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvContacts = tvContacts;
    this.tvDescriptionText = tvDescriptionText;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * Returns the root view given to bind, which was cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
   * parameters, and the view stays detached.
   */
  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself always runs with attach
   * false, and addView is called afterwards.
   */
  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException. The twelve
   * lookups run in field order; with both tv_email and tv_phone missing, the exception names
   * tv_email because the block exits at the first null.
   */
  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // NestedScrollView comes from androidx.core. The layout must use that class, not the
      // framework ScrollView, or the assignment cast fails.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_about_app;
      MaterialTextView tvAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      MaterialTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      MaterialTextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_description_text;
      MaterialTextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      MaterialTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      MaterialTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      MaterialTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new FragmentAboutAppBinding((ConstraintLayout) rootView, btnBack, nestedScrollView,
          tvAboutApp, tvAddress, tvAddressTitle, tvContacts, tvDescriptionText, tvDescriptionTitle,
          tvEmail, tvEmailTitle, tvPhone, tvPhoneNumber);
    }
    // id holds the ID of the failed lookup at this point, since every path here comes from a break
    // right after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
