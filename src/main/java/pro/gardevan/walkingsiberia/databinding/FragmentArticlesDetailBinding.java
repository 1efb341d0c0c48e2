/*
 * Binds the single-article layout. inflate creates the tree from R.layout.fragment_articles_detail
 * and passes it to bind, which resolves the back button, the image, the scroll container, the
 * progress bar and four text views in a fixed order. Each view goes into a public final field that
 * is non-null once construction finishes; the ConstraintLayout root stays private behind getRoot.
 * A missing view stops bind with an exception that names it, so a partly bound instance never
 * escapes.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Представляет макет для фрагмента со статьей.
 */
public final class FragmentArticlesDetailBinding implements ViewBinding {
    /**
     * The root's type is checked only by the cast at the end of bind. A root of another type
     * therefore passes all eight child lookups and then fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView ivArticleImage;

    /**
     * This view is found by the id nestedScrollView rather than a snake_case id, so renaming that
     * id in the layout also means changing the lookup in bind.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView tvArticleContent;

    @NonNull
    public final MaterialTextView tvArticleSourceLink;

    @NonNull
    public final MaterialTextView tvArticleSourceTitle;

    @NonNull
    public final MaterialTextView tvArticleTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every view it passes in.
     */
    private FragmentArticlesDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView ivArticleImage, @NonNull NestedScrollView nestedScrollView,
            @NonNull ProgressBar progressBar, @NonNull MaterialTextView tvArticleContent,
            @NonNull MaterialTextView tvArticleSourceLink, @NonNull MaterialTextView tvArticleSourceTitle,
            @NonNull MaterialTextView tvArticleTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivArticleImage = ivArticleImage;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.tvArticleContent = tvArticleContent;
        this.tvArticleSourceLink = tvArticleSourceLink;
        this.tvArticleSourceTitle = tvArticleSourceTitle;
        this.tvArticleTitle = tvArticleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArticlesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching. The root's own layout attributes
        // then have no parent from which to build layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticlesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the new root, not the parent, so bind searches the
        // right tree. A null parent together with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.fragment_articles_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticlesDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // The lookups run in field order, so when several views are missing only the first in this
        // order is reported. For example, if both btn_back and tv_article_title are absent, the
        // message names btn_back.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.iv_article_image;
            ImageView ivArticleImage = ViewBindings.findChildViewById(rootView, id);
            if (ivArticleImage == null) {
                break missingId;
            }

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

            // The text views inside the scroll container are still found here. Each lookup calls
            // findViewById on the root's children, which descends through nested groups rather
            // than stopping at direct children.
            id = R.id.tv_article_content;
            MaterialTextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleContent == null) {
                break missingId;
            }

            id = R.id.tv_article_source_link;
            MaterialTextView tvArticleSourceLink = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleSourceLink == null) {
                break missingId;
            }

            id = R.id.tv_article_source_title;
            MaterialTextView tvArticleSourceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleSourceTitle == null) {
                break missingId;
            }

            id = R.id.tv_article_title;
            MaterialTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleTitle == null) {
                break missingId;
            }

            // The cast comes only after all eight lookups succeed, so a missing child is reported
            // before a wrong root type would be.
            return new FragmentArticlesDetailBinding((ConstraintLayout) rootView, btnBack, ivArticleImage,
                    nestedScrollView, progressBar, tvArticleContent, tvArticleSourceLink, tvArticleSourceTitle,
                    tvArticleTitle);
        }
        // The resource name is taken from the id that failed. For example, if
        // tv_article_source_link is absent, id was last set to R.id.tv_article_source_link, and
        // the NullPointerException message ends in "id/tv_article_source_link".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
