/*
 * Fills one row of the hourly table from a HourlyForecast. The hour is shown in the place's time
 * zone, using one of two configured patterns. The icon comes from a drawable resource whose name
 * is the weather-icon prefix plus the forecast's icon code. Temperature and wind speed follow the
 * user's measurement units.
 */
package com.belronor.android.weather.ui.adapter.hourly;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.weather.HourlyForecast;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.utils.DateTimeHelper;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.StringsHelper;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.utils.WeatherAppUtilConstants;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Fills one row of the hourly table: the hour in the place's time, icon, conditions,
 * temperature, chance of precipitation and wind.
 */
class HourlyWeatherHourAdapter {

    private final View mRow;

    /**
     * skinSettings is accepted but not stored; only the row view is kept.
     */
    HourlyWeatherHourAdapter(final View row, final WeatherAppSkinSettings skinSettings) {
        mRow = row;
    }

    void updateWithData(final HourlyForecast forecast, final WSIAppSettingsManager settingsManager, final TimeZone timeZone) {
        final Context context = mRow.getContext();
        final WSIMapMeasurementUnitsSettings units = settingsManager.getSettings(WSIMapMeasurementUnitsSettings.class);
        // chooseFormat picks one of two string resources by context, one of them marked h24; a new
        // formatter is built on every call.
        final SimpleDateFormat hourFormat = new SimpleDateFormat(DateTimeHelper.chooseFormat(
                R.string.widget_time_hourly_pattern, R.string.widget_time_hourly_pattern_h24, context));
        // Setting the zone makes the hour read in the given time zone rather than the device's.
        hourFormat.setTimeZone(timeZone);
        text(R.id.hourly_list_row_hour, hourFormat.format(forecast.getValidDateLocal()));
        ((ImageView) mRow.findViewById(R.id.hourly_list_row_weather_icon)).setImageResource(ResourceUtils.getDrawableResourceId(
                WeatherAppUtilConstants.WEATHER_ICON_PREFIX + forecast.getIconCode(), context, WeatherAppUtilConstants.NO_DATA_ICON_ID));
        text(R.id.hourly_list_row_conditions, forecast.getWeather());
        text(R.id.hourly_list_row_temp, StringsHelper.getTemperatureString(context.getResources(), forecast.getTempF(),
                forecast.getTempC(), true, null, units));
        // The chance is shown as a number followed by a percent sign, for example 40 becomes
        // "40%".
        text(R.id.hourly_list_row_precip, forecast.getPrecipChance() + "%");
        // TextUtils.isEmpty is true for null as well as for "", so the speed then stands alone;
        // otherwise the direction comes first, as in "NW " followed by the speed.
        text(R.id.hourly_list_row_wind, (TextUtils.isEmpty(forecast.getWndDirCardinal()) ? "" : forecast.getWndDirCardinal() + " ")
                + StringsHelper.getSpeedString(context.getResources(), forecast.getWndSpdMph(), true, units));
    }

    /**
     * Every id passed in must name a TextView inside mRow, or the cast fails.
     */
    private void text(final int id, final String text) {
        ((TextView) mRow.findViewById(id)).setText(text);
    }
}
