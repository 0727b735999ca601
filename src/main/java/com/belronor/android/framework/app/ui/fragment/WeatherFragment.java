/*
 * Ties a screen's adapter to the weather provider for the span between onStart and onStop. The
 * adapter is made while the view is created and the listener is registered on start. Every update,
 * including the first one pushed by hand, goes through the adapter, which clears the view on null.
 */
package com.belronor.android.framework.app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.weather.WeatherDataUpdatesListener;
import com.belronor.android.framework.app.weather.WeatherInfo;

/**
 * A screen that shows the current place's weather through its {@link WeatherViewAdapter}: the
 * weather held when the screen starts, then every update while it shows.
 */
public abstract class WeatherFragment extends WSIAppFragment implements WeatherDataUpdatesListener {

    private WeatherViewAdapter mWeatherViewAdapter;

    protected abstract WeatherViewAdapter initWeatherViewAdapter(View content);

    protected WeatherViewAdapter getWeatherViewAdapter() {
        return mWeatherViewAdapter;
    }

    @Override
    protected void initializeContent(final LayoutInflater inflater, final View content) {
        super.initializeContent(inflater, content);
        // Made during onCreateView, so it exists before onStart first feeds it.
        mWeatherViewAdapter = initWeatherViewAdapter(content);
    }

    @Override
    public void onStart() {
        super.onStart();
        mWsiApp.getWeatherDataProvider().registerWeatherDataUpdatesListener(this);
        // Without this call the view would stay as laid out until the provider's next update.
        onWeatherDataUpdated(mWsiApp.getWeatherDataProvider().getWeatherInfoForLocation(
                mWsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).getCurrentLocation(), true));
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no update reaches the adapter once the screen has
        // stopped.
        mWsiApp.getWeatherDataProvider().unregisterWeatherDataUpdatesListener(this);
        super.onStop();
    }

    @Override
    public void onWeatherDataUpdated(final WeatherInfo weatherInfo) {
        mWeatherViewAdapter.update(weatherInfo, mWsiApp.getSettingsManager());
    }
}
