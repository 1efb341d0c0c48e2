/*
 * Binds the general-rating layout. inflate builds R.layout.fragment_general_rating, and bind
 * resolves its search field, search text input, progress bar and user RecyclerView before handing
 * them to the private constructor. The ids match those of the friends screen except that the list
 * is found under rv_users. A layout change must keep all four ids, or bind throws a
 * NullPointerException naming the first missing one.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.gardevan.walkingsiberia.R;

public final class FragmentGeneralRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout etSearch;

  @NonNull
  public final TextInputEditText etSearchText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvUsers;

  private FragmentGeneralRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout etSearch, @NonNull TextInputEditText etSearchText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvUsers) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.etSearchText = etSearchText;
    this.progressBar = progressBar;
    this.rvUsers = rvUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot() into a
   * container itself.
   */
  @NonNull
  public static FragmentGeneralRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the layout
    // root; attaching happens below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_general_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the view that was not found, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.et_search;
      TextInputLayout etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      TextInputEditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Looked up last, so if both this list and an earlier view were missing, only the earlier id
      // would be reported.
      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      return new FragmentGeneralRatingBinding((ConstraintLayout) rootView, etSearch, etSearchText,
          progressBar, rvUsers);
    }
    // Turns the numeric id into a readable resource name such as one ending in :id/rv_users, so
    // the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
