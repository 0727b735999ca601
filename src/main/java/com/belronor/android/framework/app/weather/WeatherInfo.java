/*
 * Gathers everything one fetch returned for a place. The parser fills the package-private fields
 * during a single parse, and WeatherDataProvider then stamps mUpdateTime and caches the object for
 * callers to read. Apart from the notification list, the getters return the live collections
 * rather than copies, so a caller that changes them changes the cached weather for every other
 * reader.
 */
package com.belronor.android.framework.app.weather;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The weather of one place: the conditions now, the hourly and daily forecasts and the alerts in
 * force, with the place's offset from GMT.
 */
public class WeatherInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    WeatherForecastObservation mCurrentForecastObs;
    final List<HourlyForecast> mHourlyForecasts = new ArrayList<HourlyForecast>();
    /**
     * A TreeMap keeps the days ordered by day number whatever order the Daily elements came in; a
     * repeated day number replaces the earlier day.
     */
    final SortedMap<Integer, DailyForecast> mDailyForecasts = new TreeMap<Integer, DailyForecast>();
    final List<WeatherAlert> mWeatherAlerts = new ArrayList<WeatherAlert>();
    float mTimeZoneOffset;
    boolean mDaylightSavings;
    /**
     * Milliseconds since the epoch when the fetch finished; it stays 0 until load sets it.
     */
    long mUpdateTime;

    /**
     * @return the conditions now, or null
     */
    public WeatherForecastObservation getCurrentForecastObs() {
        return mCurrentForecastObs;
    }

    /**
     * @return the hourly forecasts in time order
     */
    public List<HourlyForecast> getHourlyForecasts() {
        return mHourlyForecasts;
    }

    /**
     * @return the daily forecasts by day number, 1 being today
     */
    public SortedMap<Integer, DailyForecast> getDailyForecasts() {
        return mDailyForecasts;
    }

    /**
     * @return the alerts in force, latest received first, never null
     */
    public List<WeatherAlert> getWeatherAlerts() {
        return mWeatherAlerts;
    }

    /**
     * @return the alerts that the status bar tells of: those that are not mere statements
     */
    public List<WeatherAlert> getWeatherAlertsWithNotificationRequired() {
        // Builds a new list on each call, in the order of mWeatherAlerts, so changing it leaves
        // the cached alerts untouched.
        final List<WeatherAlert> alerts = new ArrayList<WeatherAlert>();
        for (final WeatherAlert alert : mWeatherAlerts) {
            if (alert.getType() != AlertType.STATEMENT) {
                alerts.add(alert);
            }
        }
        return alerts;
    }

    /**
     * @return the place's standard offset from GMT, in hours
     */
    public float getTimeZoneOffset() {
        return mTimeZoneOffset;
    }

    public boolean isDaylightSavings() {
        return mDaylightSavings;
    }
}
