/*
 * Fills the panels in order with hourly forecasts from the start of the current hour onward,
 * skipping earlier hours and hours without a local date. Hours are formatted in the place's zone,
 * built from the WeatherInfo's offset and daylight flag, using one of two patterns that
 * DateTimeHelper chooses between. Every update clears all panels first, so panels beyond the last
 * matching hour stay blank.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.weather.HourlyForecast;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.utils.DateTimeHelper;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.ServiceUtils;
import com.belronor.android.framework.utils.StringsHelper;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Shows the hourly forecast from the current hour on, one panel an hour: the hour in the place's
 * time, its icon, its temperature and its chance of precipitation.
 */
class HourlyPanelAdapter extends WeatherViewAdapter {

    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    private static final long HOUR_MILLIS = 3600000L;

    private final Context mContext;
    private final List<View> mPanels;

    HourlyPanelAdapter(final Context context, final List<View> panels) {
        mContext = context;
        mPanels = panels;
    }

    @Override
    public void reset() {
        for (final View panel : mPanels) {
            ((TextView) panel.findViewById(R.id.hourly_hour)).setText("");
            ((TextView) panel.findViewById(R.id.hourly_temp)).setText("");
            ((TextView) panel.findViewById(R.id.hourly_precip)).setText("");
            ((ImageView) panel.findViewById(R.id.hourly_weather_icon)).setImageResource(WSIAppUtilConstants.NO_DATA_ICON_ID);
        }
    }

    @Override
    protected void updateView(final WeatherInfo weatherInfo, final WSIAppSettingsManager settingsManager) {
        reset();
        final WSIMapMeasurementUnitsSettings units = settingsManager.getSettings(WSIMapMeasurementUnitsSettings.class);
        // Built on every update rather than once, because its zone comes from each WeatherInfo.
        final SimpleDateFormat hourFormat = new SimpleDateFormat(DateTimeHelper.chooseFormat(
                R.string.widget_time_hourly_pattern, R.string.widget_time_hourly_pattern_h24, mContext));
        hourFormat.setTimeZone(ServiceUtils.getTimeZone(weatherInfo.getTimeZoneOffset(), weatherInfo.isDaylightSavings()));
        // Integer division drops the minutes and seconds of epoch time. At 1000 × 3600000 +
        // 2832000 ms, which is 47 min 12 s past an hour, the result is 1000 × 3600000, so the
        // forecast for the hour already under way is still shown.
        final long currentHour = System.currentTimeMillis() / HOUR_MILLIS * HOUR_MILLIS;
        int panel = 0;
        for (final HourlyForecast hour : weatherInfo.getHourlyForecasts()) {
            // Once the panels run out, the bound stops filling them, though the loop still walks
            // the remaining forecasts. Entries with a null date are skipped without using up a
            // panel.
            if (panel < mPanels.size() && hour.getValidDateLocal() != null && hour.getValidDateLocal().getTime() >= currentHour) {
                // panel advances only when a forecast is shown, so the panels fill without gaps.
                final View view = mPanels.get(panel++);
                ((TextView) view.findViewById(R.id.hourly_hour)).setText(hourFormat.format(hour.getValidDateLocal()));
                ((TextView) view.findViewById(R.id.hourly_temp)).setText(StringsHelper.getTemperatureString(
                        mContext.getResources(), hour.getTempF(), hour.getTempC(), true, null, units));
                ((TextView) view.findViewById(R.id.hourly_precip)).setText(hour.getPrecipChance() + "%");
                ((ImageView) view.findViewById(R.id.hourly_weather_icon)).setImageResource(ResourceUtils.getDrawableResourceId(
                        WSIAppUtilConstants.WEATHER_ICON_PREFIX + hour.getIconCode(), mContext, WSIAppUtilConstants.NO_DATA_ICON_ID));
            }
        }
    }
}
