package com.belronor.android.framework.app.weather;

/**
 * One weather alert for a place.
 */
public class WeatherAlert {

    private final AlertType mType;

    public WeatherAlert(final AlertType type) {
        mType = type;
    }

    public AlertType getType() {
        return mType;
    }
}
