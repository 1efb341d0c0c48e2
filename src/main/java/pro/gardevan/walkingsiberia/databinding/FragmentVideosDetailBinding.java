/*
 * Binds the video player layout's views to typed fields. inflate builds
 * R.layout.fragment_videos_detail and hands its root, a ConstraintLayout, to bind. bind finds the
 * player view, the top controller bar, the back button, the title text and the progress bar by id.
 * The constructor is private, so a binding comes only from inflate or bind, and every field is
 * final once built.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Представляет макет для фрагмента с проигрывателем видео.
 */
public final class FragmentVideosDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout topController;

    @NonNull
    public final MaterialTextView tvVideoTitle;

    @NonNull
    public final PlayerView videoView;

    private FragmentVideosDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout topController,
            @NonNull MaterialTextView tvVideoTitle,
            @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.progressBar = progressBar;
        this.topController = topController;
        this.tvVideoTitle = tvVideoTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideosDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideosDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the call returns the inflated root rather than parent; parent still
        // supplies layout params, and attaching happens below only on request.
        View root = inflater.inflate(R.layout.fragment_videos_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideosDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order video_view, top_controller, btn_back, tv_video_title,
        // progress_bar, and each stores its id first. So if btn_back and progress_bar are both
        // absent, the error names btn_back.
        missingId: {
            id = R.id.video_view;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.top_controller;
            LinearLayout topController = ViewBindings.findChildViewById(rootView, id);
            if (topController == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            MaterialTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed; a root that is not a
            // ConstraintLayout then fails with ClassCastException.
            return new FragmentVideosDetailBinding((ConstraintLayout) rootView, btnBack, progressBar, topController, tvVideoTitle, videoView);
        }
        // getResourceName turns the stored id into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
