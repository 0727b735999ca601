/*
 * Robolectric tests for the shell of MasterActivity: the root view type, the navigation drawer,
 * the help screen, the feedback mail intent and the choice of content container. setUp builds a
 * fresh resumed activity for every test, and tapDrawerItem is the shared path into a drawer entry.
 * It opens the drawer through the settings button, finds an entry by its name and idles the looper
 * so the navigation completes.
 */
package com.belronor.android.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.widget.drawer.NavigationDrawerItem;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.ui.fragment.HelpFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MasterActivityTest {

    private MasterActivity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.setupActivity(MasterActivity.class);
    }

    private ListView drawerList() {
        return (ListView) mActivity.findViewById(R.id.application_root_view_drawer_list);
    }

    /**
     * Works only while the drawer is closed, since the first click toggles it. It walks the
     * adapter by position up to getCount, so entries that are not laid out are found too; a
     * missing name fails with an AssertionError.
     */
    private void tapDrawerItem(final String name) {
        mActivity.findViewById(R.id.settings_button).performClick();
        final ListView list = drawerList();
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((NavigationDrawerItem) list.getItemAtPosition(i)).getName())) {
                list.performItemClick(null, i, 0);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No drawer item " + name);
    }

    @Test
    public void startsInPhotoThemeWithTopBarAndClosedDrawer() {
        // The photo-theme root view is identified by its simple class name; it shows the top
        // control bar and hides the bottom one.
        assertEquals("PhoneApplicationRootViewPhoto", mActivity.getRootView().getClass().getSimpleName());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.application_root_view_controlbar_top_holder).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.application_root_view_controlbar_bottom_holder).getVisibility());
        // The settings button shows the menu_button drawable, checked through the resource id the
        // shadow recorded.
        assertEquals(R.drawable.menu_button, Shadows.shadowOf(((android.widget.ImageView) mActivity.findViewById(R.id.settings_button))
                .getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, mActivity.findViewById(R.id.application_root_view_drawer_content).getVisibility());
    }

    @Test
    public void menuButtonOpensDrawerWithPagesInConfigOrderThenFixedEntries() {
        mActivity.findViewById(R.id.settings_button).performClick();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.application_root_view_drawer_content).getVisibility());
        final List<String> names = new ArrayList<String>();
        final ListView list = drawerList();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((NavigationDrawerItem) list.getItemAtPosition(i)).getName());
        }
        // Pages come first in configured order, then an empty-named entry, then the fixed
        // Settings, Feedback and Help entries.
        assertEquals(java.util.Arrays.asList("Home", "Hourly Forecast", "Daily Forecast", "Weather Alerts",
                "Interactive Map", "Weather Headlines", "Weather Blog", "Weather Videos", "Your Say Surveys", "",
                "Settings", "Feedback", "Help"), names);
        // The content is hidden behind the open drawer and comes back when it closes.
        assertEquals(View.GONE, mActivity.findViewById(R.id.application_root_view_content_within_bars_container).getVisibility());
        // A second click closes the drawer at once, but the content container is shown again only
        // after the looper idles.
        mActivity.findViewById(R.id.settings_button).performClick();
        assertEquals(View.GONE, mActivity.findViewById(R.id.application_root_view_drawer_content).getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.application_root_view_content_within_bars_container).getVisibility());
    }

    @Test
    public void helpOpensHelpScreenInContentContainerAndBackReturns() {
        tapDrawerItem("Help");
        assertEquals(DestinationEndPoint.HELP, mActivity.getNavigator().getCurrentDestination());
        assertTrue(mActivity.findViewById(R.id.application_root_view_content_within_bars)
                .findViewById(R.id.fragment_help_root).isShown());
        // The help screen is attached as a HelpFragment under the tag HELP.
        assertTrue(mActivity.getSupportFragmentManager().findFragmentByTag("HELP") instanceof HelpFragment);
        // The back button removes the help root view and leaves the HELP destination.
        mActivity.findViewById(R.id.fragment_help_top_bar_back).performClick();
        assertEquals(null, mActivity.findViewById(R.id.fragment_help_root));
        assertFalse(DestinationEndPoint.HELP == mActivity.getNavigator().getCurrentDestination());
    }

    @Test
    public void feedbackOpensMailChooser() {
        tapDrawerItem("Feedback");
        // Feedback starts a chooser that wraps a SENDTO intent whose subject is Feedback.
        final Intent chooser = Shadows.shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void screensWithoutControlBarGoToContainerWithoutBars() {
        // HEADLINE_MAP is placed in the container without bars, while HELP goes into the one
        // within bars.
        assertEquals(R.id.application_root_view_content_without_bars,
                mActivity.getRootView().getViewForExternalScreen(DestinationEndPoint.HEADLINE_MAP));
        assertEquals(R.id.application_root_view_content_within_bars,
                mActivity.getRootView().getViewForExternalScreen(DestinationEndPoint.HELP));
    }
}
