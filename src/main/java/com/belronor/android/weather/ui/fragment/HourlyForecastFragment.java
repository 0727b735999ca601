/*
 * Shows the hourly forecast as a list. The adapter wraps the layout's hourly list view together
 * with the skin settings and the number 24, and dialog builders are registered for the hourly
 * screen id.
 */
package com.belronor.android.weather.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.ui.fragment.WeatherFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;
import com.belronor.android.weather.ui.adapter.hourly.HourlyWeatherListAdapter;

public class HourlyForecastFragment extends WeatherFragment {
    @Override
    protected int getLayout() {
        return R.layout.fragment_hourly_forecast;
    }

    @Override
    protected void initDialogBuilders() {
        // Only the provider's builders for this screen are set up here, because the base
        // initDialogBuilders is not called.
        WSIMasterActivityDialogProvider.getInstance(mWsiApp,
                mComponentsProvider, getActivity())
                .initDialogFragmentBuilders(getScreenId());
    }

    @Override
    protected WeatherViewAdapter initWeatherViewAdapter(View content) {
        WeatherAppSkinSettings settings = mWsiApp.getSettingsManager()
                .getSettings(WeatherAppSkinSettings.class);
        // The list view is taken from the content that was just inflated, so this runs only after
        // the layout exists; the cast requires hourly_list to be a ListView.
        HourlyWeatherListAdapter adapter = new HourlyWeatherListAdapter(
                getActivity(), (ListView) content.findViewById(R.id.hourly_list),
                settings, 24);

        return adapter;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.HOURLY;
    }
}
