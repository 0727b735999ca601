/*
 * Checks the surveys page when the stub server is down. The server is stopped once before any
 * activity exists, so the page's first load fails. The test then waits for the failure message in
 * the empty-list label and checks that the unanswered list stays empty.
 */
package com.belronor.android.weather.ui;

import static com.belronor.android.weather.ui.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.utils.DestinationEndPoint;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SurveysOfflineTest {

    /**
     * Runs once before the class, so the activity built in the test never sees a live server.
     */
    @BeforeClass
    public static void serverDown() {
        StubServer.stop();
    }

    @Test
    public void surveysPageWithoutServerShowsFailureText() throws Exception {
        final MasterActivity activity = Robolectric.setupActivity(MasterActivity.class);
        activity.getNavigator().navigateTo(DestinationEndPoint.SURVEYS);
        final TextView empty = (TextView) activity.findViewById(R.id.unanswered_surveys_empty_list_label);
        // Loading runs off the main thread, so this polls until the failure text appears instead
        // of reading the label at once.
        waitFor(() -> "The surveys could not be loaded".equals(empty.getText().toString()));
        assertEquals("The surveys could not be loaded", empty.getText().toString());
        // A failed load must leave the unanswered list with no rows at all.
        assertEquals(0, ((ListView) activity.findViewById(R.id.unanswered_surveys_list)).getCount());
    }
}
