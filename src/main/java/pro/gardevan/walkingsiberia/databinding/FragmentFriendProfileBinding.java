/*
 * Connects the friend-profile screen layout to typed Java references. Either inflate builds the
 * view tree from R.layout.fragment_friend_profile and hands it to bind, or a caller passes an
 * existing tree straight to bind. bind looks up every required child by id and passes them all to
 * the private constructor. The resulting object holds the root ConstraintLayout, one public final
 * field per child, and a nested ItemTeamsBinding for the included team layout. In both paths any
 * missing child aborts with a NullPointerException naming the absent id, so a returned binding
 * never holds a null view.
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
 * Instances are only created through bind, since the constructor is private, and every view field
 * is final, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentFriendProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the concrete ConstraintLayout
   * type; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView aivAvatar;

  @NonNull
  public final MaterialButton btnAddFriend;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnDeleteFriend;

  @NonNull
  public final ImageView btnStatistic;

  @NonNull
  public final MaterialCardView cvAchievements;

  @NonNull
  public final MaterialCardView cvCompletedCompetitions;

  @NonNull
  public final MaterialCardView cvCurrentCompetitions;

  @NonNull
  public final MaterialCardView cvNoCompetitions;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final MaterialCardView cvTeam;

  @NonNull
  public final ImageView instagramLink;

  /**
   * Holds a nested binding rather than a View: bind finds the included layout as a plain View and
   * wraps it with ItemTeamsBinding.bind, so its children are reached as fields of layoutTeam.
   */
  @NonNull
  public final ItemTeamsBinding layoutTeam;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView okLink;

  /**
   * Found by id among the descendants of the root, so it is a different object from the
   * ConstraintLayout returned by getRoot even though both have the same type.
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
  public final MaterialTextView tvCompetitions;

  @NonNull
  public final MaterialTextView tvCompletedCompetitions;

  @NonNull
  public final MaterialTextView tvCurrentCompetitions;

  @NonNull
  public final MaterialTextView tvMyTeam;

  @NonNull
  public final MaterialTextView tvNoCompetitions;

  @NonNull
  public final MaterialTextView tvUserNameAndAge;

  @NonNull
  public final MaterialTextView tvUserNotTeamMember;

  @NonNull
  public final ImageView vkLink;

  private FragmentFriendProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView aivAvatar, @NonNull MaterialButton btnAddFriend,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnDeleteFriend,
      @NonNull ImageView btnStatistic, @NonNull MaterialCardView cvAchievements,
      @NonNull MaterialCardView cvCompletedCompetitions,
      @NonNull MaterialCardView cvCurrentCompetitions,
      @NonNull MaterialCardView cvNoCompetitions, @NonNull MaterialCardView cvProfile,
      @NonNull MaterialCardView cvTeam, @NonNull ImageView instagramLink,
      @NonNull ItemTeamsBinding layoutTeam, @NonNull LinearLayout linearLayout2,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView okLink,
      @NonNull ConstraintLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAchievements, @NonNull RecyclerView rvCompletedCompetitions,
      @NonNull RecyclerView rvCurrentCompetitions, @NonNull ImageView telegramLink,
      @NonNull MaterialTextView tvAboutUser, @NonNull MaterialTextView tvAchievements,
      @NonNull MaterialTextView tvCategoryWithUserId, @NonNull MaterialTextView tvCompetitions,
      @NonNull MaterialTextView tvCompletedCompetitions,
      @NonNull MaterialTextView tvCurrentCompetitions, @NonNull MaterialTextView tvMyTeam,
      @NonNull MaterialTextView tvNoCompetitions, @NonNull MaterialTextView tvUserNameAndAge,
      @NonNull MaterialTextView tvUserNotTeamMember, @NonNull ImageView vkLink) {
    this.rootView = rootView;
    this.aivAvatar = aivAvatar;
    this.btnAddFriend = btnAddFriend;
    this.btnBack = btnBack;
    this.btnDeleteFriend = btnDeleteFriend;
    this.btnStatistic = btnStatistic;
    this.cvAchievements = cvAchievements;
    this.cvCompletedCompetitions = cvCompletedCompetitions;
    this.cvCurrentCompetitions = cvCurrentCompetitions;
    this.cvNoCompetitions = cvNoCompetitions;
    this.cvProfile = cvProfile;
    this.cvTeam = cvTeam;
    this.instagramLink = instagramLink;
    this.layoutTeam = layoutTeam;
    this.linearLayout2 = linearLayout2;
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
    this.tvCompetitions = tvCompetitions;
    this.tvCompletedCompetitions = tvCompletedCompetitions;
    this.tvCurrentCompetitions = tvCurrentCompetitions;
    this.tvMyTeam = tvMyTeam;
    this.tvNoCompetitions = tvNoCompetitions;
    this.tvUserNameAndAge = tvUserNameAndAge;
    this.tvUserNotTeamMember = tvUserNotTeamMember;
    this.vkLink = vkLink;
  }

  /**
   * Returns the same view that was passed to bind; the narrower ConstraintLayout return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the tree gets no parent-derived layout params and is attached
   * nowhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // parent; parent is still passed so the root's layout params are created for that container.
    View root = inflater.inflate(R.layout.fragment_friend_profile, parent, false);
    // Attaching is done by hand afterwards; parent must be non-null whenever attachToParent is
    // true, or parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate. Ids are looked up in a
   * fixed order and the first lookup that returns null stops the process, so only one missing id
   * is reported even when several are absent.
   */
  @NonNull
  public static FragmentFriendProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the error
    // code below with a single break, instead of nesting every check.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed;
      // because the block's first statement assigns it, Java accepts reading id after the block.
      id = R.id.aiv_avatar;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches; the generic result is cast to the declared type on assignment, so a view of
      // another class throws ClassCastException.
      AvatarImageView aivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aivAvatar == null) {
        break missingId;
      }

      id = R.id.btn_add_friend;
      MaterialButton btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete_friend;
      MaterialButton btnDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFriend == null) {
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

      id = R.id.cv_no_competitions;
      MaterialCardView cvNoCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (cvNoCompetitions == null) {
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
      // Found as a plain View because it is the root of an included layout; its typed children
      // come from the nested binding created next.
      View layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }
      // The nested bind runs only after the included root was found, and its result is what the
      // constructor stores in layoutTeam.
      ItemTeamsBinding binding_layoutTeam = ItemTeamsBinding.bind(layoutTeam);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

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

      id = R.id.tv_competitions;
      MaterialTextView tvCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitions == null) {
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

      id = R.id.tv_my_team;
      MaterialTextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tv_no_competitions;
      MaterialTextView tvNoCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCompetitions == null) {
        break missingId;
      }

      id = R.id.tv_user_name_and_age;
      MaterialTextView tvUserNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameAndAge == null) {
        break missingId;
      }

      id = R.id.tv_user_not_team_member;
      MaterialTextView tvUserNotTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNotTeamMember == null) {
        break missingId;
      }

      id = R.id.vk_link;
      ImageView vkLink = ViewBindings.findChildViewById(rootView, id);
      if (vkLink == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root element of the layout
      // is a ConstraintLayout; binding any other view type throws ClassCastException here.
      return new FragmentFriendProfileBinding((ConstraintLayout) rootView, aivAvatar, btnAddFriend,
          btnBack, btnDeleteFriend, btnStatistic, cvAchievements, cvCompletedCompetitions,
          cvCurrentCompetitions, cvNoCompetitions, cvProfile, cvTeam, instagramLink,
          binding_layoutTeam, linearLayout2, nestedScrollView, okLink, parentLayout, progressBar,
          rvAchievements, rvCompletedCompetitions, rvCurrentCompetitions, telegramLink,
          tvAboutUser, tvAchievements, tvCategoryWithUserId, tvCompetitions, tvCompletedCompetitions,
          tvCurrentCompetitions, tvMyTeam, tvNoCompetitions, tvUserNameAndAge, tvUserNotTeamMember,
          vkLink);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, if tv_my_team were absent, every lookup before it succeeds, id still holds
    // R.id.tv_my_team, and the message ends with :id/tv_my_team.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a checked exception, so code
    // that wants to handle a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
