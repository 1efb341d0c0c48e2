/*
 * Binds the four child views of the fragment_review_detail layout, plus its ConstraintLayout root,
 * to final fields. inflate and bind follow the same path as the profile settings binding: the
 * inflater itself never attaches the view, and bind looks up each id in order, stopping at the
 * first missing one and throwing with its resource name.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class FragmentReviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialTextView tvReviewText;

  @NonNull
  public final MaterialTextView tvUsername;

  @NonNull
  public final MaterialTextView tvWriteReviewTitle;

  /**
   * Private; only bind constructs an instance, after confirming none of the four views is null.
   */
  private FragmentReviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialTextView tvReviewText,
      @NonNull MaterialTextView tvUsername, @NonNull MaterialTextView tvWriteReviewTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvReviewText = tvReviewText;
    this.tvUsername = tvUsername;
    this.tvWriteReviewTitle = tvWriteReviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent instead of the layout root. Attaching is done
    // by hand just after, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order of checks decides which id is named when several are missing: btn_back is reported
    // before tv_review_text, tv_username or tv_write_review_title.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_review_text;
      MaterialTextView tvReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      id = R.id.tv_username;
      MaterialTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_write_review_title;
      MaterialTextView tvWriteReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteReviewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentReviewDetailBinding((ConstraintLayout) rootView, btnBack, tvReviewText,
          tvUsername, tvWriteReviewTitle);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
