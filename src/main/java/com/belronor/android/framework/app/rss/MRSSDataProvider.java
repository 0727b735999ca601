/*
 * Supplies media RSS video feeds to registered listeners, switching between a Brightcove parser
 * and a plain MRSS parser depending on the token in the settings. Each call to updateRssData picks
 * the mode and builds or drops the Brightcove client, then runs the inherited update, which uses
 * the parser, polling, URL and notify overrides below. Listeners live in one set, and every access
 * synchronizes on that set. findVideoById uses the client left by the most recent update.
 */
package com.belronor.android.framework.app.rss;

import android.util.Log;

import com.brightcove.mobile.mediaapi.ReadAPI;
import com.brightcove.mobile.mediaapi.model.Video;
import com.brightcove.mobile.mediaapi.model.enums.MediaDeliveryTypeEnum;
import com.brightcove.mobile.mediaapi.model.enums.VideoFieldEnum;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.map.settings.Polling;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class MRSSDataProvider extends AbstractRssDataProvider {

	/**
	 * Listeners for each update phase; every add, remove and fan-out locks on this set, so a
	 * callback cannot see it change mid-iteration.
	 */
	private Set<MRSSUpdateListener> mListeners;

	private WSIAppMrssSettings mMRSSSettings;

	private ReadAPI mBCReadAPI;

	/**
	 * True only when the last updateRssData found a non-null, non-empty token; getParser reads it,
	 * so parser choice follows the latest update.
	 */
	private boolean mBrightcoveMode;

	public MRSSDataProvider(WSIApp app, WSIAppMrssSettings mediaRSSSettings) {
		super(app);
		mListeners = new HashSet<MRSSUpdateListener>(1);
		mMRSSSettings = mediaRSSSettings;
	}

	public void registerListener(MRSSUpdateListener listener,
			boolean forceDataUpdateIfNeeded) {
		if (listener == null) {
			throw new IllegalArgumentException("Listener cannot be null");
		}
		synchronized (mListeners) {
			mListeners.add(listener);
		}
		// Called after the listener is in the set, so the inherited shareCurrentStatus can act on
		// it with the force flag.
		shareCurrentStatus(listener, forceDataUpdateIfNeeded);
	}

	public void unregisterListener(MRSSUpdateListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("Listener cannot be null");
		}
		synchronized (mListeners) {
			mListeners.remove(listener);
		}
	}

	@Override
	public void updateRssData() {
		String mrssToken = mMRSSSettings.getMrssBrightcoveToken();
		// A null or empty token clears the client and selects plain MRSS mode; mode and client are
		// set before the inherited update runs.
		mBrightcoveMode = mrssToken != null && !"".equals(mrssToken);
		if (mBrightcoveMode) {
			mBCReadAPI = new ReadAPI(mrssToken);
			mBCReadAPI.setLogger(Logger.getAnonymousLogger());
			mBCReadAPI.setMediaDeliveryType(MediaDeliveryTypeEnum.HTTP);
		} else {
			mBCReadAPI = null;
		}
		super.updateRssData();
	}

	/**
	 * Asks for only ID, NAME, RENDITIONS and FLVURL. Any exception, including a null client when
	 * not in Brightcove mode or before any update, is caught and yields null; it is logged only
	 * when debugging is enabled.
	 */
	public Video findVideoById(long titleId) {
		Video result = null;
		EnumSet<VideoFieldEnum> fields = VideoFieldEnum.createEmptyEnumSet();
		fields.add(VideoFieldEnum.ID);
		fields.add(VideoFieldEnum.NAME);
		fields.add(VideoFieldEnum.RENDITIONS);
		fields.add(VideoFieldEnum.FLVURL);
		try {
			result = mBCReadAPI.findVideoById(titleId, fields, null);
		} catch (Exception ex) {
			if (AppConfigInfo.DEBUG) {
				Log.e(mTAG, "Unable to find video for the specified id "+titleId, ex);
			}
		}
		return result;
	}
	
	@Override
	protected RSSParser getParser() {
		// Both parsers get the configured video type; only the class differs by mode.
		return mBrightcoveMode ? new BrightcoveMRSSParser(
				mMRSSSettings.getMrssVideoType()) : new MRSSParser(
				mMRSSSettings.getMrssVideoType());
	}

	@Override
	protected Polling getPolling() {
		return mMRSSSettings.getMrssVideosPolling();
	}

	@Override
	protected Set<String> getDataObtainURLs() {
		return mMRSSSettings.getObtainMrssVideosURLs();
	}

	@Override
	protected String getOnRSSDataUpdateIntentAction() {
		return WSIAppUtilConstants.WSI_APP_ACTION_MRSS_DATA_UPDATED;
	}

	@Override
	protected void notifyOnPreUpdate() {
		// Records the phase in the inherited state field, then notifies each listener while
		// holding the set lock.
		mCurrentFeedState = PRE_UPDATE;
		synchronized (mListeners) {
			for (MRSSUpdateListener listener : mListeners) {
				listener.onPreMRSSUpdate();
			}
		}
	}

	@Override
	protected void notifyOnUpdated(Set<RSSFeed> mMRSSFeedsToShare) {
		mCurrentFeedState = UPDATED;
		synchronized (mListeners) {
			for (MRSSUpdateListener listener : mListeners) {
				listener.onMRSSUpdated(mMRSSFeedsToShare);
			}
		}
	}

	@Override
	protected void notifyOnUpdateFailed() {
		mCurrentFeedState = UPDATE_FAILED;
		synchronized (mListeners) {
			for (MRSSUpdateListener listener : mListeners) {
				listener.onMRSSUpdateFailed();
			}
		}
	}

	@Override
	protected void doNotifyOnPreUpdate(UpdateListener listener) {
		((MRSSUpdateListener) listener).onPreMRSSUpdate();
	}

	@Override
	protected void doNotifyOnUpdated(UpdateListener listener,
			Set<RSSFeed> mMRSSFeedsToShare) {
		((MRSSUpdateListener) listener).onMRSSUpdated(mMRSSFeedsToShare);
	}

	@Override
	protected void doNotifyOnUpdateFailed(UpdateListener listener) {
		((MRSSUpdateListener) listener).onMRSSUpdateFailed();
	}
}
