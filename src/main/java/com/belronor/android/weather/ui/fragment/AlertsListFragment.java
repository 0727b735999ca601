/*
 * Supplies the alerts screen's layout, screen identifier and adapter through WeatherFragment
 * overrides. initWeatherViewAdapter finds the list and the empty text in the inflated content,
 * styles the list dividers from the skin settings, and hands both views to an
 * AlertsListWeatherAdapter together with the navigator and the app. initDialogBuilders registers
 * dialog builders keyed by the same identifier that getScreenId returns.
 */
package com.belronor.android.weather.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.ui.fragment.WeatherFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.app.WeatherApp;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;
import com.belronor.android.weather.ui.adapter.alert.AlertsListWeatherAdapter;

/**
 * AlertsList fragment
 */
public class AlertsListFragment extends WeatherFragment {
  /*                                                                                                                  */
  /* ************************************************************************************************************** */
  /* ************************************************** Override methods ****************************************** */
  /* *********************************************************************************************************** */
  /*                                                                                                                  */

  /* ******************************************************************************************************* */
  /* ************************************** Overrides of WeatherFragment ********************************** */
  /* ***************************************************************************************************** */

  protected DestinationEndPoint getScreenId() {
    // The same value keys the dialog builders set up in initDialogBuilders.
    return DestinationEndPoint.ALERTS;
  }

  protected void initDialogBuilders() {
    WSIMasterActivityDialogProvider.getInstance(mWsiApp, mComponentsProvider, getActivity()).initDialogFragmentBuilders(getScreenId());
  }

  protected int getLayout() {
    return R.layout.fragment_alerts_list;
  }

  /**
   * content is expected to hold both android.R.id.empty and alert_list from fragment_alerts_list,
   * since the found views are cast and used directly.
   */
  protected WeatherViewAdapter initWeatherViewAdapter(View content) {
    TextView emptyView = (TextView) content.findViewById(android.R.id.empty);
    ListView alertsList = (ListView) content.findViewById(R.id.alert_list);
    WeatherAppSkinSettings skinSettings = mWsiApp.getSettingsManager().getSettings(WeatherAppSkinSettings.class);
    // Without skin settings the list keeps its default divider; with them each divider is one
    // pixel high in the table separator colour.
    if (skinSettings != null) {
      alertsList.setDivider(new ColorDrawable(skinSettings.getTableSkin().separatorColor));
      alertsList.setDividerHeight(1);
    }
    // The list shows emptyView whenever its adapter has no rows, and the same view is also handed
    // to the adapter.
    alertsList.setEmptyView(emptyView);
    return new AlertsListWeatherAdapter(alertsList, emptyView, mComponentsProvider.getNavigator(), (WeatherApp) mWsiApp);
  }
}
