/*
 * Binds the write review layout's views to typed fields: a guideline, back and send buttons, the
 * review input layout with its edit text, a progress bar and two texts. inflate builds
 * R.layout.fragment_write_review and passes the root to bind. bind looks each child up by id and
 * throws NullPointerException naming the first one missing. The private constructor means a
 * binding comes only from inflate or bind.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Holds the views of the write review layout; parentLayout is the root itself.
 */
public final class FragmentWriteReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline anchorView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final TextInputLayout etReview;

    @NonNull
    public final TextInputEditText etReviewText;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView tvRouteName;

    @NonNull
    public final MaterialTextView tvWriteReviewTitle;

    private FragmentWriteReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline anchorView,
            @NonNull MaterialButton btnBack, @NonNull MaterialButton btnSend, @NonNull TextInputLayout etReview,
            @NonNull TextInputEditText etReviewText, @NonNull ConstraintLayout parentLayout,
            @NonNull ProgressBar progressBar, @NonNull MaterialTextView tvRouteName,
            @NonNull MaterialTextView tvWriteReviewTitle) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.etReview = etReview;
        this.etReviewText = etReviewText;
        this.parentLayout = parentLayout;
        this.progressBar = progressBar;
        this.tvRouteName = tvRouteName;
        this.tvWriteReviewTitle = tvWriteReviewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWriteReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root that bind expects; parent,
        // if given, only supplies layout params at this point.
        View root = inflater.inflate(R.layout.fragment_write_review, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWriteReviewBinding bind(@NonNull View rootView) {
        // The first missing view stops the binding and leaves its id for the error message.
        int id;
        missingId: {
            // The order of lookups sets which id is reported. For example, if btn_send is missing,
            // anchor_view and btn_back are found first, id is left at R.id.btn_send, and the
            // message names btn_send.
            id = R.id.anchor_view;
            Guideline anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = R.id.btn_back;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_send;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            // etReview is the TextInputLayout and etReviewText the TextInputEditText, each looked
            // up by its own id.
            id = R.id.et_review;
            TextInputLayout etReview = ViewBindings.findChildViewById(rootView, id);
            if (etReview == null) {
                break missingId;
            }

            id = R.id.et_review_text;
            TextInputEditText etReviewText = ViewBindings.findChildViewById(rootView, id);
            if (etReviewText == null) {
                break missingId;
            }

            // parentLayout comes from casting the root partway through the lookups. A root of
            // another type therefore throws ClassCastException only after the first five lookups
            // succeed; a missing earlier view is reported first.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_route_name;
            MaterialTextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
            if (tvRouteName == null) {
                break missingId;
            }

            id = R.id.tv_write_review_title;
            MaterialTextView tvWriteReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteReviewTitle == null) {
                break missingId;
            }

            // This root cast yields the same object as parentLayout, so getRoot and parentLayout
            // return one view.
            return new FragmentWriteReviewBinding((ConstraintLayout) rootView, anchorView, btnBack, btnSend,
                    etReview, etReviewText, parentLayout, progressBar, tvRouteName, tvWriteReviewTitle);
        }
        // Reached only through a break, so id always holds the lookup that failed; getResourceName
        // gives its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
