/*
 * Fills a ten-day row for one day. The weekday name and the short month-and-day come from the
 * forecast's date, and the icon resource name is built from the icon code. High and low are turned
 * into text in the user's measurement units.
 */
package com.belronor.android.weather.ui.adapter.tenday;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.weather.DailyForecast;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.StringsHelper;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.utils.WeatherAppUtilConstants;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fills the summary row of one day: its name and date, icon, high and low.
 */
class DailyWeatherBarDayAdapter {

    private final View mDayBlock;

    DailyWeatherBarDayAdapter(final View dayBlock, final WeatherAppSkinSettings skinSettings) {
        mDayBlock = dayBlock;
    }

    /**
     * The weekday and the month-and-day come from the same date, so they always describe the same
     * day.
     */
    void updateWithData(final DailyForecast forecast, final WSIAppSettingsManager settingsManager) {
        final Context context = mDayBlock.getContext();
        final WSIMapMeasurementUnitsSettings units = settingsManager.getSettings(WSIMapMeasurementUnitsSettings.class);
        ((TextView) mDayBlock.findViewById(R.id.ten_days_day_text)).setText(format("EEEE", forecast));
        ((TextView) mDayBlock.findViewById(R.id.ten_days_daymonth_text)).setText(format("MMM d", forecast));
        ((ImageView) mDayBlock.findViewById(R.id.ten_days_weather_icon)).setImageResource(ResourceUtils.getDrawableResourceId(
                WeatherAppUtilConstants.WEATHER_ICON_PREFIX + forecast.getIconCode(), context, WeatherAppUtilConstants.NO_DATA_ICON_ID));
        ((TextView) mDayBlock.findViewById(R.id.ten_days_high_temp)).setText(StringsHelper.getTemperatureString(
                context.getResources(), forecast.getHighF(), forecast.getHighC(), true, null, units));
        ((TextView) mDayBlock.findViewById(R.id.ten_days_low_temp)).setText(StringsHelper.getTemperatureString(
                context.getResources(), forecast.getLowF(), forecast.getLowC(), true, null, units));
    }

    /**
     * A new formatter is built on each call using the default locale, so "EEEE" gives a weekday
     * name such as "Monday" and "MMM d" gives something like "Jan 5" in that locale.
     */
    private static String format(final String pattern, final DailyForecast forecast) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // The date is always read as in GMT, never in the device's zone; an instant at 00:00 GMT
        // stays on that day even on a device behind GMT, which would otherwise show the day
        // before.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(forecast.getDate());
    }
}
