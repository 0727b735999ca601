/*
 * Holds the app's shared constants: Intent action strings and extra keys, integer reason codes,
 * MIME types, image-name prefixes, a no-data placeholder and location timing values. The class has
 * no behaviour; an intent only matches when sender and receiver use the same string, so the string
 * values, not the field names, are what must stay stable. Most action and extra strings share the
 * "wsi.intent.action.framework.app." prefix, with extras under a further ".extra." segment.
 * WSIAppVideoUtils reads VIDEO_MIME_TYPE from here when it builds its view intent.
 */
package com.belronor.android.framework.utils;

import com.ixlatra.android.weather.R;

import java.util.TimeZone;

/**
 * Class which contains application's constants.
 * 
 */
public class WSIAppUtilConstants {

    /**
     * A timestamp of 0 is the marker for "not set", so a real time at the epoch start cannot be
     * told apart from an undefined one.
     */
    public static final long TIME_IS_UNDEFINED = 0;

    /**
     * Refers to the same TimeZone object as WSIAppConstants.GMT rather than creating a second
     * instance.
     */
    public static final TimeZone GMT = WSIAppConstants.GMT;

    /**
     * Prefix only; a full name is formed by appending a suffix, so the trailing underscore belongs
     * to the prefix.
     */
    public static final String WEATHER_ICON_PREFIX = "wx_";

    public static final String SB_IMAGE_PREFIX = "sb_";

    /**
     * Text shown in place of a missing value; unlike its neighbours this field is not final.
     */
    public static String NO_DATA = "-";

    /**
     * Drawable resource id from the generated R class, used as the icon when there is no data.
     */
    public static final int NO_DATA_ICON_ID = R.drawable.wx_86;

    public static final String XML_MIME_TYPE = "text/xml";

    /**
     * The wildcard subtype lets any activity that handles a video type match a view intent built
     * with it.
     */
    public static final String VIDEO_MIME_TYPE = "video/*";

    public static final String PARAM_HEADLINE_ITEM_GEO_OVERLAYS = "headline_item_geo_overlays";

    public static final String PARAM_HEADLINE_ITEM_RASTER_OVERLAYS = "headline_item_raster_overlays";

    /**
     * Computed in int arithmetic and then widened to long: 2 * 60 * 1000 = 120000 ms, which is two
     * minutes and far below the int limit.
     */
    public static final long LOCATION_UPDATE_TIMEOUT = 2 * 60 * 1000; // milliseconds

    /**
     * 30 * 60 * 1000 = 1800000 ms, which is thirty minutes.
     */
    public static final long TIME_TO_CACHE_MOBILE_LOCATION = 30 * 60 * 1000; // milliseconds

    /**
     * A float, the type Android's LocationManager uses for a minimum update distance.
     */
    public static final float MIN_LOCATION_UPDATES_DISTANCE = 1000; // meters

    /**
     * A plain count of attempts, 3, not a time value.
     */
    public static final int OVERRIDE_CONFIG_GET_FAILED_ATTEMPTS = 3;

    public static final String EXTRA_RETURN_RESULT = "wsi.intent.action.framework.app.extra.RETURN_RESULT";

    public static final String EXTRA_INTENT_OBJECT = "wsi.intent.action.framework.app.extra.INTENT_OBJECT";

    public static final String EXTRA_HOME_LOCATION = "wsi.intent.action.framework.app.extra.HOME_LOCATION";

    public static final String EXTRA_TEMP_UNIT = "wsi.intent.action.framework.app.extra.TEMP_UNIT";

    public static final String EXTRA_WEATHER_INFO = "wsi.intent.action.framework.app.extra.WEATHER_INFO";

    public static final String EXTRA_WIDGET_EDIT = "wsi.intent.action.framework.app.extra.EDIT";

    /**
     * Unlike the other extras, this key has no ".extra." segment.
     */
    public static final String WSI_APP_EXTRA_LOCATION = "wsi.intent.action.framework.app.LOCATION";

    public static final String ALERT_VISIBLE_KEY = "wsi.intent.action.framework.app.extra.ALERT_VISIBLE";

    /**
     * A bare key with no namespace prefix, so it has to match exactly the string the widget side
     * puts into the intent.
     */
    public static final String APPLICATION_LAUNCH_FROM_WIDGET_EXTRA = "application_launch_from_widget";

    public static final String EXTRA_REASON = "wsi.intent.action.framework.app.extra.REASON";

    /**
     * Reason codes sent under EXTRA_REASON are compared as ints, so the four values 9 to 12 must
     * stay distinct. They are not in declaration order.
     */
    public static final int EXTRA_REASON_DISCONNECTED = 10;

    public static final int EXTRA_REASON_STATION_NOT_CONFIGURED = 11;

    public static final int EXTRA_REASON_SB_OR_WIDGET_DISABLED = 9;

