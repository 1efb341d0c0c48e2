/*
 * Wraps the spinner_dropdown_item layout, whose root is itself a MaterialTextView, so bind needs
 * no child lookup and only checks for null and casts.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class SpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView; both fields hold the single text view that makes up the layout.
   */
  @NonNull
  public final MaterialTextView spinnerDropdown;

  private SpinnerDropdownItemBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView spinnerDropdown) {
    this.rootView = rootView;
    this.spinnerDropdown = spinnerDropdown;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names rootView, because there is no id
    // lookup here that could fail and be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    MaterialTextView spinnerDropdown = (MaterialTextView) rootView;

    return new SpinnerDropdownItemBinding((MaterialTextView) rootView, spinnerDropdown);
  }
}
