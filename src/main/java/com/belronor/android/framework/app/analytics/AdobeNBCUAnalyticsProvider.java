/*
 * Sends page views and link actions from the app to Adobe Mobile analytics, filling each request's
 * context map with device, app, station, visit and page data. The constructor reads configuration
 * and calls init, which loads preferences, builds the static tables that map event IDs to page
 * names and updates the stored visit counters. It then builds a global map that buildDic copies
 * into every page map. Navigation callbacks go through trackState, which looks up page names by
 * event ID, chooses between an Adobe state call and an action call, and remembers the last tracked
 * page and action. That memory lets the location, settings and legend events be reported against
 * the page shown before them. Visit count, last visit day and previous page persist in default
 * shared preferences under keys prefixed with sTAG.
 */
package com.belronor.android.framework.app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.ui.navigation.Navigator.NavigationAction;
import com.belronor.android.framework.map.settings.ConfigParameters;
import com.belronor.android.framework.utils.DestinationEndPoint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances share the static preference handle and lookup tables, but each instance keeps its own
 * previous-page and previous-action state.
 */
public class AdobeNBCUAnalyticsProvider implements IAnalyticsProvider
{
    /**
     * Fixed labels written into context maps as page names, transition names and link module
     * names; lowercase and capitalised variants are sent as different values.
     */
    static final String ABOUT = "about";
    static final String BOTTOM_NAV = "Bottom Nav";
    static final String CONTENT_WELL = "Content Well";
    static final String CURRENT_WEATHER = "current weather";
    static final String DAILY_FORECAST = "daily forecast";
    /**
     * These three values are never sent; prefixed with sTAG they form the shared-preference keys
     * for the last visit day, the previous page name and the visit count.
     */
    static final String DATE_VISITED = "dateVisited";
    static final String FORECASE_TAP = "Forecast Tap";
    static final String FORECAST_TAP = "forecast tap";
    static final String HEADLINE = "headline";
    static final String HELP = "help";
    static final String HELP_HELP_LANDING = "help: help landing";
    static final String HELP_LANDING = "Help Landing";
    static final String MAP_MAIN_MAP = "map: main map";
    static final String NEWS_LANDING = "news: landing";
    static final String PREVIOUS_PAGE = "previousPage";
    static final String TENDAY_FORECAST = "10 day: 10 day forecast";
    static final String TIMES_VISITED = "timesVisted";
    static final String TOP_NAV = "Top Nav";

    /**
     * Also the prefix of every stored metric key, so changing it starts the visit counters and the
     * previous page over.
     */
    protected static String sTAG = "AdobeNBCUAnalyticsProvider";
    /**
     * -1 means no page has yet been tracked by trackState, and until that changes transition
     * events are dropped.
     */
    private int mPreviousEventID = -1;
    /**
     * Last action handled by trackState, used to turn a NONE action on the daily popup into
     * OPEN_DAY_DETAIL after a day click on the map.
     */
    private NavigationAction mPreviousAction = NavigationAction.NONE;
    /**
     * Context map of the current request: replaced by buildDic for each page and cleared in place
     * before actions, so it holds only the last request.
     */
    public Map<String, Object> mPageDic = new HashMap<String, Object>();
    private final WSIApp mWxApp;
    /**
     * Both static tables are filled once in init and keyed by event ID; sEventNames gives page
     * names and sTransition gives a transition label.
     */
    private static SparseArray<AdobePageNames> sEventNames;
    private static SparseArray<String> sTransition;
    private final String mAppVersion;
    private final String mAppPackage;
    private final String mStationName;
    private final String mServerLower;
    private final String mBusinessUnit;
    private String mStationSuite;
    private String mVideoProgram;
    /**
     * Values common to every page view; buildDic copies this map first, so page values written
     * afterwards override any shared key.
     */
    private Map<String, Object> mGlobalDic;

