/*
 * Binds the video list layout's views to typed fields. inflate builds R.layout.fragment_videos and
 * passes its root to bind, which finds the recycler, the empty-list text and the progress bar by
 * id. The root is a SwipeRefreshLayout and fills both rootView and swipeRefreshLayout, so those
 * two fields hold the same object.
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
 * Представляет макет для фрагмента со списком видео.
 */
public final class FragmentVideosBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvVideos;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialTextView tvEmptyVideosList;

    private FragmentVideosBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvVideos,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull MaterialTextView tvEmptyVideosList) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvVideos = rvVideos;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmptyVideosList = tvEmptyVideosList;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the layout root rather than the parent, so bind gets the
        // right view; passing parent still lets the inflater create layout params for it.
        View root = inflater.inflate(R.layout.fragment_videos, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideosBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the id of the first missing view; when
        // several are missing, the order rv_videos, tv_empty_videos_list, progress_bar decides
        // which one is named.
        missingId: {
            id = R.id.rv_videos;
            RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
            if (rvVideos == null) {
                break missingId;
            }

            id = R.id.tv_empty_videos_list;
            MaterialTextView tvEmptyVideosList = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyVideosList == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The swipe layout needs no lookup because it is the root itself; this cast throws
            // ClassCastException if the inflated root has another type.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentVideosBinding((SwipeRefreshLayout) rootView, progressBar, rvVideos, swipeRefreshLayout, tvEmptyVideosList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
