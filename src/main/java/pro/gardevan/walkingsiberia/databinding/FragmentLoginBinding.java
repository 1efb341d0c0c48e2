/*
 * Binds the login screen layout: two sign-in buttons, an inner container, a logo, a progress bar
 * and two text views, each held as a final typed field. The inflate overloads inflate
 * R.layout.fragment_login and hand the root to bind. bind finds all seven children by id, one
 * after another, and throws on the first one it cannot find, so a returned binding never lacks a
 * view.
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

/**
 * Instances come only from bind through the private constructor, which is why every field can be
 * both final and non-null.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLoginGoogle;

  @NonNull
  public final MaterialButton btnLoginPhone;

  /**
   * A ConstraintLayout below the root, distinct from rootView, found by R.id.container like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvAcceptingTheTermsOfUse;

  @NonNull
  public final MaterialTextView tvAuthTitle;

  /**
   * Stores the views bind found, in bind's order; it performs no checks itself.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLoginGoogle, @NonNull MaterialButton btnLoginPhone,
      @NonNull ConstraintLayout container, @NonNull ImageView ivLogo,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView tvAcceptingTheTermsOfUse,
      @NonNull MaterialTextView tvAuthTitle) {
    this.rootView = rootView;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnLoginPhone = btnLoginPhone;
    this.container = container;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.tvAcceptingTheTermsOfUse = tvAcceptingTheTermsOfUse;
    this.tvAuthTitle = tvAuthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching, when asked, happens through addView so bind
    // receives the layout root. attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the view that was not found; the
    // seven checks run in field order.
    int id;
    missingId: {
      id = R.id.btn_login_google;
      MaterialButton btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login_phone;
      MaterialButton btnLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginPhone == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.tv_accepting_the_terms_of_use;
      MaterialTextView tvAcceptingTheTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptingTheTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_auth_title;
      MaterialTextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException even
      // though all seven children were found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLoginGoogle, btnLoginPhone,
          container, ivLogo, progressBar, tvAcceptingTheTermsOfUse, tvAuthTitle);
    }
    // Reached only through a break. For example, with btn_login_phone absent the exception names
    // btn_login_phone, and container, iv_logo and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
