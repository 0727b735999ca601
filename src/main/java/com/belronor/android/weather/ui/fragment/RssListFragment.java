/*
 * Lists the entries of RSS feeds in one scrolling list and opens a details screen when an entry
 * with a link is tapped. The fragment listens to the RSS data provider between onStart and onStop,
 * and the provider's pre-update, success and failure callbacks drive three things: a shared
 * progress task key, the text of the empty-list label, and a retry dialog registered under id
 * 10009. onStart and the retry button use mRssDataProvider, which only initializeContent assigns.
 * The inner adapter fills each row with a title, an optional description capped at the configured
 * line count, and a thumbnail or a fallback image.
 */
package com.belronor.android.weather.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.rss.RSSDataProvider;
import com.belronor.android.framework.app.rss.RSSFeed;
import com.belronor.android.framework.app.rss.RSSItem;
import com.belronor.android.framework.app.rss.RSSThumbnail;
import com.belronor.android.framework.app.rss.RSSUpdateListener;
import com.belronor.android.framework.app.settings.WSIAppRssSettings;
import com.belronor.android.framework.app.ui.dialogs.AlertDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.app.WeatherApp;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;
import com.belronor.android.weather.ui.widget.ScreenTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RssListFragment extends WSIAppFragment implements RSSUpdateListener {

    /**
     * Key for this screen's download progress; the same instance goes to every startProgress and
     * stopProgress call here, and being static it is shared by all instances of the fragment.
     */
    private static final Object RSS_FEED_DOWNLOAD_TASK = new Object();
    
    private ScreenTitleView mRssHeaderTitle;

    protected RSSDataProvider mRssDataProvider;

    private RSSItemAdapter mAdapter;

    protected ListView mRssListView;

    private TextView mNotificationLabel;

    /**
     * Read from the RSS settings in initializeContent and applied as the description's line limit
     * in the adapter's getView.
     */
    protected int mMaxItemLines;

    public RssListFragment() {
        super();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rss_list;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.RSS;
    }
    
    @Override
    protected void initDialogBuilders() {
        // The screen's standard dialog builders are set up first; then the retry dialog is
        // registered under 10009, the id later shown on failure and dismissed before each update.
        WSIMasterActivityDialogProvider.getInstance((WeatherApp) mWsiApp, mComponentsProvider, getActivity()).initDialogFragmentBuilders(getScreenId());
        // Add custom dialog builders
        mComponentsProvider.getNavigator().addDialogBuilder(createRssUpdateFailedDialogBuilder(), 
                10009, getScreenId());
    }

    @Override
    public void onStart() {
        super.onStart();
        mRssDataProvider.registerListener(this, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        mRssDataProvider.unregisterListener(this);
        // Stops any progress started in onPreRSSUpdate, because after unregistering, the
        // completion callbacks that would otherwise stop it are no longer listened for.
        mComponentsProvider.getProgressIndicatorController().stopProgress(RSS_FEED_DOWNLOAD_TASK);
    }

    @Override
    protected void initializeContent(LayoutInflater inflater, View content) {
        WSIAppRssSettings rssSettings = mWsiApp.getSettingsManager().getSettings(WSIAppRssSettings.class);
        mMaxItemLines = rssSettings.getNumberOfLines();
        initRSSListView(inflater, content);
        // Assigned after the list is built; onStart and the retry click listener both dereference
        // this field.
        this.mRssDataProvider = mWsiApp.getRSSDataProvider();
    }

    private void initRSSListView(LayoutInflater inflater, View content) {
        this.mRssListView = (ListView) content.findViewById(R.id.rss_list);
        
        WeatherAppSkinSettings skinSettings = mWsiApp.getSettingsManager().getSettings(WeatherAppSkinSettings.class);
        // The divider is themed only when skin settings exist; otherwise the layout's own divider
        // stays.
        if(skinSettings != null) {
            mRssListView.setDivider(new ColorDrawable(skinSettings.getTableSkin().separatorColor));
            mRssListView.setDividerHeight(1);
        }

        this.mRssListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RSSItem rssItem = (RSSItem) mRssListView.getItemAtPosition(position);
                if (mRssListView != null) {
                    String rssItemUrl = rssItem.asSimpleRSSItem().getLinkToRSSContent();
                    // Entries with a null or empty link are ignored, so tapping them does nothing.
                    if (!TextUtils.isEmpty(rssItemUrl)) {
                        Bundle bundle = new Bundle(2);
                        bundle.putSerializable("rss_details_url", rssItemUrl);
                        // The details screen receives the link and the item's toString text as its
                        // title.
                        bundle.putSerializable("rss_details_title", rssItem.toString());
                        mComponentsProvider.getNavigator().navigateTo(DestinationEndPoint.RSS_DETAILS, bundle);
                    }
                }
            }
        });
        
        this.mRssHeaderTitle = (ScreenTitleView)content.findViewById(R.id.rss_screen_title);
        this.mNotificationLabel = (TextView) content.findViewById(android.R.id.empty);
        // The label doubles as the empty view, so the loading or no-entries text shows whenever
        // the adapter holds no items.
        this.mRssListView.setEmptyView(this.mNotificationLabel);
        this.mAdapter = new RSSItemAdapter(getActivity());
        this.mRssListView.setAdapter(mAdapter);      
    }

    /**
     * Flattens the items of every feed, in the set's iteration order, into one list, then replaces
     * the adapter contents; for example, feeds with 3 and 2 items give 5 rows. The header title is
     * taken from the first feed the iterator returns, and an empty title leaves the previous
     * header in place. If no feed has items, the header is cleared and the empty view shows.
     */
    private void updateWithData(Set<RSSFeed> feeds) {
        List<RSSItem> items = new ArrayList<RSSItem>();
        for (RSSFeed feed : feeds) {
            items.addAll(feed.getRssItems());
        }
        if (!mAdapter.isEmpty()) {
            mAdapter.clear();
        }
        if (items != null && !items.isEmpty()) {

            String title = feeds.iterator().next().getTitle();
            if (!TextUtils.isEmpty(title)) {
                mRssHeaderTitle.setTitle(title);
            }

            for (RSSItem item : items) {
                mAdapter.add(item);
            }
        } else {
            mRssHeaderTitle.setTitle(null);
        }
    }

    /**
     * The no-entries text is set before the data is applied, so it only appears when the result
     * has no items; a null or empty set leaves the current rows untouched.
     */
    public void onRSSUpdated(Set<RSSFeed> rssFeeds) {
        mComponentsProvider.getProgressIndicatorController().stopProgress(RSS_FEED_DOWNLOAD_TASK);
        mNotificationLabel.setText(R.string.rss_no_blog_entries_available);
        if (rssFeeds != null && !rssFeeds.isEmpty()) {
            updateWithData(rssFeeds);
        }
    }

    /**
     * Closes a retry dialog still open from an earlier failure, then shows the loading text and
     * starts progress for this update.
     */
    public void onPreRSSUpdate() {
        mComponentsProvider.getNavigator().dismissDialog(10009);
        mNotificationLabel.setText(R.string.loading_blog_entries_list);
        mComponentsProvider.getProgressIndicatorController().startProgress(RSS_FEED_DOWNLOAD_TASK);
    }

    @Override
    public void onRSSUpdateFailed() {
        // The rows already shown are kept on failure; only the label, the progress indicator and
        // the dialog change.
        mComponentsProvider.getProgressIndicatorController().stopProgress(RSS_FEED_DOWNLOAD_TASK);
        mNotificationLabel.setText(R.string.rss_no_blog_entries_available);
        showRSSUpdatedFailedDialog();
    }
    
    private void showRSSUpdatedFailedDialog() {
        mComponentsProvider.getNavigator().showDialog(10009);
    }
    
    private DialogFragmentBuilder createRssUpdateFailedDialogBuilder() {
        // Id 10009 matches the registration in initDialogBuilders and the show and dismiss calls.
        // Retry asks the provider to update again, and the Cancel button gets no listener.
        AlertDialogFragmentBuilder builder = DialogBuildersFactory.createAlertDialogFragmentBuilder(mWsiApp, mComponentsProvider.getNavigator(), 10009);
        builder.setMessage(R.string.failed_get_available_blog_entries);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.button_retry, mRssUpdateFailedDialogOnPositiveButtonClickListener);
        builder.setNegativeButton(R.string.button_cancel, null);
        return builder;
    }
    
    private View.OnClickListener mRssUpdateFailedDialogOnPositiveButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mRssDataProvider.updateRssData();
        }
    };

    /**
     * ArrayAdapter inflates rss_list_item and puts each item's toString into rss_item_title;
     * getView then fills the remaining views of that row.
     */
    class RSSItemAdapter extends ArrayAdapter<RSSItem> {

        public RSSItemAdapter(Context context) {
            super(context, R.layout.rss_list_item, R.id.rss_item_title, new ArrayList<RSSItem>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout itemView = (LinearLayout) super.getView(position, convertView, parent);
            RSSItem item = getItem(position);
            TextView detailsTextView = (TextView) itemView.findViewById(R.id.rss_item_details);
            // Visibility is set in both branches because rows are recycled through convertView, so
            // a row reused after an item that had a description must be hidden again.
            if (item.getDescription() == null) {
                detailsTextView.setVisibility(View.GONE);

            } else {
                detailsTextView.setVisibility(View.VISIBLE);
                detailsTextView.setText(item.getDescription());
                detailsTextView.setMaxLines(mMaxItemLines);
            }
            RSSThumbnail thumbnail = item.getThumbnail();
            ImageView rssThumbnailView = (ImageView) itemView.findViewById(R.id.rss_thumbnail);
            // The fallback image is set on every call for the same reason, so a recycled row never
            // keeps another item's thumbnail.
            if (thumbnail != null) {
                rssThumbnailView.setImageDrawable(thumbnail.getImage());
            } else {
                rssThumbnailView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.blog_missing));
            }

            ImageView playButton = (ImageView) itemView.findViewById(R.id.rss_play_button);
            // Hide play button.
            playButton.setImageDrawable(null);
            return itemView;
        }
    }
}
