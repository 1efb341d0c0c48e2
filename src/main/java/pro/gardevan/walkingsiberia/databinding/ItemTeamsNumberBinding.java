/*
 * Turns the item_teams_number layout into a typed holder with a ConstraintLayout root and one text
 * view, tvTeamsNumber. Both inflate overloads end in bind, which finds the text view by id and
 * either builds the holder or throws with the name of the missing id.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ItemTeamsNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTeamsNumber;

  private ItemTeamsNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvTeamsNumber) {
    this.rootView = rootView;
    this.tvTeamsNumber = tvTeamsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the inflater build layout params from it.
    // Attaching is done separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_teams_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsNumberBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block while id still holds the lookup that failed,
    // so the code after the block reports that exact id.
    missingId: {
      id = R.id.tv_teams_number;
      MaterialTextView tvTeamsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamsNumber == null) {
        break missingId;
      }

      return new ItemTeamsNumberBinding((ConstraintLayout) rootView, tvTeamsNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
