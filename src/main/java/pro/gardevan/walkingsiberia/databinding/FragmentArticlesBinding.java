/*
 * Wraps the articles-list layout and exposes its views as typed fields. inflate builds the view
 * tree from R.layout.fragment_articles, optionally adds it to a parent, and passes the new root to
 * bind, which finds every required child. bind either returns a fully filled instance or throws,
 * so callers never hold a binding with a null view. The root itself is a SwipeRefreshLayout and is
 * exposed both through getRoot and through the swipeRefreshLayout field.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Представляет макет для фрагмента со списком статей.
 */
public final class FragmentArticlesBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot. bind needs the root to be a SwipeRefreshLayout; a
     * root of any other type makes its casts throw ClassCastException.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvArticles;

    /**
     * This is the same object as rootView, because bind fills it by casting the root rather than
     * by looking up a child.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialTextView tvEmptyArticlesList;

    private FragmentArticlesBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvArticles, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull MaterialTextView tvEmptyArticlesList) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvArticles = rvArticles;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmptyArticlesList = tvEmptyArticlesList;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to build layout params for the
        // new root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the new root rather than the parent, and bind
        // relies on that. A non-null parent still supplies the layout params. When attachToParent
        // is true the parent must not be null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticlesBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_articles;
            RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
            if (rvArticles == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the top-level refresh layout is
            // taken by a cast. The cast runs before the empty-list text is checked, so a wrong
            // root type throws ClassCastException even if that text view is also missing.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_empty_articles_list;
            MaterialTextView tvEmptyArticlesList = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyArticlesList == null) {
                break missingId;
            }

            return new FragmentArticlesBinding((SwipeRefreshLayout) rootView, progressBar, rvArticles,
                    swipeRefreshLayout, tvEmptyArticlesList);
        }
        // id still holds the last id that was tried, which is the one that came back null. For
        // example, if rv_articles is absent, the progress-bar check passes, id equals
        // R.id.rv_articles, and the message ends with "id/rv_articles".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
