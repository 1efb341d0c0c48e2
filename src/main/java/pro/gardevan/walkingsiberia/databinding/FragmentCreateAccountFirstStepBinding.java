/*
 * Binds the fragment_create_account_first_step layout, a form of twenty child views under a
 * ConstraintLayout root: a button, a checkbox, six text inputs each exposed twice, a progress bar
 * and five text labels. inflate builds the tree and delegates to bind. bind resolves the twenty
 * ids one after another and passes them to the private constructor in that same order. When a view
 * is added or removed, the field list, the constructor parameters and the lookups must therefore
 * change together. Any missing view aborts binding with a NullPointerException naming the first id
 * that could not be resolved.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class FragmentCreateAccountFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCheckBox cbLimitedHealthOpportunities;

  /**
   * Each input is bound twice: etCity is the TextInputLayout found by et_city, and etCityText is
   * the TextInputEditText found by et_city_text. Features such as hint and error text belong to
   * the TextInputLayout type, while the edit text holds the entered characters. The same pairing
   * holds for date of birth, email, last name, name and phone.
   */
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
  public final TextInputLayout etLastName;

  @NonNull
  public final TextInputEditText etLastNameText;

  @NonNull
  public final TextInputLayout etName;

  @NonNull
  public final TextInputEditText etNameText;

  @NonNull
  public final TextInputLayout etPhone;

  @NonNull
  public final TextInputEditText etPhoneText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvCreateAccountTitle;

  /**
   * tvDateOfBirth and tvEmail are MaterialTextViews separate from the etDateOfBirth and etEmail
   * inputs, bound by their own ids tv_date_of_birth and tv_email.
   */
  @NonNull
  public final MaterialTextView tvDateOfBirth;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvLimitedHealthOpportunitiesText;

  @NonNull
  public final MaterialTextView tvLimitedHealthOpportunitiesTitle;

  /**
   * Parameters follow field order. Many share a type, so swapping two TextInputLayout or
   * MaterialTextView arguments would still compile but bind the wrong views.
   */
  private FragmentCreateAccountFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCheckBox cbLimitedHealthOpportunities,
      @NonNull TextInputLayout etCity, @NonNull TextInputEditText etCityText,
      @NonNull TextInputLayout etDateOfBirth, @NonNull TextInputEditText etDateOfBirthText,
      @NonNull TextInputLayout etEmail, @NonNull TextInputEditText etEmailText,
      @NonNull TextInputLayout etLastName, @NonNull TextInputEditText etLastNameText,
      @NonNull TextInputLayout etName, @NonNull TextInputEditText etNameText,
      @NonNull TextInputLayout etPhone, @NonNull TextInputEditText etPhoneText,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView tvCreateAccountTitle,
      @NonNull MaterialTextView tvDateOfBirth, @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvLimitedHealthOpportunitiesText,
      @NonNull MaterialTextView tvLimitedHealthOpportunitiesTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbLimitedHealthOpportunities = cbLimitedHealthOpportunities;
    this.etCity = etCity;
    this.etCityText = etCityText;
    this.etDateOfBirth = etDateOfBirth;
    this.etDateOfBirthText = etDateOfBirthText;
    this.etEmail = etEmail;
    this.etEmailText = etEmailText;
    this.etLastName = etLastName;
    this.etLastNameText = etLastNameText;
    this.etName = etName;
    this.etNameText = etNameText;
    this.etPhone = etPhone;
    this.etPhoneText = etPhoneText;
    this.progressBar = progressBar;
    this.tvCreateAccountTitle = tvCreateAccountTitle;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvEmail = tvEmail;
    this.tvLimitedHealthOpportunitiesText = tvLimitedHealthOpportunitiesText;
    this.tvLimitedHealthOpportunitiesTitle = tvLimitedHealthOpportunitiesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container
    // while leaving insertion to addView below. A true attachToParent with a null parent therefore
    // fails there.
    View root = inflater.inflate(R.layout.fragment_create_account_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountFirstStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if et_city is found
    // but et_city_text is not, the break leaves id equal to R.id.et_city_text, and the lookups
    // after it are never tried.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb_limited_health_opportunities;
      MaterialCheckBox cbLimitedHealthOpportunities = ViewBindings.findChildViewById(rootView, id);
      if (cbLimitedHealthOpportunities == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputLayout etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree under each child of rootView, so a view is
      // found at any nesting depth, not only as a direct child.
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

      // progress_bar is an id used by other layouts in this package as well; this lookup is
      // confined to this root.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_create_account_title;
      MaterialTextView tvCreateAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_of_birth;
      MaterialTextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      // The arguments must follow the constructor's parameter order exactly, and the cast requires
      // the root to be a ConstraintLayout.
      return new FragmentCreateAccountFirstStepBinding((ConstraintLayout) rootView, btnContinue,
          cbLimitedHealthOpportunities, etCity, etCityText, etDateOfBirth, etDateOfBirthText,
          etEmail, etEmailText, etLastName, etLastNameText, etName, etNameText, etPhone, etPhoneText,
          progressBar, tvCreateAccountTitle, tvDateOfBirth, tvEmail,
          tvLimitedHealthOpportunitiesText, tvLimitedHealthOpportunitiesTitle);
    }
    // Reached only through a break. getResourceName renders the failed id as package:type/name,
    // for instance a name ending in id/et_phone_text when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
