/*
 * Writes a day's eight detail strings into matching text views and can blank them all. VALUE_IDS
 * and the values array in updateWithData are parallel lists, matched by position.
 */
package com.belronor.android.weather.ui.adapter.tenday;

import android.view.View;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.weather.DailyForecast;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;

/**
 * Fills the details of one day: sun and moon times, moon phase, UV index, and the day's and
 * evening's phrases.
 */
class DailyWeatherDetailsDayAdapter {

    /**
     * Order must match the values array in updateWithData: index 2 is the UV index in both, and
     * swapping entries would put values under the wrong labels.
     */
    private static final int[] VALUE_IDS = {R.id.daily_details_value_sunrise, R.id.daily_details_value_sunset,
        R.id.daily_details_value_uv_index, R.id.daily_details_value_moonrise, R.id.daily_details_value_moonset,
        R.id.daily_details_value_moonphase, R.id.daily_details_value_day_phrase, R.id.daily_details_value_evening_phrase};

    private final View mDetails;

    DailyWeatherDetailsDayAdapter(final View details, final WeatherAppSkinSettings skinSettings) {
        mDetails = details;
    }

    void updateWithData(final DailyForecast forecast, final WSIAppSettingsManager settingsManager) {
        final String[] values = {forecast.getSunrise(), forecast.getSunset(), forecast.getUvIndex(), forecast.getMoonrise(),
            forecast.getMoonset(), forecast.getMoonPhase(), forecast.getDayPhrase(), forecast.getEveningPhrase()};
        // Iterates over VALUE_IDS.length, which equals the eight entries in values.
        for (int i = 0; i < VALUE_IDS.length; i++) {
            ((TextView) mDetails.findViewById(VALUE_IDS[i])).setText(values[i]);
        }
    }

    /**
     * Sets each field to an empty string, so no text from the previous day is left in the details.
     */
    void reset() {
        for (final int id : VALUE_IDS) {
            ((TextView) mDetails.findViewById(id)).setText("");
        }
    }
}
