/*
 * Displays media RSS video items in a single list and plays the one the user taps. The fragment
 * registers with the media RSS data provider between onStart and onStop. The provider's
 * pre-update, updated and failed callbacks drive a shared progress token, the empty-list text and
 * a retry dialog registered under id 10008. Successful updates merge the items of every feed into
 * the adapter. A tap resolves a playable URL either from the closest Brightcove rendition or from
 * the item's media content.
 */
package com.belronor.android.weather.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brightcove.mobile.mediaapi.model.Rendition;
import com.brightcove.mobile.mediaapi.model.Video;
import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.rss.BrightcoveMRSSItem;
import com.belronor.android.framework.app.rss.MRSSContent;
import com.belronor.android.framework.app.rss.MRSSDataProvider;
import com.belronor.android.framework.app.rss.MRSSItem;
import com.belronor.android.framework.app.rss.MRSSUpdateListener;
import com.belronor.android.framework.app.rss.RSSFeed;
import com.belronor.android.framework.app.rss.RSSItem;
import com.belronor.android.framework.app.rss.RSSThumbnail;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.ui.dialogs.AlertDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.utils.DateTimeHelper;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppVideoUtils;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;
import com.belronor.android.weather.ui.widget.ScreenTitleView;
import com.belronor.android.weather.utils.WeatherAppUtilConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Videos screen fragment
 */
public class VideosFragment extends WSIAppFragment implements MRSSUpdateListener {

	private static final String TAG = VideosFragment.class.getSimpleName();
	/**
	 * Identity token passed to both startProgress and stopProgress; the same instance must be used
	 * so each stop matches the start made in onPreMRSSUpdate.
	 */
	private static final Object VIDEOS_LIST_DOWNLOAD_TASK = new Object();
	
	private VideoItemAdapter mAdapter;
    /**
     * Placeholder for rows without a thumbnail, read by the inner adapter on every row.
     */
    private Drawable MISSING_THUMBNAIL;
    
    protected ListView mVideoListView;
	private ScreenTitleView mVideoHeaderTitle;
	private TextView mNotificationLabel;
	
	/**
	 * Assigned in initializeContent and used from onStart onward without a null check.
	 */
	protected MRSSDataProvider mMrssDataProvider;
	
	@Override
	protected DestinationEndPoint getScreenId() {
		return DestinationEndPoint.VIDEO;
	}
	
	@Override
	protected int getLayout() {
		return R.layout.fragment_videos_list;
	}

	@Override
	protected void initializeContent(LayoutInflater inflater, View content) {
		initVideoListView(inflater, content);
		mMrssDataProvider = mWsiApp.getMediaRSSDataProvider();

        // Reassigned on every inflation; all rows without a thumbnail share this drawable.
        MISSING_THUMBNAIL = content.getResources().getDrawable(R.drawable.video_missing);
	}

	@Override
	protected void initDialogBuilders() {

		WSIMasterActivityDialogProvider.getInstance(mWsiApp, mComponentsProvider, getActivity())
				.initDialogFragmentBuilders(getScreenId());
		
		// The alert builder is registered under 10008, the same id that showDialog and
		// dismissDialog use later, so all three must stay equal.
		mComponentsProvider.getNavigator().addDialogBuilder(createMediaRSSUpdateFailedDialogBuidler(),
				10008, getScreenId());
		 
	}

	@Override
	public void onStart() {
		super.onStart();
		
		mMrssDataProvider.registerListener(this, true);
	}
	
	@Override
	public void onStop() {
		super.onStop();

		mMrssDataProvider.unregisterListener(this);
		// Progress is stopped here because, once the listener is removed, an update still in
		// flight cannot reach the callbacks that would otherwise stop it.
		mComponentsProvider.getProgressIndicatorController().stopProgress(VIDEOS_LIST_DOWNLOAD_TASK);
	}
	
