/*
 * Wraps the create-account second-step layout and exposes its views as typed fields over a
 * ConstraintLayout root. The views are an avatar view, paired text-input layouts and edit fields
 * for height, weight, a self-description and four links, section captions, a scroll container, a
 * progress bar and a continue button. Both inflate overloads end in bind, which searches the root
 * for every required id in a fixed order. It either builds the holder in one constructor call or
 * throws on the first id it cannot find. Callers read views through the fields and getRoot, and
 * the instance keeps no other state.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;
import pro.gardevan.walkingsiberia.presentation.ui.custom.AvatarImageView;

/**
 * Immutable holder: the private constructor sets every reference once, so an instance can only
 * come from bind or from the inflate overloads that call it.
 */
public final class FragmentCreateAccountSecondStepBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView aivAvatar;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Each TextInputLayout field here is paired with the TextInputEditText declared after it; for
   * example, etHeight is the decorated container and etHeightText is the edit field that holds the
   * entered text.
   */
  @NonNull
  public final TextInputLayout etHeight;

  @NonNull
  public final TextInputEditText etHeightText;

  @NonNull
  public final TextInputLayout etInstagramLink;

  @NonNull
  public final TextInputEditText etInstagramLinkText;

  @NonNull
  public final TextInputLayout etOdnoklassnikiLink;

  @NonNull
  public final TextInputEditText etOdnoklassnikiLinkText;

  @NonNull
  public final TextInputLayout etTelegramLink;

  @NonNull
  public final TextInputEditText etTelegramLinkText;

  @NonNull
  public final TextInputLayout etTellAboutYourself;

  @NonNull
  public final TextInputEditText etTellAboutYourselfText;

  @NonNull
  public final TextInputLayout etVkLink;

  @NonNull
  public final TextInputEditText etVkLinkText;

  @NonNull
  public final TextInputLayout etWeight;

  @NonNull
  public final TextInputEditText etWeightText;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing, yet it is
   * bound and checked like the visible views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvAboutYourself;

  @NonNull
  public final MaterialTextView tvAddPhoto;

  @NonNull
  public final MaterialTextView tvCreateAccountTitle;

  @NonNull
  public final MaterialTextView tvHeightAndWeight;

  @NonNull
  public final MaterialTextView tvLinksToSocial;

  private FragmentCreateAccountSecondStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView aivAvatar, @NonNull MaterialButton btnContinue,
      @NonNull TextInputLayout etHeight, @NonNull TextInputEditText etHeightText,
      @NonNull TextInputLayout etInstagramLink, @NonNull TextInputEditText etInstagramLinkText,
      @NonNull TextInputLayout etOdnoklassnikiLink,
      @NonNull TextInputEditText etOdnoklassnikiLinkText, @NonNull TextInputLayout etTelegramLink,
      @NonNull TextInputEditText etTelegramLinkText, @NonNull TextInputLayout etTellAboutYourself,
      @NonNull TextInputEditText etTellAboutYourselfText, @NonNull TextInputLayout etVkLink,
      @NonNull TextInputEditText etVkLinkText, @NonNull TextInputLayout etWeight,
      @NonNull TextInputEditText etWeightText, @NonNull Guideline guideline,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView tvAboutYourself, @NonNull MaterialTextView tvAddPhoto,
      @NonNull MaterialTextView tvCreateAccountTitle, @NonNull MaterialTextView tvHeightAndWeight,
      @NonNull MaterialTextView tvLinksToSocial) {
    this.rootView = rootView;
    this.aivAvatar = aivAvatar;
    this.btnContinue = btnContinue;
    this.etHeight = etHeight;
    this.etHeightText = etHeightText;
    this.etInstagramLink = etInstagramLink;
    this.etInstagramLinkText = etInstagramLinkText;
    this.etOdnoklassnikiLink = etOdnoklassnikiLink;
    this.etOdnoklassnikiLinkText = etOdnoklassnikiLinkText;
    this.etTelegramLink = etTelegramLink;
    this.etTelegramLinkText = etTelegramLinkText;
    this.etTellAboutYourself = etTellAboutYourself;
    this.etTellAboutYourselfText = etTellAboutYourselfText;
    this.etVkLink = etVkLink;
    this.etVkLinkText = etVkLinkText;
    this.etWeight = etWeight;
    this.etWeightText = etWeightText;
    this.guideline = guideline;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.tvAboutYourself = tvAboutYourself;
    this.tvAddPhoto = tvAddPhoto;
    this.tvCreateAccountTitle = tvCreateAccountTitle;
    this.tvHeightAndWeight = tvHeightAndWeight;
    this.tvLinksToSocial = tvLinksToSocial;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which contains every bound view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentCreateAccountSecondStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragmentCreateAccountSecondStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for its type, but attaching is
    // forced off so the returned view is always the layout's own root and not parent; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_create_account_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing id throws here even after
    // the view has been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds all 24 required ids; the root itself must be a
   * ConstraintLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentCreateAccountSecondStepBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    // Example: if aiv_avatar and btn_continue are found but et_height is not, id equals
    // R.id.et_height at the break, and none of the later ids are searched.
    missingId: {
      id = R.id.aiv_avatar;
      // findChildViewById returns null when no view under the root has the id; the variable's type
      // fixes the generic result, so a view of another class under this id fails with
      // ClassCastException instead of null.
      AvatarImageView aivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aivAvatar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_height;
      TextInputLayout etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      // The edit field is looked up by its own id rather than through its TextInputLayout, so it
      // only has to sit somewhere under the root.
      id = R.id.et_height_text;
      TextInputEditText etHeightText = ViewBindings.findChildViewById(rootView, id);
      if (etHeightText == null) {
        break missingId;
      }

      id = R.id.et_instagram_link;
      TextInputLayout etInstagramLink = ViewBindings.findChildViewById(rootView, id);
      if (etInstagramLink == null) {
        break missingId;
      }

      id = R.id.et_instagram_link_text;
      TextInputEditText etInstagramLinkText = ViewBindings.findChildViewById(rootView, id);
      if (etInstagramLinkText == null) {
        break missingId;
      }

      id = R.id.et_odnoklassniki_link;
      TextInputLayout etOdnoklassnikiLink = ViewBindings.findChildViewById(rootView, id);
      if (etOdnoklassnikiLink == null) {
        break missingId;
      }

      id = R.id.et_odnoklassniki_link_text;
      TextInputEditText etOdnoklassnikiLinkText = ViewBindings.findChildViewById(rootView, id);
      if (etOdnoklassnikiLinkText == null) {
        break missingId;
      }

      id = R.id.et_telegram_link;
      TextInputLayout etTelegramLink = ViewBindings.findChildViewById(rootView, id);
      if (etTelegramLink == null) {
        break missingId;
      }

      id = R.id.et_telegram_link_text;
      TextInputEditText etTelegramLinkText = ViewBindings.findChildViewById(rootView, id);
      if (etTelegramLinkText == null) {
        break missingId;
      }

      id = R.id.et_tell_about_yourself;
      TextInputLayout etTellAboutYourself = ViewBindings.findChildViewById(rootView, id);
      if (etTellAboutYourself == null) {
        break missingId;
      }

      id = R.id.et_tell_about_yourself_text;
      TextInputEditText etTellAboutYourselfText = ViewBindings.findChildViewById(rootView, id);
      if (etTellAboutYourselfText == null) {
        break missingId;
      }

      id = R.id.et_vk_link;
      TextInputLayout etVkLink = ViewBindings.findChildViewById(rootView, id);
      if (etVkLink == null) {
        break missingId;
      }

      id = R.id.et_vk_link_text;
      TextInputEditText etVkLinkText = ViewBindings.findChildViewById(rootView, id);
      if (etVkLinkText == null) {
        break missingId;
      }

      id = R.id.et_weight;
      TextInputLayout etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.et_weight_text;
      TextInputEditText etWeightText = ViewBindings.findChildViewById(rootView, id);
      if (etWeightText == null) {
        break missingId;
      }

      // The guideline is required as well, so a layout without it makes bind throw even though it
      // shows nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camel case, so the layout must use exactly
      // R.id.nestedScrollView.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_about_yourself;
      MaterialTextView tvAboutYourself = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutYourself == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      MaterialTextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_create_account_title;
      MaterialTextView tvCreateAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_height_and_weight;
      MaterialTextView tvHeightAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightAndWeight == null) {
        break missingId;
      }

      id = R.id.tv_links_to_social;
      MaterialTextView tvLinksToSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvLinksToSocial == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast of the root is unchecked until here,
      // so a root of another type fails at this point.
      return new FragmentCreateAccountSecondStepBinding((ConstraintLayout) rootView, aivAvatar,
          btnContinue, etHeight, etHeightText, etInstagramLink, etInstagramLinkText,
          etOdnoklassnikiLink, etOdnoklassnikiLinkText, etTelegramLink, etTelegramLinkText,
          etTellAboutYourself, etTellAboutYourselfText, etVkLink, etVkLinkText, etWeight,
          etWeightText, guideline, nestedScrollView, progressBar, tvAboutYourself, tvAddPhoto,
          tvCreateAccountTitle, tvHeightAndWeight, tvLinksToSocial);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends here with the named id, and no holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
