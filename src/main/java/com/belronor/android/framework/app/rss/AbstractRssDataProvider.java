/*
 * Loads RSS feeds for a set of URLs on a background HandlerThread and reports progress through a
 * Handler on the thread that built the provider. updateRssData posts an update message to the
 * worker. The worker fetches every URL with retries, downloads thumbnails, and answers with
 * pre-update, updated or failed messages. handleMessage, on the creating thread, swaps in the new
 * feed set, calls the subclass notify hooks and broadcasts the subclass's update action. A
 * read/write lock and its condition guard the worker handler, which onLooperPrepared creates
 * asynchronously. stop quits the worker, and results are then ignored until the next update
 * restarts it.
 */
package com.belronor.android.framework.app.rss;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.map.settings.MapConfigInfo;
import com.belronor.android.framework.map.settings.Polling;
import com.belronor.android.framework.utils.ExecuteActionUtils;
import com.belronor.android.framework.utils.ServerConnectivityUtils;
import com.belronor.android.framework.utils.ServiceUtils;
import com.belronor.android.framework.utils.TypedWrapper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A base class for RSS data loader.
 */
abstract class AbstractRssDataProvider implements Handler.Callback {

    /**
     * Feed states compared with mCurrentFeedState in shareCurrentStatus; this class only reads
     * that field, which starts at NONE.
     */
    protected static final int NONE = 0;
    protected static final int PRE_UPDATE = 1;
    protected static final int UPDATED = 2;
    protected static final int UPDATE_FAILED = 3;
    /**
     * MSG_UPDATE_RSS_DATA goes to the worker handler, and the other three codes go to the UI
     * handler, so the overlapping numeric values never meet in one handler.
     */
    private static final int MSG_UPDATE_RSS_DATA = 1;
    private static final int MSG_ON_PRE_RSS_DATA_UPDATE = 2;
    private static final int MSG_ON_RSS_DATA_UPDATED = 3;
    private static final int MSG_ON_RSS_DATA_FAILED = 4;
    /**
     * Both limits are passed to executeAction for every feed URL in obtainRssData.
     */
    private static final int MAX_RELOAD_DATA_ATTEMPTS = 8;
    private static final int MAX_DOWNLOADING_FAILED_ATTEMPTS = 5;
    protected final String mTAG = getClass().getSimpleName();
    /**
     * Guards mRSSDataUpdateMessagesHandler and the worker thread reference; the condition belongs
     * to the write lock, so it can only be awaited or signalled while the write lock is held.
     */
    private final ReadWriteLock mRSSDataUpdateMessagesHandlerStateLock = new ReentrantReadWriteLock();
    private final Condition mRSSUpdateMessagesHandlerInitializedCondition = mRSSDataUpdateMessagesHandlerStateLock.writeLock().newCondition();
    protected int mCurrentFeedState = NONE;
    private WSIApp mWsiApp;
    /**
     * Current feed set, replaced on the creating thread when an update arrives; LinkedHashSet
     * keeps the feeds in URL iteration order.
     */
    private Set<RSSFeed> mRSSFeeds = new LinkedHashSet<RSSFeed>();
    private Handler mUiThreadHandler;
    /**
     * While true, worker results are discarded in handleMessage, and updateRssData always starts a
     * fetch.
     */
    private boolean mStopped;
    private Handler mRSSDataUpdateMessagesHandler;
    private final ExecuteActionUtils.IActionExecutor mActionExecutor = ExecuteActionUtils.createActionExecutor();
    private RSSDataUpdateHandlerThread mRSSDataUpdateMessagesHandlerThread;

    AbstractRssDataProvider(WSIApp wsiApp) {
        this.mWsiApp = wsiApp;
        // The callback handler binds to the constructing thread's Looper, so that thread must have
        // one, and every notify hook runs there.
        this.mUiThreadHandler = new Handler(this);
        this.mStopped = true;
        // Starts the worker at once and blocks until its handler exists; this also clears
        // mStopped.
        this.initRSSDataUpdatesThreadIfNecessary();
    }

