/*
 * Fills a fixed list of panel views from a WeatherInfo's daily forecasts. Every panel is cleared
 * first, so a panel without data shows blanks and the no-data icon. Panel i shows forecast i + 1,
 * so forecast 0 is never shown. Temperatures are formatted by StringsHelper in the user's
 * measurement units. Each icon is looked up by name from a prefix plus the forecast's icon code,
 * with the no-data icon as the fallback.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.weather.DailyForecast;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.StringsHelper;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows the first days of the daily forecast, one panel a day: the day, its icon, its high and
 * low, and its chance of precipitation.
 */
class DailyPanelAdapter extends WeatherViewAdapter {

    private final Context mContext;
    private final List<View> mPanels;
    private final SimpleDateFormat mDayFormat = new SimpleDateFormat("EEE", Locale.getDefault());

    DailyPanelAdapter(final Context context, final List<View> panels) {
        mContext = context;
        mPanels = panels;
        // Weekday names are worked out in GMT, not the device's zone. Without this, a date at
        // 00:00 GMT would show as the previous day on a device west of GMT.
        mDayFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public void reset() {
        for (final View panel : mPanels) {
            ((TextView) panel.findViewById(R.id.daily_panel_day)).setText("");
            ((TextView) panel.findViewById(R.id.daily_panel_temp)).setText("");
            ((TextView) panel.findViewById(R.id.daily_panel_precip)).setText("");
            ((ImageView) panel.findViewById(R.id.daily_panel_weather_icon)).setImageResource(WSIAppUtilConstants.NO_DATA_ICON_ID);
        }
    }

    @Override
    protected void updateView(final WeatherInfo weatherInfo, final WSIAppSettingsManager settingsManager) {
        // Clearing first means a panel whose day is missing shows blanks rather than the data it
        // showed before.
        reset();
        final WSIMapMeasurementUnitsSettings units = settingsManager.getSettings(WSIMapMeasurementUnitsSettings.class);
        for (int i = 0; i < mPanels.size(); i++) {
            // With three panels, forecasts 1, 2 and 3 are shown. get throws if the list holds
            // fewer than panels + 1 entries, while a null entry only leaves its panel blank.
            final DailyForecast day = weatherInfo.getDailyForecasts().get(i + 1);
            if (day != null) {
                final View panel = mPanels.get(i);
                ((TextView) panel.findViewById(R.id.daily_panel_day)).setText(mDayFormat.format(day.getDate()));
                ((TextView) panel.findViewById(R.id.daily_panel_temp)).setText(
                        StringsHelper.getTemperatureString(mContext.getResources(), day.getHighF(), day.getHighC(), true, null, units)
                                + " / " + StringsHelper.getTemperatureString(mContext.getResources(), day.getLowF(), day.getLowC(), true, null, units));
                ((TextView) panel.findViewById(R.id.daily_panel_precip)).setText(day.getPrecipChance() + "%");
                ((ImageView) panel.findViewById(R.id.daily_panel_weather_icon)).setImageResource(ResourceUtils.getDrawableResourceId(
                        WSIAppUtilConstants.WEATHER_ICON_PREFIX + day.getIconCode(), mContext, WSIAppUtilConstants.NO_DATA_ICON_ID));
            }
        }
    }
}
