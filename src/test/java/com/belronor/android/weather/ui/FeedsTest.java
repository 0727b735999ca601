/*
 * Tests the blog (RSS) and video (MRSS) screens of MasterActivity against the local StubServer,
 * with Boston as the saved place. Each test opens a page through the navigator and waits until its
 * list has rows or a failure dialog is showing. Some tests first replace the feed settings by
 * re-parsing an XML block. Playback is checked by reading the intent the activity starts; for
 * that, a fake player is registered with the package manager before any video is tapped.
 */
package com.belronor.android.weather.ui;

import static com.belronor.android.weather.ui.AppTestSupport.BOSTON;
import static com.belronor.android.weather.ui.AppTestSupport.locations;
import static com.belronor.android.weather.ui.AppTestSupport.reparse;
import static com.belronor.android.weather.ui.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.rss.WSIAppMrssSettings;
import com.belronor.android.framework.app.settings.WSIAppRssSettings;
import com.belronor.android.framework.utils.DestinationEndPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    private MasterActivity mActivity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        locations().addStationaryLocation(BOSTON);
        // The server and the saved place have to be in place before setupActivity, because the
        // activity reads both while starting.
        mActivity = Robolectric.setupActivity(MasterActivity.class);
    }

    private ListView open(final DestinationEndPoint page, final int list) throws Exception {
        mActivity.getNavigator().navigateTo(page);
        final ListView view = (ListView) mActivity.findViewById(list);
        // Returns early as soon as rows appear or the page's dialog is present: 10009 when the
        // page is RSS, 10008 for any other page. This stops a failed load from always costing the
        // full five-second wait.
        waitFor(() -> view.getCount() > 0 || mActivity.getNavigator().getDialog(page == DestinationEndPoint.RSS ? 10009 : 10008) != null);
        return view;
    }

    private static String text(final View row, final int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int drawable(final View row, final int id) {
        return Shadows.shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void playersResolve() throws Exception {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("video/*");
        filter.addDataScheme("http");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        final android.content.ComponentName player = new android.content.ComponentName("org.example.player", "org.example.player.Play");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, filter);
    }

    @Test
    public void blogListsItemsOfFeedsThatLoadAndKeepsThemWhileFresh() throws Exception {
        // There are three feed URLs, one of which the server cannot serve. NumberOfLines 2 should
        // show up as two max lines in each row's details, and the 600-second polling interval
        // governs the reload later in this test.
        reparse(WSIAppRssSettings.class, "<AppSettings><RSS><URL>http://localhost:8089/feeds/blog.xml</URL>"
                + "<URL>http://localhost:8089/feeds/missing.xml</URL><URL>http://localhost:8089/feeds/community.xml</URL>"
                + "<PollingIntervalSeconds>600</PollingIntervalSeconds><NumberOfLines>2</NumberOfLines></RSS></AppSettings>");
        ListView list = open(DestinationEndPoint.RSS, R.id.rss_list);
        // Three rows come from the two feeds that loaded. The missing feed adds no rows.
        assertEquals(3, list.getCount());
        assertEquals("Weather Blog", ((TextView) mActivity.findViewById(R.id.rss_screen_title)).getText().toString());
        final View first = list.getAdapter().getView(0, null, list);
        assertEquals("Snow returns to the Northeast", text(first, R.id.rss_item_title));
        assertEquals(2, ((TextView) first.findViewById(R.id.rss_item_details)).getMaxLines());
        assertNotNull(((ImageView) first.findViewById(R.id.rss_thumbnail)).getDrawable());
        // Row 1 has no image of its own and falls back to the blog_missing drawable.
        assertEquals(R.drawable.blog_missing, drawable(list.getAdapter().getView(1, null, list), R.id.rss_thumbnail));
        assertEquals("Your photos of the first frost", list.getItemAtPosition(2).toString());

        // With the server stopped and well within the 600 s interval, reopening the page still
        // lists 3 items. This shows the items are kept from the earlier load instead of being
        // fetched again.
        StubServer.stop();
        mActivity.getNavigator().navigateTo(DestinationEndPoint.HOME);
        list = open(DestinationEndPoint.RSS, R.id.rss_list);
        assertEquals(3, list.getCount());
    }

    @Test
    public void blogItemOpensDetailsAndLinksAskBeforeBrowser() throws Exception {
        final ListView list = open(DestinationEndPoint.RSS, R.id.rss_list);
        // The click is posted through the main looper, so idling is needed before the navigator's
        // destination changes.
        list.performItemClick(null, 0, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DestinationEndPoint.RSS_DETAILS, mActivity.getNavigator().getCurrentDestination());
        final WebView page = (WebView) mActivity.findViewById(R.id.rss_details_view);
        assertEquals("http://localhost:8089/blog/snow-returns.html", Shadows.shadowOf(page).getLastLoadedUrl());

        // The page has to finish loading first. After that, a link to another site returns true
        // from shouldOverrideUrlLoading, meaning the app handles it by opening dialog 10015. Only
        // the positive button then starts ACTION_VIEW with that URI.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost:8089/blog/snow-returns.html");
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://example.org/more"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog dialog = (AlertDialog) mActivity.getNavigator().getDialog(10015).getDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        final Intent browser = Shadows.shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://example.org/more"), browser.getData());
    }

    @Test
    public void allFeedsFailingShowsFailureTextAndRetryDialog() throws Exception {
        StubServer.stop();
        // With the server down, open returns once dialog 10009 is present. The empty view then
        // shows the failure text.
        open(DestinationEndPoint.RSS, R.id.rss_list);
        assertTrue(mActivity.getNavigator().getDialog(10009) != null);
        assertEquals("There are no blog entries", ((TextView) mActivity.findViewById(android.R.id.empty)).getText().toString());
    }

    @Test
    public void videosListAndPlayTheConfiguredTypeOfContent() throws Exception {
        playersResolve();
        final ListView list = open(DestinationEndPoint.VIDEO, R.id.video_list);
        assertEquals(2, list.getCount());
        final View morning = list.getAdapter().getView(0, null, list);
        assertEquals("Morning forecast", text(morning, R.id.video_description_text));
        // Only the "Dec 15, " prefix is checked, so the rest of the formatted date does not affect
        // the test.
        assertTrue(text(morning, R.id.video_date_text).startsWith("Dec 15, "));
        assertEquals(R.drawable.videoplay, drawable(morning, R.id.video_play_button));
        // Row 0 gets the normal play icon and row 1 the live icon.
        assertEquals(R.drawable.video_live, drawable(list.getAdapter().getView(1, null, list), R.id.video_play_button));

        list.performItemClick(morning, 0, 0);
        final Intent play = Shadows.shadowOf(mActivity).getNextStartedActivity();
        assertEquals("http://localhost:8089/videos/morning.mp4", play.getDataString());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void brightcoveVideoPlaysRenditionClosestToOptimalRate() throws Exception {
        playersResolve();
        // The Brightcove block with a token selects a different playback path. For the evening
        // item, the rendition chosen is evening_350.mp4.
        reparse(WSIAppMrssSettings.class, "<AppSettings><Videos><MRSS><PhoneURL>http://localhost:8089/feeds/brightcove.xml</PhoneURL>"
                + "<Type>video/mp4</Type><PollingIntervalSeconds>600</PollingIntervalSeconds><Brightcove><token>READ-TOKEN</token>"
                + "</Brightcove></MRSS></Videos></AppSettings>");
        final ListView list = open(DestinationEndPoint.VIDEO, R.id.video_list);
        assertEquals("Evening forecast", list.getItemAtPosition(0).toString());
        list.performItemClick(null, 0, 0);
        assertEquals("http://localhost:8089/videos/evening_350.mp4",
                Shadows.shadowOf(mActivity).getNextStartedActivity().getDataString());
    }

    @Test
    public void videoUpdatesSwitchReachesSchedulerAndIsRemembered() {
        final WSIAppMrssSettings videos = ((WSIApp) RuntimeEnvironment.getApplication()).getSettingsManager()
                .getSettings(WSIAppMrssSettings.class);
        final AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Changing the switch takes effect through work on the main looper, so the looper is idled
        // before the alarm is read. The configured 600 s becomes a repeat interval of 600000 ms,
        // and turning the switch off cancels the alarm, leaving none scheduled.
        videos.setMRSSDataUpdatesEnable(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(videos.isMRSSDataUpdatesEnabled());
        assertEquals(600000L, Shadows.shadowOf(alarms).getNextScheduledAlarm().interval);
        videos.setMRSSDataUpdatesEnable(false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, Shadows.shadowOf(alarms).getNextScheduledAlarm());
    }
}
