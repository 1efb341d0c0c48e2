/*
 * Binds the edit-team-members item, a card root with an avatar, a remove icon and a member name.
 * It matches the add-members binding minus the add button. bind looks up the avatar, remove icon
 * and name in that order, treats the root itself as the member card, and throws a
 * NullPointerException naming the first child not found.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;
import pro.gardevan.walkingsiberia.presentation.ui.custom.AvatarImageView;

public final class ItemEditTeamMembersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AvatarImageView aivAvatar;

  @NonNull
  public final ImageView btnRemoveMember;

  @NonNull
  public final MaterialCardView cvMember;

  @NonNull
  public final MaterialTextView tvMemberName;

  /**
   * bind passes the same card as both rootView and cvMember, so changes made through either field
   * affect one view.
   */
  private ItemEditTeamMembersBinding(@NonNull MaterialCardView rootView,
      @NonNull AvatarImageView aivAvatar, @NonNull ImageView btnRemoveMember,
      @NonNull MaterialCardView cvMember, @NonNull MaterialTextView tvMemberName) {
    this.rootView = rootView;
    this.aivAvatar = aivAvatar;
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
  public static ItemEditTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent before bind means a failed bind leaves the root attached, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_edit_team_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTeamMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aiv_avatar;
      AvatarImageView aivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aivAvatar == null) {
        break missingId;
      }

      id = R.id.btn_remove_member;
      ImageView btnRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveMember == null) {
        break missingId;
      }

      // The card is taken from the root rather than looked up, so it never produces the missing-ID
      // error. A root that is not a card throws ClassCastException here.
      MaterialCardView cvMember = (MaterialCardView) rootView;

      id = R.id.tv_member_name;
      MaterialTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      return new ItemEditTeamMembersBinding((MaterialCardView) rootView, aivAvatar, btnRemoveMember,
          cvMember, tvMemberName);
    }
    // If several children are missing, only the earliest in lookup order is named; for example,
    // the avatar is reported before the remove icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