    public void updateRssData() {
        // A fetch is posted only when the provider is stopped or the cached feeds are empty or
        // stale; otherwise listeners get the cached set right away.
        if (mStopped || !isRSSDataActual()) {
            initRSSDataUpdatesThreadIfNecessary();
            try {
                mRSSDataUpdateMessagesHandlerStateLock.readLock().lock();
                // The handler is still null if the wait during init was interrupted, and stop can
                // also clear it; the request is then dropped.
                if (mRSSDataUpdateMessagesHandler != null) {
                    mRSSDataUpdateMessagesHandler.sendMessage(obtainRSSDataUpdateMsg());
                }
            } finally {
                mRSSDataUpdateMessagesHandlerStateLock.readLock().unlock();
            }
        } else {
            notifyOnUpdated(mRSSFeeds);
        }
    }

    public Set<RSSFeed> getRSSFeeds(boolean forceDataUpdateIfNeeded) {
        Set<RSSFeed> rssFeeds = null;
        // Returns null whenever cached data is not actual; with the flag set the caller still gets
        // null now, and the fresh feeds arrive later through notifyOnUpdated.
        if (mRSSFeeds != null && isRSSDataActual()) {
            rssFeeds = mRSSFeeds;
        } else if (forceDataUpdateIfNeeded) {
            updateRssData();
        }
        return rssFeeds;
    }

