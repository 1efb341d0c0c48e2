/*
 * Binds the routes screen layout, whose root is a swipe-to-refresh container, to typed fields so
 * callers reach its views without their own id lookups. Callers either inflate, which creates the
 * layout and then hands the root to bind, or call bind on an existing root. bind looks up every
 * required id in a fixed order, wraps the statistic card in its own nested binding, and builds the
 * instance only after all lookups succeed. The first missing id ends the lookups and is reported
 * by resource name in a NullPointerException.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * binding exists.
 */
public final class FragmentRoutesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final ImageView btnStatistic;

  @NonNull
  public final TextInputLayout etChooseCity;

  @NonNull
  public final MaterialAutoCompleteTextView etChooseCityText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRoutes;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the card's inner views through
   * this object.
   */
  @NonNull
  public final StatisticCardBinding statisticCard;

  /**
   * Refers to the same object as rootView, because bind gets it by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView tvBellIndicator;

  @NonNull
  public final MaterialTextView tvEmptyRoutesList;

  private FragmentRoutesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView btnNotification, @NonNull ImageView btnStatistic,
      @NonNull TextInputLayout etChooseCity, @NonNull MaterialAutoCompleteTextView etChooseCityText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRoutes,
      @NonNull StatisticCardBinding statisticCard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView tvBellIndicator,
      @NonNull MaterialTextView tvEmptyRoutesList) {
    this.rootView = rootView;
    this.btnNotification = btnNotification;
    this.btnStatistic = btnStatistic;
    this.etChooseCity = etChooseCity;
    this.etChooseCityText = etChooseCityText;
    this.progressBar = progressBar;
    this.rvRoutes = rvRoutes;
    this.statisticCard = statisticCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBellIndicator = tvBellIndicator;
    this.tvEmptyRoutesList = tvEmptyRoutesList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params;
    // attaching happens below only on request, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_notification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_statistic;
      ImageView btnStatistic = ViewBindings.findChildViewById(rootView, id);
      if (btnStatistic == null) {
        break missingId;
      }

      id = R.id.et_choose_city;
      TextInputLayout etChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (etChooseCity == null) {
        break missingId;
      }

      id = R.id.et_choose_city_text;
      MaterialAutoCompleteTextView etChooseCityText = ViewBindings.findChildViewById(rootView, id);
      if (etChooseCityText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_routes;
      RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutes == null) {
        break missingId;
      }

      id = R.id.statistic_card;
      // Taken as a plain View because StatisticCardBinding.bind receives the card's root view and
      // binds the card's inner views itself.
      View statisticCard = ViewBindings.findChildViewById(rootView, id);
      if (statisticCard == null) {
        break missingId;
      }
      StatisticCardBinding binding_statisticCard = StatisticCardBinding.bind(statisticCard);

      // This cast runs before the last two lookups, so a root that is not a SwipeRefreshLayout
      // throws ClassCastException before tv_bell_indicator or tv_empty_routes_list is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_bell_indicator;
      MaterialTextView tvBellIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBellIndicator == null) {
        break missingId;
      }

      id = R.id.tv_empty_routes_list;
      MaterialTextView tvEmptyRoutesList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRoutesList == null) {
        break missingId;
      }

      return new FragmentRoutesBinding((SwipeRefreshLayout) rootView, btnNotification, btnStatistic,
          etChooseCity, etChooseCityText, progressBar, rvRoutes, binding_statisticCard,
          swipeRefreshLayout, tvBellIndicator, tvEmptyRoutesList);
    }
    // id still holds the id of the failed lookup. For example, if rv_routes is absent, the break
    // skips the return and getResourceName yields a name like package:id/rv_routes for the
    // message. The String and the block label may share a name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