	private void initVideoListView(LayoutInflater inflater, View content) {
		mVideoListView = (ListView) content.findViewById(R.id.video_list);

		WeatherAppSkinSettings skinSettings = mWsiApp.getSettingsManager().getSettings(WeatherAppSkinSettings.class);
		// Without skin settings the list keeps its layout's default divider.
		if (skinSettings != null) {
			mVideoListView.setDivider(new ColorDrawable(skinSettings.getTableSkin().separatorColor));
			mVideoListView.setDividerHeight(1);
		}

		mVideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> av, final View view,
					final int position, final long id) {
				// Positions come from the list view; no header views are added, so they match
				// adapter positions.
				RSSItem rssItem = (RSSItem) mVideoListView.getItemAtPosition(position);
				playVideo(rssItem);
			}
		});

		mVideoHeaderTitle = (ScreenTitleView) content.findViewById(R.id.video_screen_title);

		// The android.R.id.empty label is the list's empty view, so its text is seen only while
		// the adapter holds no items.
		mNotificationLabel = (TextView) content.findViewById(android.R.id.empty);
		mVideoListView.setEmptyView(mNotificationLabel);

		mAdapter = new VideoItemAdapter(getActivity());
		mVideoListView.setAdapter(mAdapter);

	}

	protected void playVideo(RSSItem item) {

		if ((item != null) && (item instanceof BrightcoveMRSSItem)) {
			BrightcoveMRSSItem rssItem = (BrightcoveMRSSItem) item;
			// The Brightcove video is looked up by the item's title id; an unknown id plays
			// nothing.
			Video video = mMrssDataProvider.findVideoById(rssItem.getTitleId());
			if (video != null) {
				// Pick the rendition with encoding rate closest to this one
				final int OPTIMAL_CODEC_RATE = 320000;
				// The rendition with encoding rate closest to 320000 wins: renditions at 256000,
				// 400000 and 600000 have distances 64000, 80000 and 280000, so 256000 is chosen.
				// The strict comparison keeps the earlier of two equally distant renditions, and
				// an empty list leaves chosenRendition null so nothing plays.
				Rendition chosenRendition = null;
				int chosenRenditionRateDistance = Integer.MAX_VALUE;
				List<Rendition> renditions = video.getRenditions();
				for(Rendition rendition : renditions) {
					int curRateDistance = Math.abs(rendition.getEncodingRate() - OPTIMAL_CODEC_RATE);
					if ((chosenRendition == null) || (chosenRenditionRateDistance > curRateDistance)) {
						chosenRendition = rendition;
						chosenRenditionRateDistance = curRateDistance;
					}
				}
				
				if (chosenRendition != null) {
					String url = chosenRendition.getUrl();
					logVideoInfo(url, chosenRendition.getEncodingRate(), chosenRendition.getVideoCodec().toString());
					WSIAppVideoUtils.playVideo(getActivity(), url);
		            // Analytics are reported with the chosen URL only after playback was
		            // requested.
		            mComponentsProvider.getAnalyticsProvider().onVideoPlayed(url, rssItem.toString());
				}
			}
		} else {
			// Any other item is handled as an MRSSItem and plays its content URL directly; the
			// codec is logged as unspecified because the content supplies none.
			MRSSItem rssItem = (MRSSItem) item;
			MRSSContent content = rssItem.getContent();
			// An item without content plays nothing and reports no analytics.
			if (content != null) {
				String url = content.getUrl();
				logVideoInfo(url, content.getBitrate(), "unspecified");
				WSIAppVideoUtils.playVideo(getActivity(), url);
	            mComponentsProvider.getAnalyticsProvider().onVideoPlayed(url, rssItem.toString());
			}
		}
    }

	private void logVideoInfo(String url, int bitrate, String codec) {
		// Logging happens only in debug builds.
		if (AppConfigInfo.DEBUG) {
			Log.d(TAG, String.format("Going to play video for URL %s (bitrate %d, codec %s)", url, bitrate, codec));
		}
	}

	@Override
	public void onMRSSUpdated(Set<RSSFeed> rssFeeds) {
		// Progress stops and the empty text switches to no-videos before the data check, so even
		// an empty result ends the loading state.
		mComponentsProvider.getProgressIndicatorController().stopProgress(VIDEOS_LIST_DOWNLOAD_TASK);
		mNotificationLabel.setText(R.string.no_available_videos);

		// Null or empty feed sets return without touching the adapter, so previously listed videos
		// stay on screen.
		if ( (rssFeeds == null) || (rssFeeds.isEmpty()) ) {
			return;
		}

		updateWithData(rssFeeds);
	}

	/**
	 * Merges the items of all feeds in the set's iteration order, replaces the adapter contents,
	 * and takes the header title from whichever feed the set yields first.
	 */
	private void updateWithData(Set<RSSFeed> mediaRSSFeeds) {
		List<RSSItem> videoItems = new ArrayList<RSSItem>();
		for(RSSFeed rssFeed : mediaRSSFeeds) {
			List<RSSItem> rssItems = rssFeed.getRssItems(); 
			if (rssItems != null) {
				videoItems.addAll(rssFeed.getRssItems());				
			}
		}
								
		if ( !mAdapter.isEmpty() ) {
			mAdapter.clear();
		}
								
		if ( (videoItems != null) && (!videoItems.isEmpty()) ) {
			String title = mediaRSSFeeds.iterator().next().getTitle();
			// An empty feed title leaves the current header title in place.
			if (!TextUtils.isEmpty(title)) {
				mVideoHeaderTitle.setTitle(title);
			}
                       
			Iterator<RSSItem> iterator = videoItems.iterator();
			while (iterator.hasNext()) {
				RSSItem rssItem = iterator.next();
				mAdapter.add(rssItem);
			}
		} else {
			// With no items at all the header title is cleared.
			mVideoHeaderTitle.setTitle(null);
		}
	}

	@Override
	public void onPreMRSSUpdate() {
		// just in case it's visible 
		mComponentsProvider.getNavigator().dismissDialog(10008);
		// Because the label is the empty view, the loading text appears only while the list is
		// empty.
		mNotificationLabel.setText(R.string.loading_video_list);
		mComponentsProvider.getProgressIndicatorController().startProgress(VIDEOS_LIST_DOWNLOAD_TASK);
	}

	@Override
	public void onMRSSUpdateFailed() {
		// if fails to download data, don't update screen, show error message instead
		showMediaRSSUpdatedFaildedDialog();
		// The adapter is left untouched, so earlier videos remain listed behind the dialog.
		mComponentsProvider.getProgressIndicatorController().stopProgress(VIDEOS_LIST_DOWNLOAD_TASK);
		mNotificationLabel.setText(R.string.no_available_videos);
	}

	private void showMediaRSSUpdatedFaildedDialog() {
		mComponentsProvider.getNavigator().showDialog(10008);
	}
	
	/**
	 * Builds the retry dialog for id 10008: cancel has no listener and only closes it, while retry
	 * asks the provider to fetch the data again.
	 */
	private DialogFragmentBuilder createMediaRSSUpdateFailedDialogBuidler() {

		AlertDialogFragmentBuilder builder = DialogBuildersFactory.createAlertDialogFragmentBuilder(mWsiApp,
				mComponentsProvider.getNavigator(), 10008);

		builder.setMessage(R.string.failed_get_available_videos);
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.button_retry, mMRSSUpdateFailedDialogOnPositiveBtnClickListener);
		builder.setNegativeButton(R.string.button_cancel, null);

		return builder;
	}
	
	/**
	 * Although declared after the builder method, this field is initialised during construction,
	 * before initDialogBuilders can hand it to the builder.
	 */
	private final View.OnClickListener mMRSSUpdateFailedDialogOnPositiveBtnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			// retry
			mMrssDataProvider.updateRssData();
		}
	};
	
	/**
	 * Inner rather than static so it can read MISSING_THUMBNAIL and call getActivity(); the base
	 * ArrayAdapter writes each item's toString() into video_description_text. Every item is cast
	 * to MRSSItem, so the list must hold only that type.
	 */
	class VideoItemAdapter extends ArrayAdapter<RSSItem> {
		
		public VideoItemAdapter(final Context context) {
			super(context, R.layout.video_list_item, R.id.video_description_text, new ArrayList<RSSItem>());
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			View v = super.getView(position, convertView, parent);

			MRSSItem item = (MRSSItem) getItem(position);
			
			// Create thumbnail
			RSSThumbnail thumbnail = item.getThumbnail();
			ImageView videoThumbnailView = (ImageView) v.findViewById(R.id.video_thumbnail);
			// Both branches set a drawable, so a recycled row never keeps another video's
			// thumbnail.
			if (thumbnail != null) {
					videoThumbnailView.setImageDrawable(thumbnail.getImage());
			}
			else {
					videoThumbnailView.setImageDrawable(MISSING_THUMBNAIL);			    	
			}
			
			// Create Play button
			ImageView videoPlayBtn = (ImageView) v.findViewById(R.id.video_play_button);
			// Live items get the live badge, all others the play badge.
			int badgeId = item.isLiveContent() ? R.drawable.video_live : R.drawable.videoplay;
			Drawable badgeImg = this.getContext().getResources().getDrawable(badgeId);
			videoPlayBtn.setImageDrawable(badgeImg);

			TextView dateTextView = (TextView) v.findViewById(R.id.video_date_text);
			// A missing publication date shows the no-data placeholder; otherwise a formatter is
			// built for the row from one of two pattern resources picked by DateTimeHelper.
			if (item.getPubDate() == null) {
				dateTextView.setText(WeatherAppUtilConstants.NO_DATA);
			} else {
				SimpleDateFormat formatter = new SimpleDateFormat(DateTimeHelper.chooseFormat(R.string.videos_time_pattern, R.string.videos_time_pattern_24, getActivity()));
				dateTextView.setText(formatter.format(item.getPubDate()));
			}

			return v;
		}
	}

}
