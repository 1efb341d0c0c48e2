/*
 * Binds the ask-question layout, whose root is a ConstraintLayout, to typed fields: a guideline,
 * two buttons, a text-input container with its edit text, a progress bar and a title. inflate
 * creates the tree from R.layout.fragment_ask_question, and bind fills the fields, null-checking
 * each looked-up view in a fixed order and throwing on the first one that is absent. The root
 * appears twice: as the private rootView returned by getRoot and as the public parentLayout field.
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
 * Представляет макет для фрагмента с вопросом.
 */
public final class FragmentAskQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a View, so it is looked up and null-checked like any visible child, even
     * though it draws nothing.
     */
    @NonNull
    public final Guideline anchorView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnSend;

    /**
     * This is the outer TextInputLayout, and the editable field inside it is etQuestionText. The
     * two are looked up separately, so the layout must give each its own id.
     */
    @NonNull
    public final TextInputLayout etQuestion;

    @NonNull
    public final TextInputEditText etQuestionText;

    /**
     * This is the same object as rootView, because bind assigns it by casting the root instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView tvAskQuestionTitle;

    /**
     * The constructor is private, so every instance comes from bind with all eight views already
     * confirmed non-null.
     */
    private FragmentAskQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline anchorView,
            @NonNull MaterialButton btnBack, @NonNull MaterialButton btnSend, @NonNull TextInputLayout etQuestion,
            @NonNull TextInputEditText etQuestionText, @NonNull ConstraintLayout parentLayout,
            @NonNull ProgressBar progressBar, @NonNull MaterialTextView tvAskQuestionTitle) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.etQuestion = etQuestion;
        this.etQuestionText = etQuestionText;
        this.parentLayout = parentLayout;
        this.progressBar = progressBar;
        this.tvAskQuestionTitle = tvAskQuestionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater's return value as the new root, which bind needs. A null parent
        // combined with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.fragment_ask_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAskQuestionBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The first lookup. Because id is assigned before each lookup, a null result always
            // leaves id pointing at the view that is missing.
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

            id = R.id.et_question;
            TextInputLayout etQuestion = ViewBindings.findChildViewById(rootView, id);
            if (etQuestion == null) {
                break missingId;
            }

            id = R.id.et_question_text;
            TextInputEditText etQuestionText = ViewBindings.findChildViewById(rootView, id);
            if (etQuestionText == null) {
                break missingId;
            }

            // The root is cast here, partway through the lookups. If one of the first five
            // children is missing, the missing-view error is thrown first. Otherwise a root that
            // is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_ask_question_title;
            MaterialTextView tvAskQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAskQuestionTitle == null) {
                break missingId;
            }

            // This second cast of rootView yields the same object already stored in parentLayout.
            return new FragmentAskQuestionBinding((ConstraintLayout) rootView, anchorView, btnBack, btnSend,
                    etQuestion, etQuestionText, parentLayout, progressBar, tvAskQuestionTitle);
        }
        // For example, if btn_send is absent, the two earlier checks pass, id equals
        // R.id.btn_send, and the NullPointerException message ends in "id/btn_send".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
