/*
 * Caches headlines per Location in a map guarded by this object's lock, with a second map of fetch
 * start times that limits refetching to the configured polling interval. Listener registration and
 * current-place changes call updateIfNeeded, which stamps the time and queues load on one worker
 * thread. load builds the request from the place's coordinates, parses the XML, orders the items
 * by priority and stores an unmodifiable set. Results reach listeners through a main-looper
 * Handler, and a failed fetch clears the stamp so the next request tries again.
 */
package com.belronor.android.framework.app.headlines;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.headlines.WSIAppHeadlinesSettings;
import com.belronor.android.framework.app.settings.location.CurrentLocationChangeListener;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.exception.ConnectionException;
import com.belronor.android.framework.exception.XmlParseException;
import com.belronor.android.framework.utils.ServerConnectivityUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the active headlines of each place. Those of the current place are fetched from the
 * headlines server that the configuration names, off the main thread, when a listener registers
 * or the current place changes and the held ones are missing or old. Listeners hear, on the main
 * thread, the current set when they register and each new one.
 */
public class HeadlinesManager implements CurrentLocationChangeListener {

    private static final String TAG = HeadlinesManager.class.getSimpleName();
    /**
     * Lower priority values sort first, so a priority 10 headline comes before one of 120.
     */
    private static final Comparator<HeadlineItem> BY_PRIORITY = new Comparator<HeadlineItem>() {
        @Override
        public int compare(final HeadlineItem a, final HeadlineItem b) {
            return a.getPriority() - b.getPriority();
        }
    };

    private final WSIAppSettingsManager mSettingsManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread serialises fetches, so two loads never run at the same time.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Map<Location, Set<HeadlineItem>> mHeadlines = new HashMap<Location, Set<HeadlineItem>>();
    private final Map<Location, Long> mUpdateTimes = new HashMap<Location, Long>();
    /**
     * Copy-on-write lets a listener unregister during a notification loop without breaking the
     * iteration.
     */
    private final Set<HeadlinesUpdatesListener> mListeners = new CopyOnWriteArraySet<HeadlinesUpdatesListener>();

    public HeadlinesManager(final WSIApp wsiApp) {
        mSettingsManager = wsiApp.getSettingsManager();
        // Passes false as the second argument of the registration.
        mSettingsManager.getSettings(WSIAppLocationsSettings.class).registerCurrentLocationChangeListener(this, false);
    }

    public void registerHeadlinesUpdatesListener(final HeadlinesUpdatesListener listener) {
        mListeners.add(listener);
        final Location current = mSettingsManager.getSettings(WSIAppLocationsSettings.class).getCurrentLocation();
        // Called directly on the caller's thread with whatever is cached, which may be the empty
        // set; later updates arrive through the main-thread handler.
        listener.onHeadlineUpdated(current, getHeadlines(current));
        updateIfNeeded(current);
    }

    public void unregisterHeadlinesUpdatesListener(final HeadlinesUpdatesListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onCurrentLocationChanged(final Location currentLocation) {
        // Sends the cached set for the new place first, so the UI has something to show while a
        // fetch may still be pending.
        notifyListeners(currentLocation, getHeadlines(currentLocation));
        updateIfNeeded(currentLocation);
    }

    private synchronized Set<HeadlineItem> getHeadlines(final Location location) {
        final Set<HeadlineItem> headlines = mHeadlines.get(location);
        // A place with no cached headlines, including a null place, gets an immutable empty set
        // rather than null.
        return headlines != null ? headlines : Collections.<HeadlineItem>emptySet();
    }

    private synchronized void updateIfNeeded(final Location location) {
        final Long updateTime = mUpdateTimes.get(location);
        // Skips a null place, and also a place last stamped less than one polling interval ago.
        // With a 600000 ms interval and a stamp 200000 ms old, no fetch is made.
        if (location == null || updateTime != null && System.currentTimeMillis() - updateTime
                < mSettingsManager.getSettings(WSIAppHeadlinesSettings.class).getPollingInterval()) {
            return;
        }
        // Stamped before the fetch starts, so repeated requests while a load is in flight do not
        // queue duplicates.
        mUpdateTimes.put(location, System.currentTimeMillis());
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                load(location);
            }
        });
    }

    private void load(final Location location) {
        // Appends the place's latitude and longitude as lat and lon query parameters to the
        // configured headlines URL.
        final String url = Uri.parse(mSettingsManager.getSettings(WSIAppHeadlinesSettings.class).getHeadlinesUrl()).buildUpon()
                .appendQueryParameter("lat", String.valueOf(location.getGeoPoint().latitude))
                .appendQueryParameter("lon", String.valueOf(location.getGeoPoint().longitude)).build().toString();
        final HeadlinesParser parser = new HeadlinesParser();
        try {
            // Blocks on the network inside the worker thread without holding this object's lock,
            // so getHeadlines and updateIfNeeded are not stalled.
            ServerConnectivityUtils.executeHTTPGetAndParseXML(url, parser);
        } catch (final ConnectionException e) {
            Log.w(TAG, "No headlines for " + location, e);
            // Clearing the stamp lets the next register or place change retry at once, instead of
            // waiting out the polling interval.
            forgetUpdateTime(location);
            return;
        } catch (final XmlParseException e) {
            Log.w(TAG, "No headlines for " + location, e);
            forgetUpdateTime(location);
            return;
        }
        final List<HeadlineItem> sorted = parser.getHeadlines();
        // The sort is stable, so headlines of equal priority keep the server's order.
        Collections.sort(sorted, BY_PRIORITY);
        // The LinkedHashSet keeps the sorted order and drops later items whose id repeats, so the
        // better-priority copy survives. The unmodifiable wrapper lets this one set be shared with
        // all listeners.
        final Set<HeadlineItem> headlines = Collections.unmodifiableSet(new LinkedHashSet<HeadlineItem>(sorted));
        synchronized (this) {
            mHeadlines.put(location, headlines);
        }
        notifyListeners(location, headlines);
    }

    /**
     * Lets the next request fetch the place's headlines again, after a fetch that failed.
     */
    private synchronized void forgetUpdateTime(final Location location) {
        mUpdateTimes.remove(location);
    }

    private void notifyListeners(final Location location, final Set<HeadlineItem> headlines) {
        // Posting to the main looper means listeners are always called on the UI thread, whatever
        // thread produced the update.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (final HeadlinesUpdatesListener listener : mListeners) {
                    listener.onHeadlineUpdated(location, headlines);
                }
            }
        });
    }
}
