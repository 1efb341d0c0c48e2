/*
 * Binds the statistics screen layout, rooted in a ConstraintLayout, to its back button, tab strip,
 * title text and pager. inflate creates the layout and passes its root to bind, which looks up the
 * four ids in order and builds the binding only when all are found. The first missing id is named
 * in a NullPointerException.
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

public final class FragmentStatisticsBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView btnBack;

	/**
	 * The binding exposes the tab strip and the pager separately and does not link them itself.
	 */
	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final MaterialTextView tvStatistics;

	@NonNull
	public final ViewPager2 viewPager;

	private FragmentStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
			@NonNull TabLayout tabLayout, @NonNull MaterialTextView tvStatistics,
			@NonNull ViewPager2 viewPager) {
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.tabLayout = tabLayout;
		this.tvStatistics = tvStatistics;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params here, and attaching happens through addView
		// below, so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentStatisticsBinding bind(@NonNull View rootView) {
		// Each lookup records its id so the error can name the first missing view.
		int id;
		missingId: {
			id = R.id.btn_back;
			ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
			if (btnBack == null) {
				break missingId;
			}

			id = R.id.tabLayout;
			TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
			if (tabLayout == null) {
				break missingId;
			}

			id = R.id.tv_statistics;
			MaterialTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
			if (tvStatistics == null) {
				break missingId;
			}

			// This is the last lookup; if tabLayout and viewPager are both absent, tabLayout is
			// reported because it is checked first.
			id = R.id.viewPager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) {
				break missingId;
			}

			// The root is cast only after all four lookups succeed, so a wrong root type shows up
			// as ClassCastException, not as a missing-view error.
			return new FragmentStatisticsBinding((ConstraintLayout) rootView, btnBack, tabLayout,
					tvStatistics, viewPager);
		}
		// id still holds the id that failed, and getResourceName turns it into a name such as
		// package:id/viewPager for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
