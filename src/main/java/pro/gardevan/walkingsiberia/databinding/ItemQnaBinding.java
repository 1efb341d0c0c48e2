/*
 * Holds typed references to the views of one question-and-answer card, so callers avoid repeated
 * id lookups. Both inflate overloads build the tree from R.layout.item_qna and hand it to bind.
 * bind resolves each child by id and only then calls the private constructor, so an instance
 * exists only when all four looked-up children were found. The card root is kept twice, as
 * rootView for getRoot and as cvQna. A layout missing any child makes bind throw instead of
 * returning a partial binding.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pro.gardevan.walkingsiberia.R;

public final class ItemQnaBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageButton btnDropdown;

    /**
     * Same object as rootView: bind casts the root to this type rather than searching for it.
     */
    @NonNull
    public final MaterialCardView cvQna;

    @NonNull
    public final ConstraintLayout taskTitleLayout;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvQuestion;

    private ItemQnaBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnDropdown,
                           @NonNull MaterialCardView cvQna, @NonNull ConstraintLayout taskTitleLayout,
                           @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.btnDropdown = btnDropdown;
        this.cvQna = cvQna;
        this.taskTitleLayout = taskTitleLayout;
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQnaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing false makes inflate return the new card itself rather than the parent, which is
        // what bind needs. parent still supplies layout parameters, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.item_qna, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQnaBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_dropdown;
            ImageButton btnDropdown = ViewBindings.findChildViewById(rootView, id);
            if (btnDropdown == null) {
                break missingId;
            }

            // The root is cast instead of looked up because the child search starts below the
            // root. A root of any other type makes this cast throw ClassCastException.
            MaterialCardView cvQna = (MaterialCardView) rootView;

            id = R.id.taskTitleLayout;
            ConstraintLayout taskTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskTitleLayout == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            return new ItemQnaBinding((MaterialCardView) rootView, btnDropdown, cvQna, taskTitleLayout,
                    tvAnswer, tvQuestion);
        }
        // id still holds the last id tried, so the message names the first missing view. For
        // example, with tv_answer absent the block is left at that step and tv_question is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
