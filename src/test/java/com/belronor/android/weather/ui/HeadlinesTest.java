/*
 * Tests the headlines screen and three panel widgets that show the same headlines for the current
 * place, all against the local StubServer. The screen is reached through the navigator. Each panel
 * is built directly and added to the activity's content view, which attaches it and starts its
 * loading. Each test waits on the looper until a list fills, then checks order, icons, colors,
 * empty text or open and closed state.
 */
package com.belronor.android.weather.ui;

import static com.belronor.android.weather.ui.AppTestSupport.BOSTON;
import static com.belronor.android.weather.ui.AppTestSupport.DENVER;
import static com.belronor.android.weather.ui.AppTestSupport.locations;
import static com.belronor.android.weather.ui.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.headlines.HeadlineItem;
import com.belronor.android.framework.app.ui.widget.SlidingDrawer;
import com.belronor.android.framework.app.ui.widget.panels.HeadlinePanel;
import com.belronor.android.framework.app.ui.widget.panels.SlidingHeadlinePanel;
import com.belronor.android.framework.app.ui.widget.panels.TabbedHeadlinePanel;
import com.belronor.android.framework.utils.DestinationEndPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HeadlinesTest {

    private MasterActivity mActivity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        locations().addStationaryLocation(BOSTON);
        // Boston is saved before the activity starts, so the first headlines loaded are Boston's.
        mActivity = Robolectric.setupActivity(MasterActivity.class);
    }

    private ListView headlinesScreen() throws Exception {
        mActivity.getNavigator().navigateTo(DestinationEndPoint.HEADLINES);
        final ListView list = (ListView) mActivity.findViewById(R.id.headline_listview);
        waitFor(() -> list.getCount() > 0);
        return list;
    }

    private String name(final ListView list, final int position) {
        return ((HeadlineItem) list.getItemAtPosition(position)).getName();
    }

    /**
     * A panel only gets its data once it is attached to the window, so each panel test adds the
     * panel to the content area before waiting on its list.
     */
    private void addToScreen(final View panel) {
        ((ViewGroup) mActivity.findViewById(R.id.application_root_view_content_within_bars)).addView(panel);
    }

    @Test
    public void screenListsPlaceHeadlinesByPriorityAndFollowsPlace() throws Exception {
        final ListView list = headlinesScreen();
        // The expected order is by priority, so the warning comes before the map item.
        assertEquals("Winter storm warning in effect", name(list, 0));
        assertEquals("Snow totals on the map", name(list, 1));
        final View top = list.getAdapter().getView(0, null, list);
        // The top, high-priority row is expected to have this exact background color.
        assertEquals(0xFFD32F2F, ((ColorDrawable) top.getBackground()).getColor());
        assertEquals(R.drawable.headline_icon_alert,
                Shadows.shadowOf(((ImageView) top.findViewById(R.id.headline_item_icon)).getDrawable()).getCreatedFromResId());

        // Adding Denver changes the place the list follows. The wait holds until row 0 is no
        // longer Boston's warning, because the old rows can still be showing for a while before
        // the new ones arrive.
        locations().addStationaryLocation(DENVER);
        waitFor(() -> list.getCount() > 0 && !"Winter storm warning in effect".equals(name(list, 0)));
        assertEquals("Watch the radar", name(list, 0));
    }

    @Test
    public void tappingPageHeadlineOpensItsPage() throws Exception {
        final ListView list = headlinesScreen();
        // Row 0 is a headline that links to a page, and tapping it moves the navigator to ALERTS.
        list.performItemClick(null, 0, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DestinationEndPoint.ALERTS, mActivity.getNavigator().getCurrentDestination());
    }

    @Test
    public void withoutHeadlinesEmptyTextNamesHeadlinesPage() throws Exception {
        // With the server stopped and Denver added, the fetch fails, and a single idle is enough
        // for the empty view to show the failure text.
        StubServer.stop();
        locations().addStationaryLocation(DENVER);
        mActivity.getNavigator().navigateTo(DestinationEndPoint.HEADLINES);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        final TextView empty = (TextView) mActivity.findViewById(android.R.id.empty);
        assertTrue(empty.isShown());
        assertEquals("There are no Weather Headlines for this place right now", empty.getText().toString());

        // A failed fetch is tried again on the page's next opening.
        Thread.sleep(300);
        StubServer.start();
        mActivity.getNavigator().navigateTo(DestinationEndPoint.HOME);
        mActivity.getNavigator().navigateTo(DestinationEndPoint.HEADLINES);
        final ListView list = (ListView) mActivity.findViewById(R.id.headline_listview);
        waitFor(() -> list.getCount() > 0);
        assertEquals("Watch the radar", name(list, 0));
    }

    @Test
    public void slidingPanelOpensClosesAndShowsSevereHandle() throws Exception {
        final SlidingHeadlinePanel panel = new SlidingHeadlinePanel(mActivity);
        addToScreen(panel);
        final ListView list = (ListView) panel.findViewById(R.id.headline_sliding_panel_listview);
        waitFor(() -> list.getCount() > 0);
        // When the list includes a severe headline, the handle background uses the severe variant
        // of the tab image.
        assertEquals(R.drawable.photoheadlinestabsevere, Shadows.shadowOf(
                ((ImageView) panel.findViewById(R.id.headline_panel_handle_bg)).getDrawable()).getCreatedFromResId());
        final SlidingDrawer drawer = (SlidingDrawer) panel.findViewById(R.id.sliding_drawer);
        assertFalse(drawer.isOpened());
        // Each click on the handle toggles the drawer between open and closed.
        panel.findViewById(R.id.sliding_panel_handle).performClick();
        assertTrue(drawer.isOpened());
        panel.findViewById(R.id.sliding_panel_handle).performClick();
        assertFalse(drawer.isOpened());
    }

    @Test
    public void autoHidePanelHidesWithoutHeadlines() throws Exception {
        StubServer.stop();
        locations().addStationaryLocation(DENVER);
        // auto_hide_panel set to "true" is expected to make the panel INVISIBLE rather than GONE
        // once it has no headlines, as happens here when the server is down.
        final SlidingHeadlinePanel panel = new SlidingHeadlinePanel(mActivity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.auto_hide_panel, "true").build());
        addToScreen(panel);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void tabbedPanelHandleAndTitleFollowDrawerAndPriority() throws Exception {
        final TabbedHeadlinePanel panel = new TabbedHeadlinePanel(mActivity);
        addToScreen(panel);
        final ListView list = (ListView) panel.findViewById(R.id.tabbed_headline_panel_listview);
        waitFor(() -> list.getCount() > 0);
        final ImageView handle = (ImageView) panel.findViewById(R.id.tabbed_headline_panel_handle);
        // The handle image depends on both the drawer state and the priority: the severe open
        // image at first, then the severe close image after the handle is clicked.
        assertEquals(R.drawable.headlinesopenbuttonsevere, Shadows.shadowOf(handle.getDrawable()).getCreatedFromResId());
        assertEquals(mActivity.getResources().getColor(R.color.tabbed_headline_panel_priority_bg),
                ((ColorDrawable) panel.findViewById(R.id.tabbed_headline_panel_title).getBackground()).getColor());
        panel.findViewById(R.id.sliding_panel_handle).performClick();
        assertEquals(R.drawable.headlinesclosebuttonsevere, Shadows.shadowOf(handle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void carouselPanelShowsHeadlinesUnderPageShortName() throws Exception {
        final HeadlinePanel panel = new HeadlinePanel(mActivity);
        addToScreen(panel);
        final ListView list = (ListView) panel.findViewById(R.id.headline_panel_listview);
        waitFor(() -> list.getCount() > 0);
        // The title "Headlines" and the "See all" label are set by the panel itself. Row 0 holds
        // the same top Boston headline as on the full screen.
        assertEquals("Headlines", ((TextView) panel.findViewById(R.id.carousel_panel_title)).getText().toString());
        assertEquals("See all", ((TextView) panel.findViewById(R.id.carousel_panel_icon_description)).getText().toString());
        assertEquals("Winter storm warning in effect", ((HeadlineItem) list.getItemAtPosition(0)).getName());
    }
}
