/*
 * Supplies plain RSS feeds to registered listeners by filling in the inherited update flow with a
 * plain RSSParser, the RSS polling settings and the RSS feed URLs. Listeners are held in one set
 * that is locked on every add, remove and notification. Registering a listener also passes it to
 * the inherited shareCurrentStatus. Each notify hook records the new phase in the inherited state
 * field before calling the listeners.
 */
package com.belronor.android.framework.app.rss;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.WSIAppRssSettings;
import com.belronor.android.framework.map.settings.Polling;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import java.util.HashSet;
import java.util.Set;

public class RSSDataProvider extends AbstractRssDataProvider {
	
	/**
	 * Every access synchronizes on this set; the initial capacity of 1 suits a single typical
	 * listener.
	 */
	private Set<RSSUpdateListener> mListeners;

	private WSIAppRssSettings mRssSettings;

	public RSSDataProvider(WSIApp app, WSIAppRssSettings rssSettings){
		super(app);
		mListeners = new HashSet<RSSUpdateListener>(1);
		mRssSettings = rssSettings;
	}
	
	public void registerListener(RSSUpdateListener listener,boolean forceDataUpdateIfNeeded) {
		if(listener == null){
			throw new IllegalArgumentException("Listener cannot be null");
		}
		synchronized (mListeners) {
			mListeners.add(listener);
		}
		// Runs after the add, outside the lock, so the listener is already registered when the
		// current status is shared.
		shareCurrentStatus(listener, forceDataUpdateIfNeeded);
	}

	public void unregisterListener(RSSUpdateListener listener) {
		if(listener == null){
			throw new IllegalArgumentException("Listener cannot be null");
		}
		synchronized (mListeners) {
			mListeners.remove(listener);
		}
	}
	
	@Override
	protected RSSParser getParser() {
		// A fresh parser is returned on each call, so no parser state carries over between
		// updates.
		return new RSSParser();
	}

	@Override
	protected Polling getPolling() {
		return mRssSettings.getRSSPolling();
	}

	@Override
	protected Set<String> getDataObtainURLs() {
		return mRssSettings.getRssURLs();
	}

	@Override
	protected String getOnRSSDataUpdateIntentAction() {
		return WSIAppUtilConstants.WSI_APP_ACTION_RSS_DATA_UPDATED;
	}

	@Override
	protected void notifyOnPreUpdate() {
		// The state is written before the fan-out, so it already shows the new phase when the
		// listeners run.
		mCurrentFeedState = PRE_UPDATE;
		synchronized (mListeners) {
			for (RSSUpdateListener listener : mListeners) {
				listener.onPreRSSUpdate();
			}
		}
	}
	
	@Override
	protected void notifyOnUpdated(Set<RSSFeed> mRSSFeedsToShare) {
		mCurrentFeedState = UPDATED;
		synchronized (mListeners) {
			for (RSSUpdateListener listener : mListeners) {
				listener.onRSSUpdated(mRSSFeedsToShare);
			}
		}
	}

	@Override
	protected void notifyOnUpdateFailed() {
		mCurrentFeedState = UPDATE_FAILED;
		synchronized (mListeners) {
			for (RSSUpdateListener listener : mListeners) {
				listener.onRSSUpdateFailed();
			}
		}
	}

	@Override
	protected void doNotifyOnPreUpdate(UpdateListener listener) {
		((RSSUpdateListener) listener).onPreRSSUpdate();
	}

	@Override
	protected void doNotifyOnUpdated(UpdateListener listener,
			Set<RSSFeed> mRSSFeedsToShare) {
		((RSSUpdateListener) listener).onRSSUpdated(mRSSFeedsToShare);
	}

	@Override
	protected void doNotifyOnUpdateFailed(UpdateListener listener) {
		((RSSUpdateListener) listener).onRSSUpdateFailed();
	}
}