    public void stop() {
        if (MapConfigInfo.DEBUG) {
            Log.d(mTAG, "stop");
        }
        // Set before the worker quits, so messages already queued on the UI handler are ignored.
        mStopped = true;
        try {
            mRSSDataUpdateMessagesHandlerStateLock.writeLock().lock();
            if (mRSSDataUpdateMessagesHandlerThread != null) {
                if (!mRSSDataUpdateMessagesHandlerThread.quit()) {
                    if (AppConfigInfo.DEBUG) {
                        Log.e(mTAG, "stop :: failed to stop RSS data update messages handler thread");
                    }
                }
                mRSSDataUpdateMessagesHandlerThread = null;
                mRSSDataUpdateMessagesHandler = null;
                // Wakes any thread waiting in initRSSDataUpdatesThreadIfNecessary; with the thread
                // reference now null, that wait loop ends.
                mRSSUpdateMessagesHandlerInitializedCondition.signalAll();
            }
        } finally {
            mRSSDataUpdateMessagesHandlerStateLock.writeLock().unlock();
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case MSG_ON_PRE_RSS_DATA_UPDATE:
                if (AppConfigInfo.DEBUG) {
                    Log.d(mTAG, "handleMessage :: RSS data pre update; mStopped = " + mStopped);
                }
                if (!mStopped) {
                    notifyOnPreUpdate();
                }
                break;
            case MSG_ON_RSS_DATA_UPDATED:
                if (AppConfigInfo.DEBUG) {
                    Log.d(mTAG, "handleMessage :: RSS data updated; mRSSFeeds = " + mRSSFeeds +
                            "; mStopped = " + mStopped);
                }
                if (!mStopped) {
                    // The previous set is kept so it can be emptied once listeners have the new
                    // one.
                    Set<RSSFeed> actualFeeds = mRSSFeeds;
                    mRSSFeeds = (Set<RSSFeed>) msg.obj;
                    notifyOnUpdated(mRSSFeeds);

                    // Emptying the old set in place means a listener still holding the previous
                    // set sees it become empty.
                    recycleThumbnails(actualFeeds);
                    sendOnForecastDataUpdatedIntent();
                }
                break;
            case MSG_ON_RSS_DATA_FAILED:
                if (AppConfigInfo.DEBUG) {
                    Log.d(mTAG, "handleMessage :: RSS data update failed; mStopped = " + mStopped);
                }
                if (!mStopped) {
                    notifyOnUpdateFailed();
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    protected abstract void doNotifyOnPreUpdate(UpdateListener updateListener);

    protected abstract void doNotifyOnUpdated(UpdateListener updateListener, Set<RSSFeed> rssFeeds);

    protected abstract void doNotifyOnUpdateFailed(UpdateListener updateListener);

    protected boolean isRSSDataActual() {
        boolean actual = false;
        // Null or empty feeds count as not actual; otherwise every feed must pass isFeedActual
        // with the subclass polling interval. Example: with three feeds, one stale feed makes the
        // result false.
        if ((mRSSFeeds != null) && !mRSSFeeds.isEmpty()) {
            actual = true;
            final Polling polling = getPolling();
            final long pollingInMilliseconds = polling.getPollingIntervalInMilliseconds();
            for (RSSFeed rssFeed : mRSSFeeds) {
                if (!rssFeed.isFeedActual(pollingInMilliseconds)) {
                    actual = false;
                    break;
                }
            }
        }
        return actual;
    }

    protected void shareCurrentStatus(
            UpdateListener updateListener,
            boolean forceDataUpdateIfNeeded) {
        // Replays the last known state to one listener. PRE_UPDATE and UPDATE_FAILED are reported
        // without a fetch, UPDATED refetches instead of notifying when the data has gone stale,
        // and an unknown state does nothing.
        switch (mCurrentFeedState) {
            case NONE:
                if (forceDataUpdateIfNeeded) {
                    updateRssData();
                }
                break;
            case PRE_UPDATE:
                doNotifyOnPreUpdate(updateListener);
                break;
            case UPDATED:
                if (isRSSDataActual()) {
                    doNotifyOnUpdated(updateListener, mRSSFeeds);
                } else {
                    updateRssData();
                }
                break;
            case UPDATE_FAILED:
                doNotifyOnUpdateFailed(updateListener);
                break;
        }
    }

    private void sendOnForecastDataUpdatedIntent() {
        // Explicit broadcast to the app's scheduler receiver class, carrying the subclass-specific
        // action.
        Intent onForecastDataUpdatedIntent = new Intent(mWsiApp, mWsiApp.getAppDataUpdatesSchedulerReceiverClass());
        onForecastDataUpdatedIntent.setAction(getOnRSSDataUpdateIntentAction());
        mWsiApp.sendBroadcast(onForecastDataUpdatedIntent);
    }

    protected abstract Polling getPolling();

    protected abstract RSSParser getParser();

    protected abstract Set<String> getDataObtainURLs();

    protected abstract void notifyOnPreUpdate();

    protected abstract void notifyOnUpdated(Set<RSSFeed> rssFeeds);

    protected abstract void notifyOnUpdateFailed();

    protected abstract String getOnRSSDataUpdateIntentAction();

    private RSSFeed obtainRssData(String url) {

        TypedWrapper<RSSFeed> rssFeedWrapper = new TypedWrapper<RSSFeed>();

        try {
            // Anything thrown once the executor gives up is only logged, and the method returns
            // whatever feed the wrapper holds at that point.
            mActionExecutor.executeAction(
                    new LoadRssFeedAction(url, rssFeedWrapper, getParser()),
                    MAX_DOWNLOADING_FAILED_ATTEMPTS,
                    MAX_RELOAD_DATA_ATTEMPTS);
        } catch (Throwable thr) {
            if (AppConfigInfo.DEBUG) {
                Log.d(mTAG, "[updateRssData] Throwable message: " + thr.getMessage());
            }
        }
        getThumbnailImages(rssFeedWrapper.v);
        return rssFeedWrapper.v;
    }

    private void getThumbnailImages(RSSFeed rssFeed) {
        if (rssFeed != null) {
            Bitmap bitmap;
            // Per-feed cache, so items that share a thumbnail URL trigger one download; a failed
            // load caches null, so the next item with that URL tries the download again.
            Map<String, Bitmap> urlBitmapCache = new HashMap<String, Bitmap>();
            for (RSSItem item : rssFeed.getRssItems()) {
                RSSThumbnail thumbnail = item.getThumbnail();
                if (thumbnail != null) {
                    String thumbnailUrl = thumbnail.getUrl();
                    bitmap = urlBitmapCache.get(thumbnailUrl);
                    if (bitmap == null) {
                        bitmap = ServiceUtils.loadBitmap(thumbnailUrl);
                        urlBitmapCache.put(thumbnailUrl, bitmap);
                    }
                    if (bitmap != null) {
                        thumbnail.setImage(new BitmapDrawable(mWsiApp.getResources(), bitmap));
                    }
                }
            }
        }
    }

    /**
     * Empties the passed set in place and does nothing for null.
     */
    private void recycleThumbnails(Set<RSSFeed> rssFeeds) {
        if (rssFeeds != null) {
            rssFeeds.clear();
        }
    }

    private void initRSSDataUpdatesThreadIfNecessary() {
        // mStopped is cleared even when the thread is still alive, so results are delivered again
        // after a stop.
        this.mStopped = false;
        // A new thread is started only when none exists or the previous one is no longer alive.
        if ((mRSSDataUpdateMessagesHandlerThread == null) || !mRSSDataUpdateMessagesHandlerThread.isAlive()) {
            mRSSDataUpdateMessagesHandlerThread = new RSSDataUpdateHandlerThread();
            mRSSDataUpdateMessagesHandlerThread.start();
            try {
                mRSSDataUpdateMessagesHandlerStateLock.writeLock().lock();
                // Waits until onLooperPrepared publishes the handler; the loop also exits if the
                // thread dies first or stop clears the reference, and await releases the write
                // lock while waiting.
                while ((mRSSDataUpdateMessagesHandler == null) &&
                        (mRSSDataUpdateMessagesHandlerThread != null) &&
                        mRSSDataUpdateMessagesHandlerThread.isAlive()) {
                    mRSSUpdateMessagesHandlerInitializedCondition.await();
                }
            } catch (InterruptedException e) {
                if (AppConfigInfo.DEBUG) {
                    Log.e(mTAG, "initRSSDataUpdatesThreadIfNecessary :: " +
                            "interrupted while waiting for RSS data update messages handler", e);
                }
            } finally {
                mRSSDataUpdateMessagesHandlerStateLock.writeLock().unlock();
            }
        }
    }

    private Message obtainRSSDataUpdateMsg() {
        Message msg = Message.obtain();
        msg.what = MSG_UPDATE_RSS_DATA;
        return msg;
    }

    /**
     * Retryable action that downloads one URL, parses it with the given parser and stores the
     * parsed feed in the wrapper that obtainRssData reads.
     */
    private static class LoadRssFeedAction implements ExecuteActionUtils.IAction {

        private String mURL;
        private TypedWrapper<RSSFeed> mRssFeedWrapper;
        private RSSParser mRssParser;

        public LoadRssFeedAction(String URL, TypedWrapper<RSSFeed> rssFeedWrapper, RSSParser rssParser) {
            this.mURL = URL;
            this.mRssFeedWrapper = rssFeedWrapper;
            this.mRssParser = rssParser;
        }

        @Override
        public void perform() throws Throwable {
            ServerConnectivityUtils.executeHTTPGetAndParseXML(mURL, mRssParser);
            // The feed is stored only after parsing returns, so an attempt that throws leaves the
            // wrapper unchanged.
            mRssFeedWrapper.v = mRssParser.getFeed();
        }

        @Override
        public String getActionDescription() {
            return "load RSS content data";
        }

        /**
         * Left empty: a failed attempt gets no extra handling here.
         */
        @Override
        public void onFailedToPerformAction(Throwable failureCause) throws Throwable {
        }
    }

    private class RSSDataUpdateHandlerThread extends HandlerThread implements Handler.Callback {

        private RSSDataUpdateHandlerThread() {
            super(RSSDataUpdateHandlerThread.class.getSimpleName());
        }

        @Override
        protected void onLooperPrepared() {
            try {
                mRSSDataUpdateMessagesHandlerStateLock.writeLock().lock();
                // Built on the worker's Looper, so MSG_UPDATE_RSS_DATA runs on this thread, and
                // the signal releases the waiting initializer.
                mRSSDataUpdateMessagesHandler = new Handler(this);
                mRSSUpdateMessagesHandlerInitializedCondition.signalAll();
            } finally {
                mRSSDataUpdateMessagesHandlerStateLock.writeLock().unlock();
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = true;
            switch (msg.what) {
                case MSG_UPDATE_RSS_DATA:
                    // Pre-update is posted before any download so listeners hear of the fetch
                    // first.
                    mUiThreadHandler.sendEmptyMessage(MSG_ON_PRE_RSS_DATA_UPDATE);
                    Set<RSSFeed> rssFeeds = null;
                    Set<String> urlDataSet = getDataObtainURLs();
                    if (urlDataSet != null) {
                        rssFeeds = new LinkedHashSet<RSSFeed>();
                        for (String obtainURL : urlDataSet) {
                            RSSFeed rssFeed = obtainRssData(obtainURL);
                            if (rssFeed != null) {
                                rssFeeds.add(rssFeed);
                            }
                        }
                    }
                    // Failure is reported when there is no URL set or every URL failed; partial
                    // success still counts as updated. Example: three URLs with one failure give a
                    // two-feed set.
                    if (rssFeeds != null && !rssFeeds.isEmpty()) {
                        Message.obtain(mUiThreadHandler, MSG_ON_RSS_DATA_UPDATED, rssFeeds).sendToTarget();
                    } else {
                        mUiThreadHandler.sendEmptyMessage(MSG_ON_RSS_DATA_FAILED);
                    }
                    break;
                default:
                    handled = false;
                    break;
            }
            return handled;
        }
    }
}
