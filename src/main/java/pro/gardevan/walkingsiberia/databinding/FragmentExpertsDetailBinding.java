/*
 * Binds the expert detail layout: the back control, the expert name, a questions-and-answers list
 * with its empty-list text, the ask-question button and a progress bar. inflate builds the view
 * tree and passes it to bind, which looks up all six children by id in the order back, name, list,
 * empty text, button, progress, and stops at the first one absent. That id's resource name then
 * goes into a thrown NullPointerException, so a built binding has no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Представляет макет для фрагмента с вопросами и ответами эксперта.
 */
public final class FragmentExpertsDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAskQuestion;

    /**
     * Typed as ImageView, so this back control offers ImageView methods only, not those of
     * MaterialButton.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvQna;

    @NonNull
    public final MaterialTextView tvEmptyQnaList;

    @NonNull
    public final MaterialTextView tvExpertName;

    private FragmentExpertsDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAskQuestion,
            @NonNull ImageView btnBack,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvQna,
            @NonNull MaterialTextView tvEmptyQnaList,
            @NonNull MaterialTextView tvExpertName) {
        this.rootView = rootView;
        this.btnAskQuestion = btnAskQuestion;
        this.btnBack = btnBack;
        this.progressBar = progressBar;
        this.rvQna = rvQna;
        this.tvEmptyQnaList = tvEmptyQnaList;
        this.tvExpertName = tvExpertName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpertsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated view stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpertsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so the inflated root, which bind needs, is returned instead of the
        // parent; any attaching happens below.
        View root = inflater.inflate(R.layout.fragment_experts_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpertsDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so after a break it still names the child that was
        // not found.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tv_expert_name;
            MaterialTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
            if (tvExpertName == null) {
                break missingId;
            }

            id = R.id.rv_qna;
            RecyclerView rvQna = ViewBindings.findChildViewById(rootView, id);
            if (rvQna == null) {
                break missingId;
            }

            id = R.id.tv_empty_qna_list;
            MaterialTextView tvEmptyQnaList = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyQnaList == null) {
                break missingId;
            }

            id = R.id.btn_ask_question;
            MaterialButton btnAskQuestion = ViewBindings.findChildViewById(rootView, id);
            if (btnAskQuestion == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not the lookup order, so each view reaches
            // its matching field.
            return new FragmentExpertsDetailBinding((ConstraintLayout) rootView, btnAskQuestion, btnBack, progressBar, rvQna, tvEmptyQnaList, tvExpertName);
        }
        // Turns the failing id into its resource name, in package:id/name form, for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
