/*
 * Caches a WeatherInfo for each Location and refreshes it on one background thread.
 * getWeatherInfoForLocation returns the cached value at once and may queue a load;
 * updateWeatherInfoForLocation queues a load whenever none is pending. mLoading, guarded by the
 * provider's lock together with the cache, keeps at most one load per place queued or running.
 * load builds the request from the settings, parses the XML and stores the result. It then posts
 * the result to the listeners if the place is current, and refreshes the status bar if it is home.
 * Registering in the constructor ties changes of the current place to this refresh path.
 */
package com.belronor.android.framework.app.weather;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.location.CurrentLocationChangeListener;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.settings.weather.WSIAppWeatherDataSettings;
import com.belronor.android.framework.exception.ConnectionException;
import com.belronor.android.framework.exception.XmlParseException;
import com.belronor.android.framework.utils.ServerConnectivityUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the weather of each place. The weather of the current place is fetched from the weather
 * server that the configuration names, off the main thread, when it is asked for and missing or
 * older than the polling interval, and when the current place changes; the listeners hear of it
 * on the main thread, and the status bar of the home place's.
 */
public class WeatherDataProvider implements CurrentLocationChangeListener {

    private static final String TAG = WeatherDataProvider.class.getSimpleName();

    private final WSIApp mWsiApp;
    private final WSIAppSettingsManager mSettingsManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The single worker runs loads one after another, so fetches for different places never
     * overlap.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Map<Location, WeatherInfo> mWeatherInfos = new HashMap<Location, WeatherInfo>();
    /**
     * Places with a load queued or running. load removes its place whether the fetch succeeds or
     * fails.
     */
    private final Set<Location> mLoading = new HashSet<Location>();
    /**
     * Copy-on-write lets listeners be added or removed from any thread while notifyListeners
     * iterates on the main thread.
     */
    private final Set<WeatherDataUpdatesListener> mListeners = new CopyOnWriteArraySet<WeatherDataUpdatesListener>();

    public WeatherDataProvider(final WSIApp wsiApp) {
        mWsiApp = wsiApp;
        mSettingsManager = wsiApp.getSettingsManager();
        mSettingsManager.getSettings(WSIAppLocationsSettings.class).registerCurrentLocationChangeListener(this, false);
    }

    /**
     * @param location the place; null gives null
     * @param updateIfNeeded true to fetch the place's weather when none is held or it is old
     * @return the weather held for the place, or null
     */
    public synchronized WeatherInfo getWeatherInfoForLocation(final Location location, final boolean updateIfNeeded) {
        if (location == null) {
            return null;
        }
        final WeatherInfo weatherInfo = mWeatherInfos.get(location);
        final WSIAppWeatherDataSettings settings = mSettingsManager.getSettings(WSIAppWeatherDataSettings.class);
        // A load is queued when the caller asks, none is pending, and the cache is empty or stale.
        // Example: with a 600000 ms interval, data fetched 700000 ms ago is stale and data fetched
        // 500000 ms ago is not.
        if (updateIfNeeded && !mLoading.contains(location) && (weatherInfo == null
                || System.currentTimeMillis() - weatherInfo.mUpdateTime > settings.getPollingInterval())) {
            mLoading.add(location);
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    load(location);
                }
            });
        }
        // The cached value, possibly stale or null, returns at once; fresh data arrives later
        // through the listeners.
        return weatherInfo;
    }

    /**
     * Fetches the place's weather again, fresh or not.
     */
    public synchronized void updateWeatherInfoForLocation(final Location location) {
        // HashSet.add returns false when the place already has a pending load, so repeated calls
        // queue no more than one.
        if (location != null && mLoading.add(location)) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    load(location);
                }
            });
        }
    }

    public void registerWeatherDataUpdatesListener(final WeatherDataUpdatesListener listener) {
        mListeners.add(listener);
    }

    public void unregisterWeatherDataUpdatesListener(final WeatherDataUpdatesListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onCurrentLocationChanged(final Location currentLocation) {
        // Listeners hear the cached value at once, even when it is null. A load queued here
        // notifies them again when it finishes, if the place is still current then.
        notifyListeners(getWeatherInfoForLocation(currentLocation, true));
    }

    /**
     * Runs on the executor thread and holds no lock during the network call, so the synchronized
     * getters are not blocked while it fetches.
     */
    private void load(final Location location) {
        // The request is the configured base URL with lat, lon and days query parameters added;
        // days is the number of daily pages from the UI settings.
        final String url = Uri.parse(mSettingsManager.getSettings(WSIAppWeatherDataSettings.class).getWeatherDataUrl()).buildUpon()
                .appendQueryParameter("lat", String.valueOf(location.getGeoPoint().latitude))
                .appendQueryParameter("lon", String.valueOf(location.getGeoPoint().longitude))
                .appendQueryParameter("days", String.valueOf(mSettingsManager.getSettings(WSIAppUiSettings.class)
                        .getDailyPageSettings().getDailyPageDaysNumber())).build().toString();
        final WeatherInfoParser parser = new WeatherInfoParser();
        WeatherInfo weatherInfo = null;
        try {
            ServerConnectivityUtils.executeHTTPGetAndParseXML(url, parser);
            weatherInfo = parser.getWeatherInfo();
            // Stamped once parsing ends; getWeatherInfoForLocation compares this time against the
            // polling interval.
            weatherInfo.mUpdateTime = System.currentTimeMillis();
        } catch (final ConnectionException e) {
            Log.w(TAG, "No weather for " + location, e);
        } catch (final XmlParseException e) {
            Log.w(TAG, "No weather for " + location, e);
        }
        // The lock is taken again only to update shared state. A failed load just clears the
        // pending mark and keeps any older cached weather, so a later request can try again.
        synchronized (this) {
            mLoading.remove(location);
            if (weatherInfo == null) {
                return;
            }
            mWeatherInfos.put(location, weatherInfo);
        }
        // The current place is read after the fetch, so if it changed in the meantime no listener
        // hears about the old place.
        if (location.equals(mSettingsManager.getSettings(WSIAppLocationsSettings.class).getCurrentLocation())) {
            notifyListeners(weatherInfo);
        }
        if (location.equals(mSettingsManager.getSettings(WSIAppLocationsSettings.class).getHomeLocation())) {
            mWsiApp.updateStatusBarNotification();
        }
    }

    /**
     * Posting to the main looper means listeners always run on the main thread, whichever thread
     * calls this.
     */
    private void notifyListeners(final WeatherInfo weatherInfo) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (final WeatherDataUpdatesListener listener : mListeners) {
                    listener.onWeatherDataUpdated(weatherInfo);
                }
            }
        });
    }
}
