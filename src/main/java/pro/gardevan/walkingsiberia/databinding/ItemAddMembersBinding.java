/*
 * Binds the add-members item layout, a MaterialCardView root holding an avatar, an add button, a
 * remove icon and a member name. Callers inflate it through either overload or bind an existing
 * view. bind looks up the children in declaration order and throws a NullPointerException naming
 * the first one absent, so a returned binding never holds a null view.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;
import pro.gardevan.walkingsiberia.presentation.ui.custom.AvatarImageView;

public final class ItemAddMembersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AvatarImageView aivAvatar;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ImageView btnRemoveMember;

  @NonNull
  public final MaterialCardView cvMember;

  @NonNull
  public final MaterialTextView tvMemberName;

  /**
   * bind passes the same object as both rootView and cvMember, so both fields point at the root
   * card.
   */
  private ItemAddMembersBinding(@NonNull MaterialCardView rootView,
      @NonNull AvatarImageView aivAvatar, @NonNull MaterialButton btnAdd,
      @NonNull ImageView btnRemoveMember, @NonNull MaterialCardView cvMember,
      @NonNull MaterialTextView tvMemberName) {
    this.rootView = rootView;
    this.aivAvatar = aivAvatar;
    this.btnAdd = btnAdd;
    this.btnRemoveMember = btnRemoveMember;
    this.cvMember = cvMember;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aiv_avatar;
      AvatarImageView aivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aivAvatar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_remove_member;
      ImageView btnRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveMember == null) {
        break missingId;
      }

      // The member card is the root itself, so it needs no lookup and cannot trigger the
      // missing-ID path. The cast fails with ClassCastException if the root is another view type.
      MaterialCardView cvMember = (MaterialCardView) rootView;

      id = R.id.tv_member_name;
      MaterialTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      return new ItemAddMembersBinding((MaterialCardView) rootView, aivAvatar, btnAdd,
          btnRemoveMember, cvMember, tvMemberName);
    }
    // getResourceName turns the numeric ID into its package:type/name form; for example, a missing
    // name text yields a message ending in id/tv_member_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
