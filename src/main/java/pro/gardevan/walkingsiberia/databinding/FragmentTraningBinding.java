/*
 * Gives typed access to the training screen layout: a TextInputLayout and an auto-complete text
 * field for choosing a city, a progress bar, a RecyclerView and a text view meant for an empty
 * list. The inflate overloads inflate R.layout.fragment_traning and pass the root to bind. bind
 * finds the five children by id in its own order and throws at the first one missing, so a binding
 * is built only when all are present. Fields are final and set once.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Представляет макет для фрагмента с тренерами города.
 */
public final class FragmentTraningBinding implements ViewBinding {
    /**
     * The root bind received, cast to ConstraintLayout; returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputLayout etChooseCity;

    @NonNull
    public final MaterialAutoCompleteTextView etChooseCityText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvTraining;

    @NonNull
    public final MaterialTextView tvEmptyTrainingList;

    /**
     * Arguments are in field order, which differs from bind's lookup order; it stores them without
     * checks.
     */
    private FragmentTraningBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout etChooseCity,
            @NonNull MaterialAutoCompleteTextView etChooseCityText,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvTraining,
            @NonNull MaterialTextView tvEmptyTrainingList) {
        this.rootView = rootView;
        this.etChooseCity = etChooseCity;
        this.etChooseCityText = etChooseCityText;
        this.progressBar = progressBar;
        this.rvTraining = rvTraining;
        this.tvEmptyTrainingList = tvEmptyTrainingList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTraningBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTraningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root, not the parent; addView attaches
        // on request. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_traning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTraningBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so a break leaves it naming the view that returned null.
        int id;
        missingId: {
            id = R.id.et_choose_city;
            TextInputLayout etChooseCity = ViewBindings.findChildViewById(rootView, id);
            if (etChooseCity == null) {
                break missingId;
            }

            id = R.id.et_choose_city_text;
            MaterialAutoCompleteTextView etChooseCityText = ViewBindings.findChildViewById(rootView, id);
            if (etChooseCityText == null) {
                break missingId;
            }

            id = R.id.rv_training;
            RecyclerView rvTraining = ViewBindings.findChildViewById(rootView, id);
            if (rvTraining == null) {
                break missingId;
            }

            id = R.id.tv_empty_training_list;
            MaterialTextView tvEmptyTrainingList = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTrainingList == null) {
                break missingId;
            }

            // progress_bar is looked up last although it is the third constructor argument, so it
            // is reported as missing only when the four earlier views all exist.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException after every lookup has passed.
            return new FragmentTraningBinding((ConstraintLayout) rootView, etChooseCity, etChooseCityText, progressBar, rvTraining, tvEmptyTrainingList);
        }
        // Reached only through a break. For example, if et_choose_city_text is absent the message
        // names it, and rv_training, tv_empty_training_list and progress_bar are never searched
        // for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
