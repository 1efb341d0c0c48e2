/*
 * Gives typed access to the views of the profile layout, so callers don't have to look each one up
 * by id. The inflate overloads build the view tree from R.layout.fragment_profile and may attach
 * it to a parent. They then hand it to bind, which finds every required view by id and wraps the
 * nested team layout in its own ItemTeamsBinding. bind passes everything to the private
 * constructor, which fills final fields that never change after that. If any lookup fails, bind
 * throws, so a binding with some views missing is never returned.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;
import pro.gardevan.walkingsiberia.presentation.ui.custom.AvatarImageView;

/**
 * Instances come only from bind, through inflate or a direct call, so every field holds a view
 * that was found under the root it was built from.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. It is private and
   * exposed only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView aivAvatar;

  @NonNull
  public final MaterialButton btnCreateTeam;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnStatistic;

  @NonNull
  public final MaterialCardView cvAchievements;

  @NonNull
  public final MaterialCardView cvCompletedCompetitions;

  @NonNull
  public final MaterialCardView cvCurrentCompetitions;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final MaterialCardView cvTeam;

  @NonNull
  public final ImageView instagramLink;

  /**
   * This is a nested binding, not a view. Its own view fields were resolved by
   * ItemTeamsBinding.bind against the view with id layout_team.
   */
  @NonNull
  public final ItemTeamsBinding layoutTeam;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView okLink;

  /**
   * This is looked up by id under the root, so it is a separate field from rootView even though
   * both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAchievements;

  @NonNull
  public final RecyclerView rvCompletedCompetitions;

  @NonNull
  public final RecyclerView rvCurrentCompetitions;

  @NonNull
  public final ImageView telegramLink;

  @NonNull
  public final MaterialTextView tvAboutUser;

  @NonNull
  public final MaterialTextView tvAchievements;

  @NonNull
  public final MaterialTextView tvCategoryWithUserId;

  @NonNull
  public final MaterialTextView tvCompletedCompetitions;

  @NonNull
  public final MaterialTextView tvCurrentCompetitions;

  @NonNull
  public final MaterialTextView tvEmptyCompetitionList;

  @NonNull
  public final MaterialTextView tvMyTeam;

  @NonNull
  public final MaterialTextView tvUserNameAndAge;

  @NonNull
  public final LinearLayout userSocialMedia;

  @NonNull
  public final ImageView vkLink;

  /**
   * The constructor is private, so each argument has already passed a null check in bind. The
   * NonNull annotations are not enforced here at run time.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView aivAvatar, @NonNull MaterialButton btnCreateTeam,
      @NonNull ImageView btnSettings, @NonNull ImageView btnStatistic,
      @NonNull MaterialCardView cvAchievements, @NonNull MaterialCardView cvCompletedCompetitions,
      @NonNull MaterialCardView cvCurrentCompetitions, @NonNull MaterialCardView cvProfile,
      @NonNull MaterialCardView cvTeam, @NonNull ImageView instagramLink,
      @NonNull ItemTeamsBinding layoutTeam, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView okLink, @NonNull ConstraintLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAchievements,
      @NonNull RecyclerView rvCompletedCompetitions, @NonNull RecyclerView rvCurrentCompetitions,
      @NonNull ImageView telegramLink, @NonNull MaterialTextView tvAboutUser,
      @NonNull MaterialTextView tvAchievements, @NonNull MaterialTextView tvCategoryWithUserId,
      @NonNull MaterialTextView tvCompletedCompetitions,
      @NonNull MaterialTextView tvCurrentCompetitions,
      @NonNull MaterialTextView tvEmptyCompetitionList, @NonNull MaterialTextView tvMyTeam,
      @NonNull MaterialTextView tvUserNameAndAge, @NonNull LinearLayout userSocialMedia,
      @NonNull ImageView vkLink) {
    this.rootView = rootView;
    this.aivAvatar = aivAvatar;
    this.btnCreateTeam = btnCreateTeam;
    this.btnSettings = btnSettings;
    this.btnStatistic = btnStatistic;
    this.cvAchievements = cvAchievements;
    this.cvCompletedCompetitions = cvCompletedCompetitions;
    this.cvCurrentCompetitions = cvCurrentCompetitions;
    this.cvProfile = cvProfile;
    this.cvTeam = cvTeam;
    this.instagramLink = instagramLink;
    this.layoutTeam = layoutTeam;
    this.nestedScrollView = nestedScrollView;
    this.okLink = okLink;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rvAchievements = rvAchievements;
    this.rvCompletedCompetitions = rvCompletedCompetitions;
    this.rvCurrentCompetitions = rvCurrentCompetitions;
    this.telegramLink = telegramLink;
    this.tvAboutUser = tvAboutUser;
    this.tvAchievements = tvAchievements;
    this.tvCategoryWithUserId = tvCategoryWithUserId;
    this.tvCompletedCompetitions = tvCompletedCompetitions;
    this.tvCurrentCompetitions = tvCurrentCompetitions;
    this.tvEmptyCompetitionList = tvEmptyCompetitionList;
    this.tvMyTeam = tvMyTeam;
    this.tvUserNameAndAge = tvUserNameAndAge;
    this.userSocialMedia = userSocialMedia;
    this.vkLink = vkLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the view that inflate produced, or whatever the caller passed to bind. It does
    // not return the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, even when attachToParent is true. With
    // attach set, LayoutInflater would return the parent instead of the layout's own root, and
    // bind would then search the wrong view and cast the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent is Nullable, but when attachToParent is true it must not be null, or this call
      // throws before any binding is made.
      parent.addView(root);
    }
    // Attaching happens before binding, so a lookup failure in bind leaves the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. Lookups run in field order, and the
   * first id that is not found decides the exception. A root of another type passes the lookups
   * and then fails on the cast in the return.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the exception below with its id.
    int id;
    // The labeled block has two exits. A successful run returns from inside it, so the code after
    // the block only runs when some break fired, and id then still holds the id that failed.
    missingId: {
      // id is reassigned before each lookup so the error names the right view. For example, if
      // aiv_avatar and btn_create_team are found but btn_settings is not, the break leaves id
      // equal to R.id.btn_settings.
      id = R.id.aiv_avatar;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that exists with this id but has a different class fails with a ClassCastException,
      // not the missing-view message.
      AvatarImageView aivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aivAvatar == null) {
        break missingId;
      }

      id = R.id.btn_create_team;
      MaterialButton btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_statistic;
      ImageView btnStatistic = ViewBindings.findChildViewById(rootView, id);
      if (btnStatistic == null) {
        break missingId;
      }

      id = R.id.cv_achievements;
      MaterialCardView cvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (cvAchievements == null) {
        break missingId;
      }

      id = R.id.cv_completed_competitions;
      MaterialCardView cvCompletedCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (cvCompletedCompetitions == null) {
        break missingId;
      }

      id = R.id.cv_current_competitions;
      MaterialCardView cvCurrentCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentCompetitions == null) {
        break missingId;
      }

      id = R.id.cv_profile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.cv_team;
      MaterialCardView cvTeam = ViewBindings.findChildViewById(rootView, id);
      if (cvTeam == null) {
        break missingId;
      }

      id = R.id.instagram_link;
      ImageView instagramLink = ViewBindings.findChildViewById(rootView, id);
      if (instagramLink == null) {
        break missingId;
      }

      id = R.id.layout_team;
      // This is fetched as a plain View because only its root is needed here. The views inside it
      // are resolved by the nested binding below.
      View layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw its own exception. That happens before
      // any of the later ids in this method are looked up.
      ItemTeamsBinding binding_layoutTeam = ItemTeamsBinding.bind(layoutTeam);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ok_link;
      ImageView okLink = ViewBindings.findChildViewById(rootView, id);
      if (okLink == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_achievements;
      RecyclerView rvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievements == null) {
        break missingId;
      }

      id = R.id.rv_completed_competitions;
      RecyclerView rvCompletedCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (rvCompletedCompetitions == null) {
        break missingId;
      }

      id = R.id.rv_current_competitions;
      RecyclerView rvCurrentCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentCompetitions == null) {
        break missingId;
      }

      id = R.id.telegram_link;
      ImageView telegramLink = ViewBindings.findChildViewById(rootView, id);
      if (telegramLink == null) {
        break missingId;
      }

      id = R.id.tv_about_user;
      MaterialTextView tvAboutUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUser == null) {
        break missingId;
      }

      id = R.id.tv_achievements;
      MaterialTextView tvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievements == null) {
        break missingId;
      }

      id = R.id.tv_category_with_user_id;
      MaterialTextView tvCategoryWithUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryWithUserId == null) {
        break missingId;
      }

      id = R.id.tv_completed_competitions;
      MaterialTextView tvCompletedCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedCompetitions == null) {
        break missingId;
      }

      id = R.id.tv_current_competitions;
      MaterialTextView tvCurrentCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCompetitions == null) {
        break missingId;
      }

      id = R.id.tv_empty_competition_list;
      MaterialTextView tvEmptyCompetitionList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCompetitionList == null) {
        break missingId;
      }

      id = R.id.tv_my_team;
      MaterialTextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tv_user_name_and_age;
      MaterialTextView tvUserNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameAndAge == null) {
        break missingId;
      }

      id = R.id.user_social_media;
      LinearLayout userSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (userSocialMedia == null) {
        break missingId;
      }

      id = R.id.vk_link;
      ImageView vkLink = ViewBindings.findChildViewById(rootView, id);
      if (vkLink == null) {
        break missingId;
      }

      // This cast holds only if the view given to bind is a ConstraintLayout. layoutTeam is passed
      // as its binding, not as the raw view found above.
      return new FragmentProfileBinding((ConstraintLayout) rootView, aivAvatar, btnCreateTeam,
          btnSettings, btnStatistic, cvAchievements, cvCompletedCompetitions,
          cvCurrentCompetitions, cvProfile, cvTeam, instagramLink, binding_layoutTeam,
          nestedScrollView, okLink, parentLayout, progressBar, rvAchievements,
          rvCompletedCompetitions, rvCurrentCompetitions, telegramLink, tvAboutUser,
          tvAchievements, tvCategoryWithUserId, tvCompletedCompetitions, tvCurrentCompetitions,
          tvEmptyCompetitionList, tvMyTeam, tvUserNameAndAge, userSocialMedia, vkLink);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, which makes
    // the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Every lookup failure ends here with a NullPointerException, whichever view was missing. The
    // message carries only the name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
