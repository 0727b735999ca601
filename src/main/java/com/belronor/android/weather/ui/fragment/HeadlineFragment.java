/*
 * Lists the active headlines for the current location and lets the user open one by tapping it.
 * Initializing the content looks up the HeadlinesManager and builds the list, its empty text and a
 * HeadlinesAdapter over mActiveHeadlineItems; the fragment listens for headline updates only
 * between onStart and onStop. Each update for the current location, or with no location, is posted
 * as a message to mUIThreadHandler, and handleMessage replaces the list's contents and refreshes
 * the adapter. The fragment also acts as the HeadlinesContext a tapped item receives, exposing the
 * app, the hosting activity and the components provider.
 */
package com.belronor.android.weather.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.adapter.headline.HeadlinesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Headline fragment
 */
public class HeadlineFragment extends WSIAppFragment implements HeadlinesUpdatesListener, Handler.Callback, HeadlineItem.HeadlinesContext {
    /**
     * The only message code this class handles itself; any other code goes to the base class.
     */
    private static final int MSG_HEADLINES_UPDATED = 1;

    /**
     * Created at construction with this fragment as its callback, so messages are handled on the
     * looper of the thread that created the fragment.
     */
    private Handler mUIThreadHandler = new Handler(this);

    private HeadlinesManager mHeadlineManager;

    /**
     * This same list instance is given to mAdapter, so updates change it in place rather than
     * replacing it.
     */
    private List<HeadlineItem> mActiveHeadlineItems;
    private HeadlinesAdapter mAdapter;

    /*                                                                                                                  */
    /* ************************************************************************************************************** */
    /* ************************************************** Override methods ****************************************** */
    /* *********************************************************************************************************** */
    /*                                                                                                                  */

    /* ******************************************************************************************************* */
    /* ********************************* Overrides of WSIAppFragment life cycle ******************************* */
    /* ***************************************************************************************************** */

    @Override
    public void onStart() {
        super.onStart();

        // mHeadlineManager is assigned during initializeContent, which has to have run before this
        // registration.
        mHeadlineManager.registerHeadlinesUpdatesListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means no new updates are posted to the handler after the fragment
        // stops.
        mHeadlineManager.unregisterHeadlinesUpdatesListener(this);
    }

    /* ******************************************************************************************************* */
    /* ************************************** Overrides of WSIAppFragment ************************************ */
    /* ***************************************************************************************************** */

    @Override
    protected int getLayout() {
        return R.layout.fragment_headline;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.HEADLINES;
    }

    @Override
    protected void initializeContent(LayoutInflater inflater, View content) {
        super.initializeContent(inflater, content);
        initHeadlineListView(content);
    }

    /* ******************************************************************************************************* */
    /* ******************************** Implementation of HeadlinesContext ************************************ */
    /* ***************************************************************************************************** */

    @Override
    public WSIApp getWSIApp() {
        return mWsiApp;
    }

    @Override
    public WSIAppFragmentActivity getTargetActivity() {
        return (WSIAppFragmentActivity) getActivity();
    }

    @Override
    public WSIAppComponentsProvider getComponentsProvider() {
        return mComponentsProvider;
    }

    /* ******************************************************************************************************* */
    /* ************** Implementation of HeadlinesUpdatesListener and some message handling ****************** */
    /* ***************************************************************************************************** */


    @Override
    public void onHeadlineUpdated(Location location, Set<HeadlineItem> activeHeadlineItems) {

        // Update headlines only if for the current location
        if (location == null || location.equals(mWsiApp.getSettingsManager()
                                          .getSettings(WSIAppLocationsSettings.class)
                                          .getCurrentLocation())) {
            // The set is passed on as is; handleMessage copies its items into
            // mActiveHeadlineItems, so the list and adapter change on the handler's thread rather
            // than the caller's.
            Message.obtain(mUIThreadHandler, MSG_HEADLINES_UPDATED, activeHeadlineItems).sendToTarget();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // true marks the message as handled; for an unknown code the base class's answer is
        // returned instead.
        boolean result = true;
        switch (msg.what) {
        case MSG_HEADLINES_UPDATED:
            @SuppressWarnings("unchecked")
            Set<HeadlineItem> activeHeadlineItems = (Set<HeadlineItem>) msg.obj;
            // Clearing before adding makes each update replace the previous headlines; a null set
            // leaves the list empty.
            mActiveHeadlineItems.clear();
            if (activeHeadlineItems != null) {
                mActiveHeadlineItems.addAll(activeHeadlineItems);
            }
            // Tells the adapter that the shared list's contents changed so its rows are rebuilt.
            mAdapter.notifyDataSetChanged();
            break;
        default:
            if (AppConfigInfo.DEBUG) {
                Log.w(mTag, "handleMessage :: unknown msg; msg = " + msg.what);
            }
            result = super.handleMessage(msg);
            break;
        }
        return result;
    }

    /*                                                                                                                  */
    /* ************************************************************************************************************** */
    /* ************************************************** Internal methods ****************************************** */
    /* *********************************************************************************************************** */
    /*                                                                                                                  */

    private void initHeadlineListView(View content) {
        mHeadlineManager = mWsiApp.getHeadlinesManager();

        ListView headlineListView = (ListView)content.findViewById(R.id.headline_listview);

        WeatherAppSkinSettings skinSettings = mWsiApp.getSettingsManager().getSettings(WeatherAppSkinSettings.class);
        if (skinSettings != null) {
            headlineListView.setDivider(new ColorDrawable(skinSettings.getTableSkin().separatorColor));
            headlineListView.setDividerHeight(1);
        }

        //Make list items clickable
        headlineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                // The tapped item gets this fragment as its HeadlinesContext, through which it
                // reaches the app, the activity and the components provider.
                HeadlineItem headlineItem = mAdapter.getItem(position);
                headlineItem.performInteraction(HeadlineFragment.this);
            }
        });

        headlineListView.setEmptyView(initEmptyView(content));

        // The list starts empty, so the empty view shows until the first update arrives.
        mActiveHeadlineItems = new ArrayList<HeadlineItem>();
        mAdapter = new HeadlinesAdapter(getActivity(), mActiveHeadlineItems);
        headlineListView.setAdapter(mAdapter);
    }

    /**
     * Builds the empty text by replacing each %@ in the there_are_no_headlines string with the
     * headlines page's long name from the pages configuration, so the message names the page as it
     * is configured.
     */
    private View initEmptyView(View content) {
        TextView emptyView = (TextView) content.findViewById(android.R.id.empty);
        emptyView.setText(getResources().getString(
                R.string.there_are_no_headlines).replaceAll(
                "%@",
                mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class)
                        .getPagesConfiguration()
                        .getPageConfiguration(DestinationEndPoint.HEADLINES.getStrID())
                        .getLongPageName()));
        return emptyView;
    }
}
