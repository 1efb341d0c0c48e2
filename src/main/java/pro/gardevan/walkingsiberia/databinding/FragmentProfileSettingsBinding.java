/*
 * Binds the views of the fragment_profile_settings layout to typed, final fields, so callers reach
 * each view without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind. Both paths end in bind, which looks
 * up every view id in a fixed order and passes the results to the private constructor. If any
 * lookup returns null, bind stops at the first miss and throws, so an instance exists only when
 * every view was found. The instance holds nothing beyond these references and the root.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;
import pro.gardevan.walkingsiberia.presentation.ui.custom.AvatarImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once by the constructor, so the references never change for the life of the instance.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView aivAvatar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnChangePhoto;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final MaterialButton btnExitApp;

  @NonNull
  public final MaterialCheckBox cbLimitedHealthOpportunities;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final MaterialCardView cvOther;

  @NonNull
  public final MaterialCardView cvPersonalInfo;

  @NonNull
  public final MaterialCardView cvSettings;

  @NonNull
  public final TextInputLayout etCity;

  @NonNull
  public final TextInputEditText etCityText;

  @NonNull
  public final TextInputLayout etDateOfBirth;

  @NonNull
  public final TextInputEditText etDateOfBirthText;

  @NonNull
  public final TextInputLayout etEmail;

  @NonNull
  public final TextInputEditText etEmailText;

  @NonNull
  public final TextInputLayout etHeight;

  @NonNull
  public final TextInputEditText etHeightText;

  @NonNull
  public final TextInputLayout etInstagramLink;

  @NonNull
  public final TextInputEditText etInstagramLinkText;

  @NonNull
  public final TextInputLayout etLastName;

  @NonNull
  public final TextInputEditText etLastNameText;

  @NonNull
  public final TextInputLayout etName;

  @NonNull
  public final TextInputEditText etNameText;

  @NonNull
  public final TextInputLayout etOdnoklassnikiLink;

  @NonNull
  public final TextInputEditText etOdnoklassnikiLinkText;

  @NonNull
  public final TextInputLayout etPhoneNumber;

  @NonNull
  public final TextInputEditText etPhoneNumberText;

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

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotificationSettings;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final MaterialTextView tvAboutMeHint;

  @NonNull
  public final MaterialTextView tvLimitedHealthOpportunitiesText;

  @NonNull
  public final MaterialTextView tvLimitedHealthOpportunitiesTitle;

  @NonNull
  public final MaterialTextView tvNotification;

  @NonNull
  public final MaterialTextView tvOther;

  @NonNull
  public final MaterialTextView tvPersonalInfo;

  @NonNull
  public final MaterialTextView tvSettings;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first. The parameter order must match the call in bind exactly: many parameters share a
   * type, so a swap would still compile but wire the wrong view to a field.
   */
  private FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView aivAvatar, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnChangePhoto, @NonNull MaterialButton btnDone,
      @NonNull ImageView btnEdit, @NonNull MaterialButton btnExitApp,
      @NonNull MaterialCheckBox cbLimitedHealthOpportunities, @NonNull CardView cvNotification,
      @NonNull MaterialCardView cvOther, @NonNull MaterialCardView cvPersonalInfo,
      @NonNull MaterialCardView cvSettings, @NonNull TextInputLayout etCity,
      @NonNull TextInputEditText etCityText, @NonNull TextInputLayout etDateOfBirth,
      @NonNull TextInputEditText etDateOfBirthText, @NonNull TextInputLayout etEmail,
      @NonNull TextInputEditText etEmailText, @NonNull TextInputLayout etHeight,
      @NonNull TextInputEditText etHeightText, @NonNull TextInputLayout etInstagramLink,
      @NonNull TextInputEditText etInstagramLinkText, @NonNull TextInputLayout etLastName,
      @NonNull TextInputEditText etLastNameText, @NonNull TextInputLayout etName,
      @NonNull TextInputEditText etNameText, @NonNull TextInputLayout etOdnoklassnikiLink,
      @NonNull TextInputEditText etOdnoklassnikiLinkText, @NonNull TextInputLayout etPhoneNumber,
      @NonNull TextInputEditText etPhoneNumberText, @NonNull TextInputLayout etTelegramLink,
      @NonNull TextInputEditText etTelegramLinkText, @NonNull TextInputLayout etTellAboutYourself,
      @NonNull TextInputEditText etTellAboutYourselfText, @NonNull TextInputLayout etVkLink,
      @NonNull TextInputEditText etVkLinkText, @NonNull TextInputLayout etWeight,
      @NonNull TextInputEditText etWeightText, @NonNull Guideline guideline,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvNotificationSettings, @NonNull RecyclerView rvOther,
      @NonNull MaterialTextView tvAboutMeHint,
      @NonNull MaterialTextView tvLimitedHealthOpportunitiesText,
      @NonNull MaterialTextView tvLimitedHealthOpportunitiesTitle,
      @NonNull MaterialTextView tvNotification, @NonNull MaterialTextView tvOther,
      @NonNull MaterialTextView tvPersonalInfo, @NonNull MaterialTextView tvSettings) {
    // Plain assignments; no view is read, changed or configured here.
    this.rootView = rootView;
    this.aivAvatar = aivAvatar;
    this.btnBack = btnBack;
    this.btnChangePhoto = btnChangePhoto;
    this.btnDone = btnDone;
    this.btnEdit = btnEdit;
    this.btnExitApp = btnExitApp;
    this.cbLimitedHealthOpportunities = cbLimitedHealthOpportunities;
    this.cvNotification = cvNotification;
    this.cvOther = cvOther;
    this.cvPersonalInfo = cvPersonalInfo;
    this.cvSettings = cvSettings;
    this.etCity = etCity;
    this.etCityText = etCityText;
    this.etDateOfBirth = etDateOfBirth;
    this.etDateOfBirthText = etDateOfBirthText;
    this.etEmail = etEmail;
    this.etEmailText = etEmailText;
    this.etHeight = etHeight;
    this.etHeightText = etHeightText;
    this.etInstagramLink = etInstagramLink;
    this.etInstagramLinkText = etInstagramLinkText;
    this.etLastName = etLastName;
    this.etLastNameText = etLastNameText;
    this.etName = etName;
    this.etNameText = etNameText;
    this.etOdnoklassnikiLink = etOdnoklassnikiLink;
    this.etOdnoklassnikiLinkText = etOdnoklassnikiLinkText;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneNumberText = etPhoneNumberText;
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
    this.rvNotificationSettings = rvNotificationSettings;
    this.rvOther = rvOther;
    this.tvAboutMeHint = tvAboutMeHint;
    this.tvLimitedHealthOpportunitiesText = tvLimitedHealthOpportunitiesText;
    this.tvLimitedHealthOpportunitiesTitle = tvLimitedHealthOpportunitiesTitle;
    this.tvNotification = tvNotification;
    this.tvOther = tvOther;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same View that was inflated or passed to bind, already cast to ConstraintLayout
    // by bind.
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout parameters from a parent and stays
    // unattached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With false the
    // inflater returns the layout's own root instead of parent, while parent is still used to
    // build the root's layout parameters. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the root to bind, which either returns a fully populated binding or throws.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On each failed lookup the code breaks out of this labeled block to the lines after it, which
    // turn the last stored id into a resource name. The return at the end of the block is reached
    // only when all lookups succeed. Lookups run in a fixed order, so when several views are
    // missing only the first in that order is reported; for example, if both btn_done and
    // tv_settings are absent, the exception names btn_done.
    missingId: {
      id = R.id.aiv_avatar;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Its result is cast to the declared type, so a view with the right id but another
      // class throws ClassCastException here instead of yielding null, and the missing-id report
      // is never built.
      AvatarImageView aivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aivAvatar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_photo;
      MaterialButton btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_exit_app;
      MaterialButton btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.cb_limited_health_opportunities;
      MaterialCheckBox cbLimitedHealthOpportunities = ViewBindings.findChildViewById(rootView, id);
      if (cbLimitedHealthOpportunities == null) {
        break missingId;
      }

      id = R.id.cv_notification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.cv_other;
      MaterialCardView cvOther = ViewBindings.findChildViewById(rootView, id);
      if (cvOther == null) {
        break missingId;
      }

      id = R.id.cv_personal_info;
      MaterialCardView cvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.cv_settings;
      MaterialCardView cvSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvSettings == null) {
        break missingId;
      }

      id = R.id.et_city;
      // Each layout id and its Text id are checked one after the other, so a missing edit field is
      // reported even when the layout with the matching stem was found.
      TextInputLayout etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_city_text;
      TextInputEditText etCityText = ViewBindings.findChildViewById(rootView, id);
      if (etCityText == null) {
        break missingId;
      }

      id = R.id.et_date_of_birth;
      TextInputLayout etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.et_date_of_birth_text;
      TextInputEditText etDateOfBirthText = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirthText == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputLayout etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_email_text;
      TextInputEditText etEmailText = ViewBindings.findChildViewById(rootView, id);
      if (etEmailText == null) {
        break missingId;
      }

      id = R.id.et_height;
      TextInputLayout etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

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

      id = R.id.et_last_name;
      TextInputLayout etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_last_name_text;
      TextInputEditText etLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (etLastNameText == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputLayout etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_name_text;
      TextInputEditText etNameText = ViewBindings.findChildViewById(rootView, id);
      if (etNameText == null) {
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

      id = R.id.et_phone_number;
      TextInputLayout etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number_text;
      TextInputEditText etPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumberText == null) {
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // This id is spelled in camelCase, unlike the snake_case ids around it, so the R.id name
      // must keep that exact spelling when the layout changes.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_notification_settings;
      RecyclerView rvNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationSettings == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.tv_about_me_hint;
      MaterialTextView tvAboutMeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeHint == null) {
        break missingId;
      }

      id = R.id.tv_limited_health_opportunities_text;
      MaterialTextView tvLimitedHealthOpportunitiesText = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedHealthOpportunitiesText == null) {
        break missingId;
      }

      id = R.id.tv_limited_health_opportunities_title;
      MaterialTextView tvLimitedHealthOpportunitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedHealthOpportunitiesTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      MaterialTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_other;
      MaterialTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      MaterialTextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      MaterialTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after every child lookup has already succeeded. Arguments are
      // passed by position, in the same order as the constructor's parameters.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView, aivAvatar, btnBack,
          btnChangePhoto, btnDone, btnEdit, btnExitApp, cbLimitedHealthOpportunities,
          cvNotification, cvOther, cvPersonalInfo, cvSettings, etCity, etCityText, etDateOfBirth,
          etDateOfBirthText, etEmail, etEmailText, etHeight, etHeightText, etInstagramLink,
          etInstagramLinkText, etLastName, etLastNameText, etName, etNameText, etOdnoklassnikiLink,
          etOdnoklassnikiLinkText, etPhoneNumber, etPhoneNumberText, etTelegramLink,
          etTelegramLinkText, etTellAboutYourself, etTellAboutYourselfText, etVkLink, etVkLinkText,
          etWeight, etWeightText, guideline, nestedScrollView, progressBar, rvNotificationSettings,
          rvOther, tvAboutMeHint, tvLimitedHealthOpportunitiesText,
          tvLimitedHealthOpportunitiesTitle, tvNotification, tvOther, tvPersonalInfo, tvSettings);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into the package:type/entry form, and throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind and of both inflate
    // methods true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