    /**
     * Throws NullPointerException when parameters is null. init runs before the fields are set
     * because it uses only its argument, and it must run before any tracking since it creates the
     * preference handle the metric methods read.
     */
    public AdobeNBCUAnalyticsProvider(ConfigParameters parameters, WSIApp weatherApp) throws NullPointerException
    {
        if (parameters == null)
        {
            throw new NullPointerException("Failed to instantiate the Omniture Analytics Provider as the argument 'parameters' is null");
        }

        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "AdobeNBCUAnalyicsProvider:");
        }

        init(weatherApp);

        mAppVersion = weatherApp.getAppVersion();
        mAppPackage = weatherApp.getAppPackage();

        mWxApp = weatherApp;

        // The Adobe SDK needs its context before any tracking call; the app package serves as the
        // user identifier.
        Config.setContext(weatherApp.getApplicationContext());  //NOSONAR
        Config.setUserIdentifier(mAppPackage);  //NOSONAR
        Config.setDebugLogging(AppConfigInfo.DEBUG);  //NOSONAR

        mStationName = parameters.get("StationName");
        mServerLower = parameters.get("Server");
        mBusinessUnit = parameters.get("BusinessUnit");

        // These are optional:
        try
        {
            // Any exception from looking up the optional key is swallowed, leaving the field null
            // so the default below applies.
            mStationSuite = parameters.get("StationSuite");
        }
        catch (Exception e){}

        if (TextUtils.isEmpty(mStationSuite))
        {
            mStationSuite = "nbcuotsweatherdev";
        }

        try
        {
            mVideoProgram = parameters.get("VideoProgram");
        }
        catch (Exception e){}

        if (TextUtils.isEmpty(mVideoProgram))
        {
            // Example: station name "X" with no VideoProgram gives "X WSI"; a missing station name
            // gives "null WSI".
            mVideoProgram = mStationName + " WSI";
        }

        mGlobalDic = new HashMap<String, Object>();
        mGlobalDic.put ("c64", Build.MODEL);
        mGlobalDic.put ("c65", "Android");
        mGlobalDic.put ("c66", mAppVersion);
        mGlobalDic.put ("c67", "Android " + Build.VERSION.RELEASE);
        // Every page view built from this map carries event1; action requests clear the map or
        // replace this key.
        mGlobalDic.put ("event", "event1");
        putTo(SERVER_LOWER_KEYS, mServerLower, mGlobalDic);
        putTo(STATION_NAME_KEYS, mStationName, mGlobalDic);
        putTo(BUSINESS_UNIT_KEYS, mBusinessUnit, mGlobalDic);
        putTo(DIVISON_KEYS, "nbc", mGlobalDic);
        putTo(NOT_SPONSORED_KEYS, "page not sponsored", mGlobalDic);
        putTo(SITE_CATALYST_KEYS, "D=s_vi", mGlobalDic);

        Log.i (sTAG, "AdobeNBCUAnalyticsProvider :: user " + Config.getUserIdentifier());
    }

    /**
     * Writes the same value under each key of the array, replacing any earlier value for those
     * keys.
     */
    private static void putTo(String[] array, Object value, Map<String, Object> dictionary)
    {
        for (String key : array)
        {
            dictionary.put (key, value);
        }
    }

    /**
     * Each array names the context keys that receive one value through putTo; PAGE_NAME_KEYS
     * spreads the page name over seven keys.
     */
    static final String[]           TIME_KEYS = { "c12", "v12"};
    static final String[]           DAY_KEYS = { "c13", "v13"};
    static final String[]           REPEAT_KEYS = { "c15", "v15"};
    static final String[]           VISITS_KEYS = { "c16", "v16"};
    static final String[]           SINCE_KEYS = { "c17", "v17"};
    static final String[]           PAGE_NAME_KEYS = { "ch", "c4", "v4", "v5", "h1", "c14", "v55"};
    static final String[]           SHORT_NAME_KEYS = { "c1", "v1"};
    static final String[]           PAGE_TYPE_KEYS = { "c23", "v23"};
    static final String[]           LONG_NAME_KEYS = { "c3", "v3"};
    static final String[]           LOCATION_KEYS = { "c22", "v22"};
    static final String[]           PAGE_TITLE_KEYS = { "c49", "v49"};
    static final String[]           SERVER_LOWER_KEYS = { "server", "v54"};
    static final String[]           BUSINESS_UNIT_KEYS = { "c9", "v9"};
    static final String[]           STATION_NAME_KEYS = { "c10", "v10"};
    static final String[]           DIVISON_KEYS = { "c8", "v8"};
    static final String[]           NOT_SPONSORED_KEYS = { "c74", "v74"};
    static final String[]           SITE_CATALYST_KEYS = { "c75", "v75"};

    /**
     * Formats use the default locale and time zone; at 2:47 PM in an English locale,
     * TIME_HHMMSSAM_FMT gives 02:47:00PM once seconds are zeroed and TIME_HHMMAM_FMT gives 02:30PM
     * after half-hour rounding.
     */
    static final SimpleDateFormat   DAYOFWEEK_FMT = new SimpleDateFormat("EEEE");
    static final SimpleDateFormat   TIME_HHMMSSAM_FMT = new SimpleDateFormat("hh:mm:ssa");
    static final SimpleDateFormat   TIME_HHMMAM_FMT = new SimpleDateFormat("hh:mma");
    static final SimpleDateFormat   DATE_MMDDYYYY = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * The deprecated Date constructor adds 1900 to its year argument, so this reference day lies
     * far in the future and daysBetween(now, REF_DATE) stays positive.
     */
    static final Date               REF_DATE = new Date(2000, 0, 1);

    /**
     * Whole days from d1 to d2, truncated toward zero: a 36-hour gap gives 1, and d2 before d1
     * gives a negative count.
     */
    public static int daysBetween(Date d1, Date d2)
    {
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Rebuilds mPageDic from the global map plus time, visit and page values. It also swaps the
     * stored previous page, so every call moves the persisted page name forward even if the map is
     * later cleared.
     */
    private void buildDic (String pageName, String pageShortName, String pageLongName, String pageTitle, String pageType, String location)
    {
        mPageDic = new HashMap<String, Object>();  //NOSONAR
        mPageDic.putAll (mGlobalDic);
        Date now = new Date();
        String sinceLastVisit = "First Visit";
        // A count of 1 is the first run, so the recency buckets apply only from the second launch;
        // their bounds are under 1, under 7, up to 30 and over 30 days.
        if (mTimesVisited > 1)
        {
            if (mDaysSinceLastVisit < 1)
            {
                sinceLastVisit = "Less than 1 day";
            }
            else if (mDaysSinceLastVisit < 7)
            {
                sinceLastVisit = "Less than 7 days";
            }
            else if (mDaysSinceLastVisit <= 30)
            {
                sinceLastVisit = "More than 7 days";
            }
            else
            {
                sinceLastVisit = "More than 30 days";
            }
        }

        String repeatState = (mTimesVisited <= 1) ? "new" : "repeat";

        // Round down to the half hour
        now.setMinutes(now.getMinutes()/30 * 30);

        // Example: 14:47 on a Monday, after rounding to 14:30, is sent as 02:30PM with day
        // "monday".
        putTo(TIME_KEYS, TIME_HHMMAM_FMT.format(now), mPageDic);
        putTo(DAY_KEYS, DAYOFWEEK_FMT.format(now).toLowerCase(), mPageDic);
        putTo(REPEAT_KEYS, repeatState, mPageDic);
        // The visit count goes in as a Long, not a string.
        putTo(VISITS_KEYS, mTimesVisited, mPageDic);
        putTo(SINCE_KEYS, sinceLastVisit, mPageDic);
        putTo(PAGE_NAME_KEYS, pageName, mPageDic);
        putTo(SHORT_NAME_KEYS, pageShortName ,mPageDic);
        putTo(PAGE_TYPE_KEYS, pageType, mPageDic);
        putTo(LONG_NAME_KEYS, pageLongName, mPageDic);
        putTo(LOCATION_KEYS, location, mPageDic);
        putTo(PAGE_TITLE_KEYS, pageTitle, mPageDic);
        // v53 gets the page name stored by the previous buildDic call, and this page name is
        // stored in its place; the first page ever sends an empty string.
        mPageDic.put ("v53", swapStringMetric(PREVIOUS_PAGE, pageName));
    }

    /**
     * Null until the first init call; the static metric methods below need it set.
     */
    private static SharedPreferences sPreferences;  //NOSONAR

    /**
     * Reads the stored counter, adds one and commits synchronously; the first call for a name
     * returns 1.
     */
    public static long getIncrementedMetric(String name)
    {
        String key = sTAG + name;
        long timesUsed = sPreferences.getLong(key, 0) + 1;
        sPreferences.edit().putLong(key, timesUsed).commit();
        return timesUsed;
    }

    /**
     * Stores newValue and returns the value stored before, or an empty string when none exists.
     */
    public static String swapStringMetric(String name, String newValue)
    {
        String key = sTAG + name;
        String oldValue = sPreferences.getString(key, "");
        sPreferences.edit().putString(key, newValue).commit();
        return oldValue;
    }

    /**
     * Same as swapStringMetric for long values, returning 0 when nothing was stored.
     */
    public static long swapLongMetric(String name, long newValue)
    {
        String key = sTAG + name;
        long oldValue = sPreferences.getLong(key, 0);
        sPreferences.edit().putLong(key, newValue).commit();
        return oldValue;
    }

    /**
     * Set by init: days between the stored visit and this one, and the launch count including this
     * one.
     */
    long mDaysSinceLastVisit = 0;
    long mTimesVisited = 0;

    /**
     * Sets up shared state once per process and records a visit on each call, so calling it again
     * counts another visit.
     */
    public void init (WSIApp weatherApp)
    {
        if (sPreferences == null)
        {
            sPreferences = PreferenceManager.getDefaultSharedPreferences(weatherApp);
        }

        // sTransition is built in the same block, so checking sEventNames alone covers both
        // tables.
        if (sEventNames == null)
        {
            sEventNames = new SparseArray<>();
            // Some IDs share pages: VIDEO and VIDEO_OPENED map to the same names, while the daily
            // popup gets its own page name under the Daily short name.
            sEventNames.append(DestinationEndPoint.HOME.getEventID(), new AdobePageNames ("home: main home", "home", "Home"));
            sEventNames.append(DestinationEndPoint.HOURLY.getEventID(), new AdobePageNames ("hourly: hourly forecast", "hourly", "Hourly Forecast", "hourly: hourly forecast", "forecast"));
            sEventNames.append(DestinationEndPoint.DAILY.getEventID(), new AdobePageNames ("daily: daily forecast", "Daily", "Daily Forecast", "daily: daily forecast", "forecast"));
            sEventNames.append(ApplicationEvent.POPUP_DAILY_DETAILS.getEventID(),
                    new AdobePageNames ("daily: daily forecast: daily popup", "Daily", "Daily Forecast", "daily: Daily forecast", "forecast"));
            sEventNames.append(DestinationEndPoint.ALERTS.getEventID(), new AdobePageNames ("alerts: current alerts", "alerts", "Alerts"));
            sEventNames.append(DestinationEndPoint.ALERT_DETAILS.getEventID(), new AdobePageNames ("alerts: current alerts: alert popup", "alerts", "Alerts", "alerts: current alerts", "alerts"));
            sEventNames.append(DestinationEndPoint.VIDEO.getEventID(), new AdobePageNames("video: current video", "video", "Video"));
            sEventNames.append(ApplicationEvent.VIDEO_OPENED.getEventID(), new AdobePageNames("video: current video", "video", "Video"));
            sEventNames.append(DestinationEndPoint.HELP.getEventID(), new AdobePageNames ("help: help landing", "help", "Help"));
            sEventNames.append(DestinationEndPoint.HELP_DETAILS.getEventID(), new AdobePageNames ("help: help detail", "help", "Help Details"));
            sEventNames.append(DestinationEndPoint.HELP_ABOUT.getEventID(), new AdobePageNames ("help: about detail", "help", "About Details"));
            sEventNames.append(DestinationEndPoint.RSS.getEventID(), new AdobePageNames ("news: landing", "news", "News"));
            sEventNames.append(DestinationEndPoint.UGC.getEventID(), new AdobePageNames ("submit: submit landing", "submit", "Submit", "submit: submit landing", "ugc"));
            sEventNames.append(DestinationEndPoint.UGC_FORM_SUBMISSION.getEventID(), new AdobePageNames ("submit: submit form", "submit", "Submit Form", "submit: submit form", "ugc"));

            sTransition = new SparseArray<>();
            sTransition.append(DestinationEndPoint.LOCATIONS_ACTIVITY.getEventID(), "home");
            sTransition.append(DestinationEndPoint.SETTINGS_OTHER.getEventID(), "settings");
            sTransition.append(ApplicationEvent.LEGEND.getEventID(), "key");
        }

        // Example: a stored count of 700005 and today's 700002 give 3 days since the last visit.
        // On the first run the stored value is 0 and the difference is negative, but the visit
        // count of 1 makes buildDic report First Visit.
        Date now = new Date();
        long days = daysBetween(now, REF_DATE);
        long prevDays = swapLongMetric(DATE_VISITED, days);
        // REF_DATE lies in the future, so the day count shrinks as time passes
        mDaysSinceLastVisit = prevDays - days;
        mTimesVisited = getIncrementedMetric(TIMES_VISITED);
    }

    /**
     * Resolves the event to page names, builds the context map and sends it as a state or an
     * action depending on the navigation action.
     */
    private void trackState(IApplicationEvent analyticsEvent, NavigationAction action)
    {
        // The lookup is by ID alone; an event whose ID has no entry and is not one of the three
        // transition events sends nothing.
        AdobePageNames eventNames  = sEventNames.get(analyticsEvent.getEventID());
        String transName = null;

        if (eventNames == null)
        {
            if (mPreviousEventID != -1)
            {
                // Transitions apply only after some page was tracked; before that they are
                // dropped.
                if ((analyticsEvent.getEventID() == DestinationEndPoint.LOCATIONS_ACTIVITY.getEventID()) ||
                    (analyticsEvent.getEventID() == DestinationEndPoint.SETTINGS_OTHER.getEventID()) ||
                    (analyticsEvent.getEventID() == ApplicationEvent.LEGEND.getEventID()))
                {
                    // Transitions are tracked against the previously tracked page.
                    eventNames = sEventNames.get(mPreviousEventID);
                    // Example: LEGEND after the daily page reuses the daily page names with
                    // transition name "key"; with action NONE the link module stays Top Nav.
                    int transitionPage = analyticsEvent.getEventID();
                    transName = sTransition.get(transitionPage);
                }
            }
        }

        if (eventNames != null)
        {
            // With no current location, the location keys get an empty string.
            String locationDesc = "";
            Location location = mWxApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).getCurrentLocation();
            if (location != null)
            {
                locationDesc = location.getShortDescription();
            }
            buildDic (eventNames.mEventName, eventNames.mShortName, eventNames.mLongName, eventNames.mTitle, eventNames.mType, locationDesc);
            String transPageName = eventNames.mEventName;
            //Cases where we had an Empty Action and POPUP_DAILY_DETAILS event.
            if (action == NavigationAction.NONE && (ApplicationEvent.POPUP_DAILY_DETAILS.getEventID() == analyticsEvent.getEventID())
                    && mPreviousAction == NavigationAction.CLICK_ON_DAY_VIA_MAP)
            {
                action = NavigationAction.OPEN_DAY_DETAIL;
            }
            // Defaults for events whose transition name came from sTransition and whose action
            // matches none of the cases below.
            String linkModName = TOP_NAV;
            boolean trackAction = false;
            switch (action)
            {
            case CLICK_ON_CURRENT_VIA_MAP:
                transName = CURRENT_WEATHER;
                linkModName = BOTTOM_NAV;
                transPageName = MAP_MAIN_MAP;
                break;
            // transName is cleared, so this event goes to the plain trackState branch and becomes
            // the previous page.
            case CLICK_ON_DAY_VIA_MAP:
                trackAction = true;
                transName = null;
                break;
            case OPEN_DAY_DETAIL:
                transName = DAILY_FORECAST;
                linkModName = BOTTOM_NAV;
                transPageName = MAP_MAIN_MAP;
                break;
            case CLICK_ON_DAY_VIA_DAILY:
                transName = FORECAST_TAP;
                linkModName = FORECASE_TAP;
                transPageName = TENDAY_FORECAST;
                break;
            case CLICK_ON_HELP_DETAIL:
                transName = HELP;
                linkModName = HELP_LANDING;
                transPageName = HELP_HELP_LANDING;
                break;
            case CLICK_ON_HELP_ABOUT:
                transName = ABOUT;
                linkModName = HELP_LANDING;
                transPageName = HELP_HELP_LANDING;
                break;
            // Example: c54 becomes "news: landing|headline".
            case CLICK_ON_HEADLINE:
                trackAction = true;
                transName = HEADLINE;
                linkModName = CONTENT_WELL;
                transPageName = NEWS_LANDING;
                break;
            default:
                // do nothing
            }

            // A transition is sent as part of the page it came from, so mPreviousEventID stays
            // unchanged and later transitions still refer to that page.
            if (transName != null)
            {
                if (trackAction)
                {
                    // Actions drop the page map built above, so the request holds only the four
                    // link keys and pageName.
                    mPageDic.clear();
                }

                // Example for CLICK_ON_CURRENT_VIA_MAP: c52 "map: main map", c53 "current
                // weather", c54 "map: main map|current weather", c55 "Bottom Nav".
                mPageDic.put("c52", transPageName);
                mPageDic.put("c53", transName);
                mPageDic.put("c54", transPageName + "|" + transName);
                mPageDic.put("c55", linkModName);

                if (trackAction)
                {
                    mPageDic.put("pageName", eventNames.mEventName);
                    Analytics.trackAction(eventNames.mEventName, mPageDic);
                }
                else
                {
                    Analytics.trackState(eventNames.mEventName, mPageDic);
                }
            }
            else
            {
                Analytics.trackState(eventNames.mEventName, mPageDic);
                // Only plain page views become the page that later transitions report against.
                mPreviousEventID = analyticsEvent.getEventID();
            }

            // Stores the action after any OPEN_DAY_DETAIL rewrite; events with no page names leave
            // it unchanged.
            mPreviousAction = action;
        }
    }

    @Override
    public void onStartSession(Context c)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'onStartSession()' method has been invoked.");
        }
        // Starts or resumes Adobe lifecycle collection; onEndSession pauses it again.
        Config.collectLifecycleData();
    }

    @Override
    public void onEndSession(Context c)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'onEndSession()' method has been invoked.");
        }
        Config.pauseCollectingLifecycleData();
    }

    /**
     * Logs only; page views are sent through onPageOpen.
     */
    @Override
    public void onPageView()
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'onPageView()' method has been invoked.");
        }
    }

    @Override
    public void onEvent(String event)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'onEvent(\"" + event + "\") method has been invoked.");
        }

        // A null event throws NullPointerException here, and events matching neither prefix send
        // nothing.
        if (event.startsWith("Submit:"))
        {
            String pageName = "Submit Successful";
            // The map is cleared, so the action carries only event32 and pageName and none of the
            // global keys.
            mPageDic.clear();
            mPageDic.put ("event", "event32");
            mPageDic.put("pageName", pageName);
            Analytics.trackAction(pageName, mPageDic);
        }
        else if (event.startsWith("Legend"))
        {
            // Legend is reported as a transition from the last tracked page, and only if there is
            // one.
            trackState (ApplicationEvent.LEGEND, NavigationAction.NONE);
        }
    }

    @Override
    public void onPageOpen(IApplicationEvent analyticsEvent)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'onPageOpen(\"" + analyticsEvent.getEventName() + "\")' method has been invoked.");
        }

        // With NONE, a plain state is sent unless the event is a transition or the daily popup
        // opened after a day click on the map.
        onPageOpen(analyticsEvent, NavigationAction.NONE);
    }

    @Override
    public void onPageOpen(IApplicationEvent analyticsEvent, NavigationAction action)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'onPageOpen(\"" + analyticsEvent.getEventName() + "\")' method has been invoked.");
        }

        trackState (analyticsEvent, action);
    }

    @Override
    public void onVideoPlayed(String videoUrl, String videoTitle)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'onVideoPlayed(\"" + videoUrl + "\", \"" + videoTitle + "\")' method has been invoked.");
        }

        // init always adds this entry, so the check passes on any instance built by the
        // constructor.
        AdobePageNames pageNames = sEventNames.get(ApplicationEvent.VIDEO_OPENED.getEventID());
        if (pageNames != null)
        {
            // Clearing drops the global keys, so business unit and station name are added back by
            // hand.
            mPageDic.clear();
            mPageDic.put ("event", "event74");
            putTo(BUSINESS_UNIT_KEYS, mBusinessUnit, mPageDic);
            putTo(STATION_NAME_KEYS, mStationName, mPageDic);
            Date now = new Date();
            // Example: at 2:47:31 PM, v11 is 02:47:00PM; minutes then round down, so v12 is
            // 02:30PM, and v13 and v14 use the rounded time, which stays on the same day.
            now.setSeconds(0);

            mPageDic.put ("v11", TIME_HHMMSSAM_FMT.format(now));
            now.setMinutes(now.getMinutes()/30 * 30);
            mPageDic.put ("v12", TIME_HHMMAM_FMT.format(now));
            mPageDic.put ("v13", DAYOFWEEK_FMT.format(now).toLowerCase());

            mPageDic.put ("v14", DATE_MMDDYYYY.format(now));
            mPageDic.put ("c20", mStationSuite);

            mPageDic.put ("v27", "Android");

            mPageDic.put ("v36", mVideoProgram);
            mPageDic.put ("v37", videoTitle);
            mPageDic.put ("c46", "videoStart_shortform");
            mPageDic.put ("v48", "Android");
            mPageDic.put ("pageName", pageNames.mEventName);
            Analytics.trackAction(pageNames.mEventName, mPageDic);
        }
    }

    @Override
    public void onRSSItemOpened(String rssItemUrl, String rssItemTitle)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'onRSSItemOpened(\"" + rssItemUrl + "\", \"" + rssItemTitle + "\")' method has been invoked.");
        }

        // Sent as CLICK_ON_HEADLINE, which ends in an action with the news landing link keys only
        // when the ID of RSS_OPENED has an entry in sEventNames.
        trackState (ApplicationEvent.RSS_OPENED, NavigationAction.CLICK_ON_HEADLINE);
    }

    @Override
    public void onLayerSelection(String layerName)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'onLayerSelection(\"" + layerName + "\")' method has been invoked.");
        }
    }

    @Override
    public void onError(String id, String message, String errorClass)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.w(sTAG, "The 'onError(" + id + ", \"" + message + "\", \"" + errorClass + "\")' method has been invoked.");
        }
    }

    @Override
    public void reportAppAndOSVersion(String id)
    {
        if (AppConfigInfo.DEBUG)
        {
            Log.d(sTAG, "The 'reportAppAndOSVersion(\"" + id + "\")' method has been invoked.");
        }
    }

    /**
     * Holds the five names sent for one page: mEventName is the Adobe page name and goes to
     * PAGE_NAME_KEYS, and the others fill the short name, title, long name and type keys.
     */
    class AdobePageNames
    {
        public AdobePageNames(String pageName, String eventName, String eventTitle,
                String eventLongName, String eventType)
        {
            mEventName = pageName;
            mShortName = eventName;
            mTitle = eventTitle;
            mLongName = eventLongName;
            mType = eventType;
        }

        /**
         * Example: ("home: main home", "home", "Home") gives long name "home: main home" and type
         * "home".
         */
        public AdobePageNames(String pageName, String eventName, String eventTitle)
        {
            mEventName = pageName;
            mShortName = eventName;
            mTitle = eventTitle;
            mLongName = pageName;
            mType = eventName;
        }

        /**
         * Uses the single name for all five values; the no-argument form below uses "Unknown" for
         * each.
         */
        public AdobePageNames(String pageName)
        {
            mEventName = pageName;
            mShortName = pageName;
            mTitle = pageName;
            mLongName = pageName;
            mType = pageName;
        }

        public AdobePageNames()
        {
            mEventName = "Unknown";
            mShortName = "Unknown";
            mTitle = "Unknown";
            mLongName = "Unknown";
            mType = "Unknown";
        }

        public String mEventName;
        public String mShortName;
        public String mTitle;
        public String mLongName;
        public String mType;
    }
}
