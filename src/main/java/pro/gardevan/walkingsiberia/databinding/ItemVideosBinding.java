/*
 * Binds the item_videos layout, a MaterialCardView that holds a preview image and three text views
 * for title, duration and view count. inflate creates the card and passes it to bind. bind
 * resolves the children by id and throws with the resource name of the first one it cannot find.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ItemVideosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root, not by
   * looking up a child.
   */
  @NonNull
  public final MaterialCardView cvArticle;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final MaterialTextView tvArticleTitle;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvNumberOfViews;

  private ItemVideosBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvArticle, @NonNull ImageView ivVideoPreview,
      @NonNull MaterialTextView tvArticleTitle, @NonNull MaterialTextView tvDuration,
      @NonNull MaterialTextView tvNumberOfViews) {
    this.rootView = rootView;
    this.cvArticle = cvArticle;
    this.ivVideoPreview = ivVideoPreview;
    this.tvArticleTitle = tvArticleTitle;
    this.tvDuration = tvDuration;
    this.tvNumberOfViews = tvNumberOfViews;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as cvArticle, so this cast runs before any child lookup; a root
      // that is not a MaterialCardView fails with ClassCastException before any id is checked.
      MaterialCardView cvArticle = (MaterialCardView) rootView;

      // From here on, each miss leaves id at the lookup that failed. For example, a layout lacking
      // tv_duration breaks out after the title was found and reports tv_duration.
      id = R.id.iv_video_preview;
      ImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      MaterialTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_number_of_views;
      MaterialTextView tvNumberOfViews = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfViews == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and cvArticle end
      // up as the same card.
      return new ItemVideosBinding((MaterialCardView) rootView, cvArticle, ivVideoPreview,
          tvArticleTitle, tvDuration, tvNumberOfViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
