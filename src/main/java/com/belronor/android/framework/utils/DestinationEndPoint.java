/*
 * Lists every screen with its configuration string id and whether it needs the control bar and
 * ads, and presents each screen to analytics as a page event. fromStrID maps configuration text to
 * a screen, and WSIAppPanel points at some of these constants.
 */
package com.belronor.android.framework.utils;

import com.belronor.android.framework.app.analytics.IApplicationEvent;
import com.belronor.android.framework.app.settings.skin.SkinColors;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;

/**
 * The application's screens. The string id names a page in the pages configuration; as an
 * analytics event a screen is a page, its id its ordinal and its name its string id.
 */
public enum DestinationEndPoint implements IApplicationEvent {
    INVALID("Invalid", true, false),
    DEFAULT("Default", true, false),
    HOME("Home", true, true),
    HOURLY("Hourly", true, true),
    DAILY("Daily", true, true),
    ALERTS("Alerts", true, true),
    ALERT_DETAILS("AlertDetails", true, true),
    MAP("Map", true, true),
    HEADLINE_MAP("HeadlineMap", false, true),
    HEADLINES("Headlines", true, true),
    RSS("RSS", true, true),
    RSS_DETAILS("RSSDetails", true, true),
    VIDEO("Video", true, true),
    SURVEYS("Surveys", true, true),
    SURVEY_DETAILS("SurveyDetails", true, true),
    REQUEST_LOCATION_FOR_SURVEY("RequestLocationForSurvey", true, true),
    UGC("UGC", true, true),
    UGC_FORM_SUBMISSION("UGCFormSubmission", true, true),
    SETTINGS_OTHER("Settings", true, false),
    SETTINGS_MAP_LAYERS("MapLayersSettings", true, false),
    HELP("Help", true, false),
    HELP_ABOUT("HelpAbout", true, false),
    HELP_DETAILS("HelpDetails", true, false),
    LOCATIONS_ACTIVITY("Locations", false, false),
    LOCATION_SEARCH_ACTIVITY("LocationSearch", false, false);

    /**
     * Every screen reports this same type, so analytics tells screens apart only by id and name.
     */
    private static final int PAGE_EVENT_TYPE = 0;

    private final String mStrID;
    /**
     * Not final: setEventName replaces it, and because each constant is one shared instance, the
     * new name holds app-wide until it is set again.
     */
    private String mEventName;
    private final boolean mControlBarRequired;
    private final boolean mAdvertisingRequired;

    private DestinationEndPoint(final String strID, final boolean controlBarRequired, final boolean advertisingRequired) {
        mStrID = strID;
        mEventName = strID;
        mControlBarRequired = controlBarRequired;
        mAdvertisingRequired = advertisingRequired;
    }

    public String getStrID() {
        return mStrID;
    }

    @Override
    public int getEventID() {
        // The ordinal is the event id, so inserting, removing or reordering constants changes the
        // ids sent for the screens after the change; e.g. MAP is 7 now.
        return ordinal();
    }

    @Override
    public String getEventName() {
        return mEventName;
    }

    @Override
    public void setEventName(final String eventName) {
        mEventName = eventName;
    }

    @Override
    public int getEventType() {
        return PAGE_EVENT_TYPE;
    }

    /**
     * @return the colours of the screen's own header, or null when there are none
     */
    public SkinColors getHeaderSkinSettings(final WeatherAppSkinSettings skinSettings) {
        // The result does not depend on the constant: every screen gets the same header colours
        // from the skin.
        return skinSettings == null ? null : skinSettings.getHeaderSkin();
    }

    public boolean isControlBarRequired() {
        return mControlBarRequired;
    }

    public boolean isAdvertisingRequired() {
        return mAdvertisingRequired;
    }

    /**
     * @return the end point with that string id, or INVALID
     */
    public static DestinationEndPoint fromStrID(final String strID) {
        for (final DestinationEndPoint endPoint : values()) {
            // The match is exact and case-sensitive; a null or unknown id matches nothing, because
            // equals with null is false, and the method returns INVALID.
            if (endPoint.mStrID.equals(strID)) {
                return endPoint;
            }
        }
        return INVALID;
    }
}
