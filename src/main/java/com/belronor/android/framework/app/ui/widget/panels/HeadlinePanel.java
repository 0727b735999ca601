/*
 * Carousel panel that lists the active headlines for the current location. It registers with the
 * app's HeadlinesManager while attached. onHeadlineUpdated may arrive on any thread; it drops
 * updates for other locations and posts the set to a Handler on the constructing thread, where
 * updateHeadlines refills a list shared with the HeadlinesAdapter and notifies the adapter.
 * Tapping a row makes that headline perform its interaction with this panel as its
 * HeadlinesContext, which supplies the app, the hosting activity and the components provider.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.headlines.HeadlineItem;
import com.belronor.android.framework.app.headlines.HeadlinesManager;
import com.belronor.android.framework.app.headlines.HeadlinesUpdatesListener;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.WSIAppFragmentActivity;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;
import com.belronor.android.weather.ui.adapter.headline.HeadlinesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HeadlinePanel extends AbstractPanel implements
        HeadlinesUpdatesListener, Handler.Callback, HeadlineItem.HeadlinesContext {

    private static final int MSG_HEADLINES_UPDATED = 1;

    /**
     * Bound to the Looper of the thread constructing the panel, so handleMessage runs there and
     * may touch views.
     */
    private final Handler mUIThreadHandler = new Handler(this);

    private HeadlinesManager mHeadlineManager;

    /**
     * The same list instance is handed to the adapter in initView, and updateHeadlines mutates it
     * in place, so it is never reassigned after construction.
     */
    private List<HeadlineItem> mHeadlineItems;

    private HeadlinesAdapter mHeadlinesAdapter;

    public HeadlinePanel(Context context) {
        this(context, null);
    }

    public HeadlinePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlinePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View contentView =
                LayoutInflater.from(mWsiApp).inflate(R.layout.carousel_headline_panel_content, null);
        addView(contentView);
        // Runs in the constructor because it sets mHeadlineManager, which onAttachedToWindow needs
        // before the panel can register.
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregistration on detach, so updates only arrive while the panel is in a
        // window.
        mHeadlineManager.registerHeadlinesUpdatesListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHeadlineManager.unregisterHeadlinesUpdatesListener(this);
    }

    @Override
    protected String getHeaderTitle() {
        WSIAppUiSettings uiSettings =
                mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class);
        return uiSettings.getPagesConfiguration()
                .getPageConfiguration(DestinationEndPoint.HEADLINES.getStrID()).getShortPageName();
    }

    @Override
    protected int getHeaderIcon() {
        return R.drawable.carouselpaneliconheadlines;
    }

    @Override
    protected String getHeaderIconDescription() {
        Resources resources = getResources();
        return resources.getString(R.string.headline_panel_see_all);
    }

    @Override
    protected Drawable getBackgroundDrawable() {
        return getResources().getDrawable(R.drawable.carousel_panel_bg);
    }

    @Override
    public WSIApp getWSIApp() {
        return mWsiApp;
    }

    @Override
    public WSIAppFragmentActivity getTargetActivity() {
        // The hosting context must be a WSIAppFragmentActivity, or this cast throws
        // ClassCastException.
        return (WSIAppFragmentActivity) getContext();
    }

    @Override
    public WSIAppComponentsProvider getComponentsProvider() {
        return mComponentsProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;

        switch (msg.what) {
            case MSG_HEADLINES_UPDATED:
                // The set may be null, and updateHeadlines then just clears the list.
                updateHeadlines((Set<HeadlineItem>) msg.obj);
                break;
            default:
                if (AppConfigInfo.DEBUG) {
                    Log.w(mTAG, "handleMessage :: unknown msg; msg = " + msg.what);
                }

                // Returning false lets the Handler fall back to its own handleMessage.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onHeadlineUpdated(Location location, Set<HeadlineItem> activeHeadlineItems) {
        // A null location is treated as matching any location; otherwise only updates for the
        // current location are posted.
        if (null == location
                || location.equals(mWsiApp.getSettingsManager()
                .getSettings(WSIAppLocationsSettings.class).getCurrentLocation())) {
            Message.obtain(mUIThreadHandler, MSG_HEADLINES_UPDATED, activeHeadlineItems)
                    .sendToTarget();
        }
    }

    private void initView() {
        mHeadlineManager = mWsiApp.getHeadlinesManager();
        mHeadlineItems = new ArrayList<HeadlineItem>();
        // The adapter is given the same list that updateHeadlines later changes in place, so it
        // starts empty and follows each update after a notify.
        mHeadlinesAdapter = new HeadlinesAdapter(mWsiApp, mHeadlineItems);

        // Run before setEmptyView below, so the empty view already holds its text when the list
        // first shows no rows.
        initEmptyView();

        ListView headlineListView = (ListView) findViewById(R.id.headline_panel_listview);
        headlineListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Both scroll callbacks request a new layout of the whole panel, not just of the
                // list.
                requestLayout();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            		int totalItemCount) {
                requestLayout();
            }
        });
        // The list shows the android.R.id.empty view whenever the adapter has no rows, for example
        // before the first update arrives or after a null set.
        headlineListView.setEmptyView(findViewById(android.R.id.empty));
        headlineListView.setAdapter(mHeadlinesAdapter);
        headlineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the adapter's current items, and the headline receives this
                // panel as the context it acts through.
                mHeadlinesAdapter.getItem(position).performInteraction(HeadlinePanel.this);
            }
        });

    }

    private void updateHeadlines(Set<HeadlineItem> headlineItems) {
        // Cleared first so the panel shows exactly the new set, added in the set's iteration
        // order; a null set leaves the list empty.
        mHeadlineItems.clear();
        if (null != headlineItems) {
            mHeadlineItems.addAll(headlineItems);
            mHeadlinesAdapter.notifyDataSetChanged();
        }
        mHeadlinesAdapter.notifyDataSetChanged();
    }

    private void initEmptyView() {
        TextView emptyView = (TextView) findViewById(android.R.id.empty);
        // Every occurrence of the two-character placeholder %@ in the string resource is replaced
        // with the long page name configured for the headlines destination.
        emptyView.setText(getResources()
                .getString(R.string.there_are_no_headlines)
                .replaceAll(
                        "%@",
                        mWsiApp.getSettingsManager()
                                .getSettings(WSIAppUiSettings.class)
                                .getPagesConfiguration()
                                .getPageConfiguration(DestinationEndPoint.HEADLINES.getStrID())
                                .getLongPageName()));
    }
}
