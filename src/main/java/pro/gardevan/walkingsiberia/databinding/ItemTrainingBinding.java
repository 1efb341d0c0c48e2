/*
 * Binds the item_training card layout, whose MaterialCardView root holds a coach avatar, a call
 * button and eight text views. The text views are the coach name and description plus title and
 * text pairs for phone number, training place and training time. Callers either inflate a new card
 * or bind an existing view, and both paths end in bind. bind finds each child by id in a fixed
 * order and hands them all to the private constructor. The holder keeps direct references, so
 * reading its fields needs no further lookups.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;
import pro.gardevan.walkingsiberia.presentation.ui.custom.AvatarImageView;

/**
 * Instances come only from inflate or bind, because the constructor is private, and each public
 * field is final and set once there.
 */
public final class ItemTrainingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AvatarImageView aivCoachAvatar;

  @NonNull
  public final MaterialButton btnCallCoach;

  @NonNull
  public final MaterialTextView tvCoachDescription;

  @NonNull
  public final MaterialTextView tvCoachName;

  @NonNull
  public final MaterialTextView tvPhoneNumberText;

  @NonNull
  public final MaterialTextView tvPhoneNumberTitle;

  @NonNull
  public final MaterialTextView tvTrainingPlaceText;

  @NonNull
  public final MaterialTextView tvTrainingPlaceTitle;

  @NonNull
  public final MaterialTextView tvTrainingTimeText;

  @NonNull
  public final MaterialTextView tvTrainingTimeTitle;

  /**
   * Parameter order must match the argument order of the call in bind. Eight parameters share the
   * MaterialTextView type, so swapping two would still compile but would bind the wrong views to
   * the fields.
   */
  private ItemTrainingBinding(@NonNull MaterialCardView rootView,
      @NonNull AvatarImageView aivCoachAvatar, @NonNull MaterialButton btnCallCoach,
      @NonNull MaterialTextView tvCoachDescription, @NonNull MaterialTextView tvCoachName,
      @NonNull MaterialTextView tvPhoneNumberText, @NonNull MaterialTextView tvPhoneNumberTitle,
      @NonNull MaterialTextView tvTrainingPlaceText,
      @NonNull MaterialTextView tvTrainingPlaceTitle,
      @NonNull MaterialTextView tvTrainingTimeText, @NonNull MaterialTextView tvTrainingTimeTitle) {
    this.rootView = rootView;
    this.aivCoachAvatar = aivCoachAvatar;
    this.btnCallCoach = btnCallCoach;
    this.tvCoachDescription = tvCoachDescription;
    this.tvCoachName = tvCoachName;
    this.tvPhoneNumberText = tvPhoneNumberText;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvTrainingPlaceText = tvTrainingPlaceText;
    this.tvTrainingPlaceTitle = tvTrainingPlaceTitle;
    this.tvTrainingTimeText = tvTrainingTimeText;
    this.tvTrainingTimeTitle = tvTrainingTimeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so there is no container to turn the root's layout
   * attributes into layout params.
   */
  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; the card is attached
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first child that is absent. For example, if both
    // btn_call_coach and tv_coach_name are missing, id is left at btn_call_coach and only that
    // name is reported.
    missingId: {
      id = R.id.aiv_coach_avatar;
      AvatarImageView aivCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aivCoachAvatar == null) {
        break missingId;
      }

      id = R.id.btn_call_coach;
      MaterialButton btnCallCoach = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCoach == null) {
        break missingId;
      }

      id = R.id.tv_coach_description;
      MaterialTextView tvCoachDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDescription == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      MaterialTextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_text;
      MaterialTextView tvPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_title;
      MaterialTextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_training_place_text;
      MaterialTextView tvTrainingPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingPlaceText == null) {
        break missingId;
      }

      id = R.id.tv_training_place_title;
      MaterialTextView tvTrainingPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_training_time_text;
      MaterialTextView tvTrainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingTimeText == null) {
        break missingId;
      }

      id = R.id.tv_training_time_title;
      MaterialTextView tvTrainingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingTimeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type raises
      // ClassCastException here, after all ten children were found.
      return new ItemTrainingBinding((MaterialCardView) rootView, aivCoachAvatar, btnCallCoach,
          tvCoachDescription, tvCoachName, tvPhoneNumberText, tvPhoneNumberTitle,
          tvTrainingPlaceText, tvTrainingPlaceTitle, tvTrainingTimeText, tvTrainingTimeTitle);
    }
    // getResourceName yields package:type/entry, for example
    // "pro.gardevan.walkingsiberia:id/tv_coach_name", which ends up in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every public field non-null for callers that
    // rely on the NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
