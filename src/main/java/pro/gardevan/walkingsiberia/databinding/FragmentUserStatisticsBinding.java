/*
 * Binds a user statistics layout: a chart view, a back image, three buttons, a button toggle
 * group, a chip group with four chips, a progress bar, an included statistic card held as a
 * StatisticCardBinding, and two text views for an empty state and a user name. The inflate
 * overloads inflate R.layout.fragment_user_statistics and pass the root to bind. bind resolves all
 * fifteen children by id in field order, wraps the card through StatisticCardBinding.bind, and
 * throws naming the first id it cannot find. It reuses the same R.id constants as the personal
 * statistics binding, plus btn_back, tv_empty_statistics and tv_user_name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Holds the views of R.layout.fragment_user_statistics. Only bind creates instances, so every
 * public field is non-null.
 */
public final class FragmentUserStatisticsBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AAChartView aaChartView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCalories;

  @NonNull
  public final MaterialButton btnKilometers;

  @NonNull
  public final MaterialButton btnSteps;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipToday;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final Chip chipYear;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a view, built from the subtree under R.id.statistic_card; the
   * card's inner views are reached through its own fields.
   */
  @NonNull
  public final StatisticCardBinding statisticCard;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupChartState;

  @NonNull
  public final MaterialTextView tvEmptyStatistics;

  @NonNull
  public final MaterialTextView tvUserName;

  /**
   * Stores the views and the nested card binding exactly as bind passes them; it performs no
   * lookups or checks.
   */
  private FragmentUserStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull AAChartView
      aaChartView, @NonNull ImageView btnBack, @NonNull MaterialButton btnCalories, @NonNull
      MaterialButton btnKilometers, @NonNull MaterialButton btnSteps, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipMonth, @NonNull Chip chipToday, @NonNull Chip chipWeek, @NonNull Chip
      chipYear, @NonNull ProgressBar progressBar, @NonNull StatisticCardBinding statisticCard,
      @NonNull MaterialButtonToggleGroup toggleGroupChartState, @NonNull MaterialTextView
      tvEmptyStatistics, @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.aaChartView = aaChartView;
    this.btnBack = btnBack;
    this.btnCalories = btnCalories;
    this.btnKilometers = btnKilometers;
    this.btnSteps = btnSteps;
    this.chipGroup = chipGroup;
    this.chipMonth = chipMonth;
    this.chipToday = chipToday;
    this.chipWeek = chipWeek;
    this.chipYear = chipYear;
    this.progressBar = progressBar;
    this.statisticCard = statisticCard;
    this.toggleGroupChartState = toggleGroupChartState;
    this.tvEmptyStatistics = tvEmptyStatistics;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; the parent only provides
    // layout params and addView attaches on request. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserStatisticsBinding bind(@NonNull View rootView) {
    // id names the view being looked up at every step, so a break out of the block reports the
    // right id.
    int id;
    missingId: {
      id = R.id.aa_chart_view;
      AAChartView aaChartView = ViewBindings.findChildViewById(rootView, id);
      if (aaChartView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_calories;
      MaterialButton btnCalories = ViewBindings.findChildViewById(rootView, id);
      if (btnCalories == null) {
        break missingId;
      }

      id = R.id.btn_kilometers;
      MaterialButton btnKilometers = ViewBindings.findChildViewById(rootView, id);
      if (btnKilometers == null) {
        break missingId;
      }

      id = R.id.btn_steps;
      MaterialButton btnSteps = ViewBindings.findChildViewById(rootView, id);
      if (btnSteps == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_month;
      Chip chipMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipMonth == null) {
        break missingId;
      }

      id = R.id.chip_today;
      Chip chipToday = ViewBindings.findChildViewById(rootView, id);
      if (chipToday == null) {
        break missingId;
      }

      id = R.id.chip_week;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.chip_year;
      Chip chipYear = ViewBindings.findChildViewById(rootView, id);
      if (chipYear == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statistic_card;
      // Looked up as a plain View because the card's own children are bound by
      // StatisticCardBinding.bind right after.
      View statisticCard = ViewBindings.findChildViewById(rootView, id);
      if (statisticCard == null) {
        break missingId;
      }
      // Runs before the last three lookups, so if binding the card throws, that exception
      // propagates and toggle_group_chart_state, tv_empty_statistics and tv_user_name are never
      // checked.
      StatisticCardBinding binding_statisticCard = StatisticCardBinding.bind(statisticCard);

      id = R.id.toggle_group_chart_state;
      MaterialButtonToggleGroup toggleGroupChartState = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupChartState == null) {
        break missingId;
      }

      id = R.id.tv_empty_statistics;
      MaterialTextView tvEmptyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStatistics == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException even
      // after all fifteen lookups succeed.
      return new FragmentUserStatisticsBinding((ConstraintLayout) rootView, aaChartView, btnBack,
          btnCalories, btnKilometers, btnSteps, chipGroup, chipMonth, chipToday, chipWeek, chipYear,
          progressBar, binding_statisticCard, toggleGroupChartState, tvEmptyStatistics, tvUserName);
    }
    // Reached only through a break. For example, a tree with every view except tv_user_name fails
    // naming tv_user_name, while one missing both btn_back and tv_user_name names only btn_back,
    // because the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