    public static final int EXTRA_REASON_UNKNOWN = 12;
    
    public static final String ACTION_LAUNCH_INIT_SCREEN_FOR_RESULT = "wsi.intent.action.framework.app.LAUNCH_INIT_SCREEN_FOR_RESULT";

    public static final String ACTION_LAUNCH_INIT_SCREEN = "wsi.intent.action.framework.app.LAUNCH_INIT_SCREEN";

    public static final String ACTION_GPS_FEATURE_DEACTIVATED = "wsi.intent.action.framework.app.GPS_FEATURE_DEACTIVATED";

    public static final String ACTION_GPS_FEATURE_ACTIVATED = "wsi.intent.action.framework.app.GPS_FEATURE_ACTIVATED";

    /**
     * Not a complete action. A suffix is appended to this prefix to build each per-widget
     * configure action.
     */
    public static final String ACTION_CONFIGURE_WIDGET_PREFIX = "wsi.intent.action.framework.app.CONFIGURE_WIDGET_";

    public static final String WSI_ACTION_CANCEL_UPDATES = "wsi.intent.action.framework.app.CANCEL_UPDATES";

    public static final String WSI_APP_ACTION_EXTERNAL_COMPONENT_CONFIG_CHANGED = "wsi.intent.action.framework.app.CONFIG_CHANGED";

    public static final String WSI_APP_ACTION_MOBILE_LOCATION_CHANGED = "wsi.intent.action.framework.app.MOBILE_LOCATION_CHANGED";

    public static final String WSI_APP_ACTION_CURRENT_LOCATION_CHANGED = "wsi.intent.action.framework.app.CURRENT_LOCATION_CHANGED";

    public static final String WSI_APP_ACTION_HOME_LOCATION_CHANGED = "wsi.intent.action.framework.app.HOME_LOCATION_CHANGED";

    public static final String WSI_APP_ACTION_MOBILE_LOCATION_UPDATE_FAILED = "wsi.intent.action.framework.app.MOBILE_LOCATION_UPDATE_FAILED";

    public static final String WSI_APP_ACTION_FORECAST_DATA_UPDATED = "wsi.intent.action.framework.app.FORECAST_DATA_UPDATED";

    public static final String WSI_APP_ACTION_HS_DATA_UPDATED = "wsi.intent.action.framework.app.HS_DATA_UPDATED";

    public static final String WSI_APP_ACTION_MRSS_DATA_UPDATED = "wsi.intent.action.framework.app.MRSS_DATA_UPDATED";

    public static final String WSI_APP_ACTION_RSS_DATA_UPDATED = "wsi.intent.action.framework.app.RSS_DATA_UPDATED";

    public static final String WSI_APP_ACTION_UPDATE_WEATHER_FORECAST_DATA_FOR_CURRENT_LOCATION = "wsi.intent.action.framework.app.UPDATE_WEATHER_FORECAST_DATA_FOR_CURRENT_LOCATION";

    public static final String WSI_APP_ACTION_UPDATE_WEATHER_FORECAST_DATA_FOR_HOME_LOCATION = "wsi.intent.action.framework.app.UPDATE_WEATHER_FORECAST_DATA_FOR_HOME_LOCATION";

    public static final String WSI_APP_ACTION_UPDATE_HS_DATA = "wsi.intent.action.framework.app.UPDATE_HS_DATA";

    public static final String WSI_APP_ACTION_UPDATE_MRSS_DATA = "wsi.intent.action.framework.app.UPDATE_MRSS_DATA";

    public static final String WSI_APP_ACTION_UPDATE_RSS_DATA = "wsi.intent.action.framework.app.UPDATE_RSS_DATA";

    public static final String WSI_APP_ACTION_START_HS_DATA_UPDATES = "wsi.intent.action.framework.app.START_HS_DATA_UPDATES";

    public static final String WSI_APP_ACTION_START_MRSS_DATA_UPDATES = "wsi.intent.action.framework.app.START_MRSS_DATA_UPDATES";

    /**
     * The field name has a double underscore but the action string has a single one; receivers
     * only see the string.
     */
    public static final String WSI_APP_ACTION_START_RSS_DATA__UPDATES = "wsi.intent.action.framework.app.START_RSS_DATA_UPDATES";

    public static final String WSI_APP_ACTION_STOP_HS_DATA_UPDATES = "wsi.intent.action.framework.app.STOP_HS_DATA_UPDATES";

    public static final String WSI_APP_ACTION_STOP_MRSS_DATA_UPDATES = "wsi.intent.action.framework.app.STOP_MRSS_DATA_UPDATES";

    /**
     * As with the start action, the double underscore is only in the field name and not in the
     * string value.
     */
    public static final String WSI_APP_ACTION_STOP_RSS_DATA__UPDATES = "wsi.intent.action.framework.app.STOP_RSS_DATA_UPDATES";

