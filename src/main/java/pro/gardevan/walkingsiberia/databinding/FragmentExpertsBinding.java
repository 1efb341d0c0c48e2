/*
 * Binds the experts list layout: a progress bar, a RecyclerView for the experts and a text shown
 * for an empty list. Both inflate overloads end in bind, which finds the three children by id and
 * fails with a NullPointerException naming the first one missing.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Представляет макет для фрагмента со списком экспертов.
 */
public final class FragmentExpertsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvExperts;

    @NonNull
    public final MaterialTextView tvEmptyExpertsList;

    private FragmentExpertsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvExperts,
            @NonNull MaterialTextView tvEmptyExpertsList) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvExperts = rvExperts;
        this.tvEmptyExpertsList = tvEmptyExpertsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpertsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false so the inflated root, not the parent, is returned and can be bound;
        // attaching happens on the next line.
        View root = inflater.inflate(R.layout.fragment_experts, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpertsBinding bind(@NonNull View rootView) {
        int id;
        // A break exits with id still holding the lookup that found nothing, which the message
        // below reports.
        missingId: {
            id = R.id.rv_experts;
            RecyclerView rvExperts = ViewBindings.findChildViewById(rootView, id);
            if (rvExperts == null) {
                break missingId;
            }

            id = R.id.tv_empty_experts_list;
            MaterialTextView tvEmptyExpertsList = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyExpertsList == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The lookup order differs from the argument order; the constructor places each view
            // in its own field.
            return new FragmentExpertsBinding((ConstraintLayout) rootView, progressBar, rvExperts, tvEmptyExpertsList);
        }
        // Builds the message from the resource name of the missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
