/*
 * Drives the survey screens of MasterActivity under Robolectric against the stub server's fixed
 * data: three surveys, two of them unanswered. Each test starts the server, registers BOSTON as a
 * stationary location, launches the activity and keeps its SurveysManager. loadSurveys forces a
 * poll and waits for the three surveys. answerFirstSurvey walks from the list to the details page,
 * submits a response, passes through the location request screen and waits for the thank-you
 * toast. idle drains the main looper between clicks and assertions, so queued navigation has
 * already happened when the screen is read.
 */
package com.belronor.android.weather.ui;

import static com.belronor.android.weather.ui.AppTestSupport.BOSTON;
import static com.belronor.android.weather.ui.AppTestSupport.locations;
import static com.belronor.android.weather.ui.AppTestSupport.reparse;
import static com.belronor.android.weather.ui.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.location.MobileLocation;
import com.belronor.android.framework.app.settings.survey.WSIAppSurveySettings;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.ui.widget.drawer.NavigationDrawerItem;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.yoursay.WSIYourSayQuestion;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SurveysTest {

    /**
     * Set fresh in setUp for every test.
     */
    private MasterActivity mActivity;
    /**
     * Taken from the activity, so the tests read the same manager that fills the screens.
     */
    private SurveysManager mSurveys;

    /**
     * The server must be running before the activity starts, because starting the activity already
     * fetches surveys (see the drawer test below).
     */
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        locations().addStationaryLocation(BOSTON);
        mActivity = Robolectric.setupActivity(MasterActivity.class);
        mSurveys = mActivity.getSurveysManager();
    }

    /**
     * forcePolling starts a fetch without waiting for the polling interval. The count of 3 is the
     * number of surveys the stub server serves.
     */
    private void loadSurveys() throws Exception {
        mSurveys.getPollingController().forcePolling();
        waitFor(() -> mSurveys.getSurveys().size() == 3);
    }

    private ListView list(final int id) {
        return (ListView) mActivity.findViewById(id);
    }

    /**
     * Runs every task queued on the main looper, so navigation and fragment changes started by
     * clicks are finished before the next assertion.
     */
    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * giveLocation must click one of the choices on the location request screen. After it runs,
     * the flow has to return to SURVEY_DETAILS and show the toast.
     */
    private void answerFirstSurvey(final Runnable giveLocation) throws Exception {
        loadSurveys();
        mActivity.getNavigator().navigateTo(DestinationEndPoint.SURVEYS);
        // Row 0 is "Snow day plans", as the listing test shows. The view argument can be null
        // because only the position is used here.
        list(R.id.unanswered_surveys_list).performItemClick(null, 0, 0);
        idle();
        assertEquals("What will you do if schools close for snow?",
                ((TextView) mActivity.findViewById(R.id.survey_responses_list_header)).getText().toString());
        // Response 1 is the one the next test reads back as the answer "work".
        list(R.id.survey_responses_list_view).performItemClick(null, 1, 0);
        mActivity.findViewById(R.id.survey_submit_response_btn).performClick();
        idle();
        // Submitting always passes through the location request before the answer is sent.
        assertEquals(DestinationEndPoint.REQUEST_LOCATION_FOR_SURVEY, mActivity.getNavigator().getCurrentDestination());
        giveLocation.run();
        idle();
        assertEquals(DestinationEndPoint.SURVEY_DETAILS, mActivity.getNavigator().getCurrentDestination());
        // The toast appears only after the server answers, so this waits for it before reading its
        // text.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Thank you for your answer", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Unanswered surveys are listed in the order Snow day, then Holiday. The answered survey sits
     * in its own list.
     */
    @Test
    public void surveysPageListsOpenUnansweredFirstAndClosedApart() throws Exception {
        loadSurveys();
        mActivity.getNavigator().navigateTo(DestinationEndPoint.SURVEYS);
        final ListView unanswered = list(R.id.unanswered_surveys_list);
        assertEquals(2, unanswered.getCount());
        assertEquals("Snow day plans", unanswered.getItemAtPosition(0).toString());
        assertEquals("Holiday travel", unanswered.getItemAtPosition(1).toString());
        // A row built with a null convertView shows the indicator icon that an unviewed survey
        // gets.
        final View row = unanswered.getAdapter().getView(0, null, unanswered);
        assertEquals(R.drawable.new_survey_ico, Shadows.shadowOf(((android.widget.ImageView) row.findViewById(R.id.survey_indicator))
                .getDrawable()).getCreatedFromResId());
        assertEquals("Best autumn week", list(R.id.answered_surveys_list).getItemAtPosition(0).toString());
        assertEquals("Your Say", ((TextView) mActivity.findViewById(R.id.surveys_screen_title)).getText().toString());
    }

    /**
     * Refusing the location still sends the answer. The survey becomes viewed with the answer
     * "work", the rows switch to percentages, and the submit button is hidden.
     */
    @Test
    public void answerWithoutLocationReachesServerAndShowsResults() throws Exception {
        answerFirstSurvey(() -> mActivity.findViewById(R.id.refuse_providing_location_button).performClick());
        final WSIYourSayQuestion survey = mSurveys.getSurvey("ys-snow-day");
        assertTrue(survey.isViewed());
        assertEquals("work", survey.getAnswer());
        final ListView responses = list(R.id.survey_responses_list_view);
        final View row = responses.getAdapter().getView(1, null, responses);
        assertTrue(((TextView) row.findViewById(R.id.survey_response_item_percents)).getText().toString().endsWith("%"));
        assertEquals(View.GONE, mActivity.findViewById(R.id.survey_submit_response_btn).getVisibility());

        // Going back to the list moves the answered survey across: the unanswered count drops from
        // 2 to 1, and "Snow day plans" heads the answered list.
        mActivity.getNavigator().popBackStack();
        assertEquals(1, list(R.id.unanswered_surveys_list).getCount());
        assertEquals("Snow day plans", list(R.id.answered_surveys_list).getItemAtPosition(0).toString());
    }

    @Test
    public void answerWithCurrentOrPickedLocation() throws Exception {
        // The "use current" choice needs a mobile location, so one is set before the flow starts.
        locations().setMobileLocation(new MobileLocation(BOSTON, System.currentTimeMillis()));
        answerFirstSurvey(() -> mActivity.findViewById(R.id.survey_location_use_current_button).performClick());
        assertTrue(mSurveys.getSurvey("ys-snow-day").isAnswered());

        // Clears the first toast, so the waitFor below only passes on the second answer's toast.
        ShadowToast.reset();
        // Opens the second survey directly through its arguments instead of through the list.
        mActivity.getNavigator().navigateTo(DestinationEndPoint.SURVEY_DETAILS, surveyArguments("ys-holiday"));
        list(R.id.survey_responses_list_view).performItemClick(null, 0, 0);
        mActivity.findViewById(R.id.survey_submit_response_btn).performClick();
        idle();
        // Finds the location request fragment by the tag it was added under, the enum name, and
        // hands it a picked-location result directly. The codes and extras are passed exactly as
        // written.
        mActivity.getSupportFragmentManager().findFragmentByTag(DestinationEndPoint.REQUEST_LOCATION_FOR_SURVEY.name())
                .onActivityResult(1, 1001, new Intent().putExtra("location_type", 2).putExtra("location_lat_lng", new LatLng(40.7, -74.0)));
        idle();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The answer "yes" confirms that response 0 was sent for the holiday survey.
        assertEquals("yes", mSurveys.getSurvey("ys-holiday").getAnswer());
    }

    /**
     * Builds the arguments that SURVEY_DETAILS reads to choose the survey by guid.
     */
    private static android.os.Bundle surveyArguments(final String guid) {
        final android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("survey_guid", guid);
        return arguments;
    }

    /**
     * The drawer badge and the new-surveys dialog both show 2, the number of unviewed surveys.
     * Each survey that is opened lowers the badge, and at zero the label is empty rather than "0".
     */
    @Test
    public void startFetchesSurveysDrawerAndDialogCountUnviewedAndViewingLowersTheCount() throws Exception {
        // No poll is forced: the start fetches the surveys.
        waitFor(() -> mActivity.getNavigator().getDialog(WSIMasterActivityDialogProvider.NEW_SURVEYS_DIALOG_ID) != null);
        // Position 8 of the drawer is the surveys entry; the name check guards that index.
        final NavigationDrawerItem drawerSurveys = (NavigationDrawerItem) list(R.id.application_root_view_drawer_list).getItemAtPosition(8);
        assertEquals("Your Say Surveys", drawerSurveys.getName());
        assertEquals("2", drawerSurveys.getIndicatorLabel());
        final View dialog = mActivity.getNavigator().getDialog(WSIMasterActivityDialogProvider.NEW_SURVEYS_DIALOG_ID).getDialog()
                .findViewById(R.id.surveys_notification_dialog_badge_text);
        assertEquals("2", ((TextView) dialog).getText().toString());
        // The view button must both close the dialog and navigate to SURVEYS.
        dialog.getRootView().findViewById(R.id.surveys_notification_dialog_view_button).performClick();
        idle();
        assertEquals(null, mActivity.getNavigator().getDialog(WSIMasterActivityDialogProvider.NEW_SURVEYS_DIALOG_ID));
        assertEquals(DestinationEndPoint.SURVEYS, mActivity.getNavigator().getCurrentDestination());

        list(R.id.unanswered_surveys_list).performItemClick(null, 0, 0);
        idle();
        assertEquals("1", drawerSurveys.getIndicatorLabel());
        mActivity.getNavigator().navigateTo(DestinationEndPoint.SURVEY_DETAILS, surveyArguments("ys-holiday"));
        // Opening the second survey through navigation counts as viewing it, just as a list click
        // does.
        assertEquals("", drawerSurveys.getIndicatorLabel());
    }

    /**
     * The feature starts enabled from the default settings. A GetURL of the plain string "nokey"
     * turns it off, while the answer URL in the same block is still read.
     */
    @Test
    public void getUrlWithoutKeyLeavesSurveysOff() throws Exception {
        final WSIAppSurveySettings settings = ((com.belronor.android.framework.app.WSIApp) mActivity.getApplication()).getSettingsManager()
                .getSettings(WSIAppSurveySettings.class);
        assertTrue(settings.isSurveysFeatureEnabled());
        reparse(WSIAppSurveySettings.class, "<AppSettings><SurveySettings><GetURL>nokey</GetURL>"
                + "<AnswerURL>http://localhost:8089/surveys/answer</AnswerURL><PollingIntervalSeconds>60</PollingIntervalSeconds>"
                + "</SurveySettings></AppSettings>");
        assertEquals("http://localhost:8089/surveys/answer", settings.getAnswerSurveysUrl());
        assertFalse(settings.isSurveysFeatureEnabled());
    }

    /**
     * A failed poll must keep the surveys already loaded: 2 rows in the list and 3 in the manager.
     */
    @Test
    public void silentServerLeavesListsAsTheyWere() throws Exception {
        loadSurveys();
        mActivity.getNavigator().navigateTo(DestinationEndPoint.SURVEYS);
        StubServer.stop();
        // A one-element array lets the anonymous listener set a flag that the waitFor lambda can
        // read, since captured locals must be effectively final.
        final boolean[] failed = new boolean[1];
        mSurveys.addSurveysUpdateListener(new com.belronor.android.framework.app.survey.SurveysUpdateListener() {
            @Override
            public void onPreSurveysUpdate() {
            }

            @Override
            public void onSurveysUpdateSucceeded(final boolean loadedNewSurveys) {
            }

            @Override
            public void onSurveysUpdateFailed() {
                failed[0] = true;
            }
        });
        // The server is already stopped, so this poll can only end in onSurveysUpdateFailed.
        mSurveys.getPollingController().forcePolling();
        waitFor(() -> failed[0]);
        assertEquals(2, list(R.id.unanswered_surveys_list).getCount());
        assertEquals(3, mSurveys.getSurveys().size());
    }
}
