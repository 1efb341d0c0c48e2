/*
 * Binds the route detail layout, rooted in a ConstraintLayout, to one public field per required
 * view: images, buttons, text views, two lists, a pager with its indicator, guidelines and plain
 * border views. inflate creates the layout and hands the root to bind, and bind can also be called
 * on an already inflated root. bind looks each id up in a fixed order and constructs the binding
 * only after every lookup returns a view, so a partly filled binding never exists. The first
 * missing id breaks out of the lookup block and is reported by resource name in a
 * NullPointerException.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The final fields keep every bound view reachable for as long as the binding is referenced, so
 * keeping the binding beyond the view hierarchy's life also keeps those views in memory.
 */
public final class FragmentRoutesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind, and no narrower cast is
   * applied.
   */
  @NonNull
  public final View borderCenter;

  @NonNull
  public final View borderEnd;

  @NonNull
  public final View borderStart;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnOpenMap;

  @NonNull
  public final MaterialButton btnWriteReview;

  /**
   * Guidelines are required just like visible widgets, so removing one from the layout makes bind
   * fail even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The class comes from a third-party pager indicator library, so the layout must declare this
   * class or a subclass under this id for the assignment in bind to succeed.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFavoriteMarker;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Looked up by id, whereas rootView comes from casting the view passed to bind, so the two
   * ConstraintLayout fields are set independently.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvInterestingPlaces;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final MaterialTextView tvDescriptionText;

  @NonNull
  public final MaterialTextView tvDescriptionTitle;

  @NonNull
  public final MaterialTextView tvInterestingPlaces;

  @NonNull
  public final MaterialTextView tvMapTitle;

  @NonNull
  public final MaterialTextView tvReviews;

  @NonNull
  public final MaterialTextView tvRouteLength;

  @NonNull
  public final MaterialTextView tvRouteLengthKm;

  @NonNull
  public final MaterialTextView tvRouteRate;

  @NonNull
  public final MaterialTextView tvRouteRateNumber;

  @NonNull
  public final MaterialTextView tvRouteTitle;

  /**
   * The binding exposes the pager and indicator side by side but does not connect them itself.
   */
  @NonNull
  public final ViewPager2 vpRoute;

  private FragmentRoutesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderCenter, @NonNull View borderEnd, @NonNull View borderStart,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnOpenMap,
      @NonNull MaterialButton btnWriteReview, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivFavoriteMarker, @NonNull ImageView ivMap,
      @NonNull ImageView ivMarker, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvInterestingPlaces, @NonNull RecyclerView rvReviews,
      @NonNull MaterialTextView tvDescriptionText, @NonNull MaterialTextView tvDescriptionTitle,
      @NonNull MaterialTextView tvInterestingPlaces, @NonNull MaterialTextView tvMapTitle,
      @NonNull MaterialTextView tvReviews, @NonNull MaterialTextView tvRouteLength,
      @NonNull MaterialTextView tvRouteLengthKm, @NonNull MaterialTextView tvRouteRate,
      @NonNull MaterialTextView tvRouteRateNumber, @NonNull MaterialTextView tvRouteTitle,
      @NonNull ViewPager2 vpRoute) {
    this.rootView = rootView;
    this.borderCenter = borderCenter;
    this.borderEnd = borderEnd;
    this.borderStart = borderStart;
    this.btnBack = btnBack;
    this.btnOpenMap = btnOpenMap;
    this.btnWriteReview = btnWriteReview;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.indicator = indicator;
    this.ivFavorite = ivFavorite;
    this.ivFavoriteMarker = ivFavoriteMarker;
    this.ivMap = ivMap;
    this.ivMarker = ivMarker;
    this.nestedScrollView = nestedScrollView;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rvInterestingPlaces = rvInterestingPlaces;
    this.rvReviews = rvReviews;
    this.tvDescriptionText = tvDescriptionText;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvInterestingPlaces = tvInterestingPlaces;
    this.tvMapTitle = tvMapTitle;
    this.tvReviews = tvReviews;
    this.tvRouteLength = tvRouteLength;
    this.tvRouteLengthKm = tvRouteLengthKm;
    this.tvRouteRate = tvRouteRate;
    this.tvRouteRateNumber = tvRouteRateNumber;
    this.tvRouteTitle = tvRouteTitle;
    this.vpRoute = vpRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form creates the root without container layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the parent, if any, only shapes layout
    // params, and addView below attaches on request; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_routes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutesDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // For example, if both border_end and tv_reviews are missing, border_end is checked first,
      // so its name appears in the error and tv_reviews is never looked up.
      id = R.id.border_center;
      View borderCenter = ViewBindings.findChildViewById(rootView, id);
      if (borderCenter == null) {
        break missingId;
      }

      id = R.id.border_end;
      View borderEnd = ViewBindings.findChildViewById(rootView, id);
      if (borderEnd == null) {
        break missingId;
      }

      id = R.id.border_start;
      View borderStart = ViewBindings.findChildViewById(rootView, id);
      if (borderStart == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_open_map;
      // Each typed assignment casts the found view implicitly, so a view with the right id but a
      // different class fails with ClassCastException rather than the missing-view message.
      MaterialButton btnOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMap == null) {
        break missingId;
      }

      id = R.id.btn_write_review;
      MaterialButton btnWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteReview == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_favorite_marker;
      ImageView ivFavoriteMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteMarker == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // This id is camel case, unlike the others in this method; the lookup uses whatever R.id
      // constant the layout defines, so renaming the id in the layout means changing this line
      // too.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.rv_interesting_places;
      RecyclerView rvInterestingPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvInterestingPlaces == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.tv_description_text;
      MaterialTextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      MaterialTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_interesting_places;
      MaterialTextView tvInterestingPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestingPlaces == null) {
        break missingId;
      }

      id = R.id.tv_map_title;
      MaterialTextView tvMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTitle == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      MaterialTextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tv_route_length;
      MaterialTextView tvRouteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLength == null) {
        break missingId;
      }

      id = R.id.tv_route_length_km;
      MaterialTextView tvRouteLengthKm = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLengthKm == null) {
        break missingId;
      }

      id = R.id.tv_route_rate;
      MaterialTextView tvRouteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteRate == null) {
        break missingId;
      }

      id = R.id.tv_route_rate_number;
      MaterialTextView tvRouteRateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteRateNumber == null) {
        break missingId;
      }

      id = R.id.tv_route_title;
      MaterialTextView tvRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTitle == null) {
        break missingId;
      }

      id = R.id.vp_route;
      // The pager is the last required view, so reaching the return means every lookup in the
      // block found its view.
      ViewPager2 vpRoute = ViewBindings.findChildViewById(rootView, id);
      if (vpRoute == null) {
        break missingId;
      }

      // The root is cast only after all lookups have passed, so a wrong root type surfaces as
      // ClassCastException and not as a missing-view error.
      return new FragmentRoutesDetailBinding((ConstraintLayout) rootView, borderCenter, borderEnd,
          borderStart, btnBack, btnOpenMap, btnWriteReview, guidelineEnd, guidelineStart, indicator,
          ivFavorite, ivFavoriteMarker, ivMap, ivMarker, nestedScrollView, parentLayout,
          progressBar, rvInterestingPlaces, rvReviews, tvDescriptionText, tvDescriptionTitle,
          tvInterestingPlaces, tvMapTitle, tvReviews, tvRouteLength, tvRouteLengthKm, tvRouteRate,
          tvRouteRateNumber, tvRouteTitle, vpRoute);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null; getResourceName turns it into a readable name such as package:id/vp_route.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix, so the exception text names the view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
