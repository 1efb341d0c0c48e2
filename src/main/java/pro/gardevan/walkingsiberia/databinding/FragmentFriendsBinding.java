/*
 * Wraps the friends-list layout, which holds a search field, its text input, a progress bar and a
 * RecyclerView. inflate builds R.layout.fragment_friends and passes the tree to bind, which
 * resolves the four children by id and hands them to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming it, so a returned binding has every field set.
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

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout etSearch;

  /**
   * Looked up by its own id, separately from the TextInputLayout held in etSearch.
   */
  @NonNull
  public final TextInputEditText etSearchText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFriends;

  private FragmentFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout etSearch, @NonNull TextInputEditText etSearchText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvFriends) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.etSearchText = etSearchText;
    this.progressBar = progressBar;
    this.rvFriends = rvFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the root is added to parent afterwards
   * only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order; the first missing one leaves id holding its value and breaks
    // out to the error code below.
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

      id = R.id.rv_friends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentFriendsBinding((ConstraintLayout) rootView, etSearch, etSearchText,
          progressBar, rvFriends);
    }
    // If rv_friends were missing, id would hold R.id.rv_friends and its resource name would end
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