    public static final String WSI_APP_ACTION_PERFORM_HEADLINES_UPDATE = "wsi.intent.action.framework.app.PERFORM_HEADLINES_UPDATE";

    /**
     * The string value leaves out the "ON_" that appears in the field name.
     */
    public static final String WSI_APP_ACTION_ON_WIDGET_ENABLED = "wsi.intent.action.framework.app.WIDGET_ENABLED";

    public static final String WSI_APP_ACTION_ON_WIDGET_DISABLED = "wsi.intent.action.framework.app.WIDGET_DISABLED";

    public static final String WSI_APP_ACTION_ON_EXTERNAL_COMPONENT_ENABLED = "wsi.intent.action.framework.app.EXTERNAL_COMPONENT_ENABLED";

    public static final String WSI_APP_ACTION_ON_ALL_EXTERNAL_COMPONENTS_DISABLED = "wsi.intent.action.framework.app.ALL_EXTERNAL_COMPONENTS_DISABLED";

    public static final String WSI_APP_ACTION_ON_STATUS_BAR_NOTIFICATIONS_ENABLED = "wsi.intent.action.framework.app.STATUS_BAR_NOTIFICATIONS_ENABLED";

    public static final String WSI_APP_ACTION_ON_STATUS_BAR_NOTIFICATIONS_DISABLED = "wsi.intent.action.framework.app.STATUS_BAR_NOTIFICATIONS_DISABLED";

    public static final String WSI_APP_ACTION_UPDATE_EXTERNAL_COMPONENT = "wsi.intent.action.framework.app.UPDATE_EXTERNAL_COMPONENT";

    /**
     * The string names an external-component update rather than the status bar, so matching
     * depends on this value and not on the field name.
     */
    public static final String WSI_APP_ACTION_UPDATE_STATUS_BAR_WITH_LIGHTNING_PUSH_NOTIFICATION = "wsi.intent.action.framework.app.UPDATE_EXTERNAL_COMPONENT_WITH_LIGHTNING_PUSH_NOTIFICATION";

    /**
     * Like the lightning action, the value uses the external-component wording, with a
     * precipitation suffix.
     */
    public static final String WSI_APP_ACTION_UPDATE_STATUS_BAR_WITH_PRECIPITATION_PUSH_NOTIFICATION = "wsi.intent.action.framework.app.UPDATE_EXTERNAL_COMPONENT_WITH_PRECIPITATION_PUSH_NOTIFICATION";

    public static final String WSI_APP_ACTION_ON_USER_STARTS_APPLICATION = "wsi.intent.action.framework.app.USER_STARTS_APPLICATION";

    public static final String WSI_APP_ACTION_ON_USER_STOPS_APPLICATION = "wsi.intent.action.framework.app.USER_STOPS_APPLICATION";

    public static final String WSI_APP_ACTION_UPDATE_GPS_LOCATION = "wsi.intent.action.framework.app.UPDATE_GPS_LOCATION";

    public static final String WSI_APP_ACTION_CONTINUE_SCHEDULE = "wsi.intent.action.framework.app.CONTINUE_SCHEDULE";

    public static final String ACTION_LOCATION_DETERMINATION = "wsi.intent.action.framework.app.LOCATION_DETERMINATION";

    public static final String ACTION_LOCATION_DETERMINATION_TIMEOUT = "wsi.intent.action.framework.app.LOCATION_DETERMINATION_TIMEOUT";

    public static final String ACTION_GPS_UPDATED = "wsi.intent.action.framework.app.GPS_UPDATED";

    public static final String ACTION_STATION_CONFIGURED = "wsi.intent.action.framework.app.STATION_CONFIGURED";

    public static final String ACTION_STATION_NOT_CONFIGURED = "wsi.intent.action.framework.app.STATION_NOT_CONFIGURED";

    public static final String ACTION_NOTIFICATION_ACKNOWLEDGE_ALERT = "wsi.intent.action.framework.app.ACKNOWLEDGE_ALERT";

    public static final String ACTION_NOTIFICATION_ACKNOWLEDGE_PUSH_EVENT = "wsi.intent.action.framework.app.ACKNOWLEDGE_PUSH_EVENT";

    /**
     * The lightning and precipitation acknowledge actions are separate strings from the general
     * push-event one, so a receiver must register for each one it handles.
     */
    public static final String ACTION_NOTIFICATION_ACKNOWLEDGE_LIGHTNING_PUSH_EVENT = "wsi.intent.action.framework.app.ACKNOWLEDGE_LIGHTNING_PUSH_EVENT";

    public static final String ACTION_NOTIFICATION_ACKNOWLEDGE_PRECIPITATION_PUSH_EVENT = "wsi.intent.action.framework.app.ACKNOWLEDGE_PRECIPITATION_PUSH_EVENT";

}
