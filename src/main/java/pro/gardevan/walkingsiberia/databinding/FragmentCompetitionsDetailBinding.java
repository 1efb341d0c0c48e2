/*
 * Binds the fragment_competitions_detail layout: an ImageView btnBack plus the same kinds of views
 * as the competitions screen (a TabLayout, a MaterialTextView and a ViewPager2) under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves the four
 * children in turn and then returns an immutable, fully populated binding; if any child is
 * missing, it throws a NullPointerException naming the first id it could not resolve.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class FragmentCompetitionsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView tvCompetitions;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCompetitionsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TabLayout tabLayout,
      @NonNull MaterialTextView tvCompetitions, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tabLayout = tabLayout;
    this.tvCompetitions = tvCompetitions;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater call and done separately, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_competitions_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups cover btn_back, tab_layout, tv_competitions and view_pager in that order. Each
    // search stays under rootView, so tv_competitions, also used in fragment_competitions,
    // resolves only to this layout's view.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The ids here are snake-case tab_layout and view_pager, while the competitions binding
      // looks up tabLayout and viewPager for fields with the same names.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_competitions;
      MaterialTextView tvCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitions == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentCompetitionsDetailBinding((ConstraintLayout) rootView, btnBack, tabLayout,
          tvCompetitions, viewPager);
    }
    // id still holds the failed lookup's value, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
