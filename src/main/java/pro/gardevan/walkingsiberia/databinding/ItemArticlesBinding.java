/*
 * Binds the article item layout: a card root with an image, a title and a view-count text. bind
 * treats the root card as the article card, then finds the image, title and count in that order.
 * It returns the binding only when all three exist, and otherwise throws with the resource name of
 * the first absent one.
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

public final class ItemArticlesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvArticle;

  @NonNull
  public final ImageView ivArticleImage;

  @NonNull
  public final MaterialTextView tvArticleTitle;

  @NonNull
  public final MaterialTextView tvNumberOfViews;

  private ItemArticlesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvArticle, @NonNull ImageView ivArticleImage,
      @NonNull MaterialTextView tvArticleTitle, @NonNull MaterialTextView tvNumberOfViews) {
    this.rootView = rootView;
    this.cvArticle = cvArticle;
    this.ivArticleImage = ivArticleImage;
    this.tvArticleTitle = tvArticleTitle;
    this.tvNumberOfViews = tvNumberOfViews;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching leaves the choice to attachToParent. When
    // that flag is true, the root is appended as the parent's last child.
    View root = inflater.inflate(R.layout.item_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // cvArticle is the root cast to a card, so it is set before any lookup and is the same
      // object getRoot returns.
      MaterialCardView cvArticle = (MaterialCardView) rootView;

      id = R.id.iv_article_image;
      ImageView ivArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleImage == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      MaterialTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_of_views;
      MaterialTextView tvNumberOfViews = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfViews == null) {
        break missingId;
      }

      return new ItemArticlesBinding((MaterialCardView) rootView, cvArticle, ivArticleImage,
          tvArticleTitle, tvNumberOfViews);
    }
    // Reached only by a break, which happens at the first null lookup. For example, with both
    // title and count absent, id holds tv_article_title because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
