/*
 * Shows the survey screen as two lists. One holds open surveys not yet answered; the other holds
 * answered or closed surveys. Each list has its own adapter and sort order. initializeContent
 * builds both lists and their adapters, then onStart fills them from the surveys manager and
 * subscribes this fragment for update callbacks until onStop. Each successful update rebuilds both
 * lists from scratch, while the pre-update and failure callbacks only change the unanswered list's
 * empty-view text. Tapping a row in either list sends the survey guid to the survey details
 * screen.
 */
package com.belronor.android.weather.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.survey.WSIAppSurveySettings;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.survey.SurveysUpdateListener;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.yoursay.WSIYourSayQuestion;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;
import com.belronor.android.weather.ui.widget.ScreenTitleView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SurveysFragment extends WSIAppFragment implements SurveysUpdateListener {

    /**
     * Both adapters are created in initializeContent and refilled together by
     * placeSurveysIntoLists; every lifecycle and update callback below reads them without a null
     * check, so none of those may run before initializeContent.
     */
    private SurveysAdapter mUnansweredSurveysListAdapter;
    private SurveysAdapter mAnsweredSurveysListAdapter;

    private TextView mUnansweredSurveysListEmptyLabel;
    private TextView mAnsweredSurveysListEmptyLabel;

    private ListView mUnansweredSurveysListView;
    private ListView mAnsweredSurveysListView;

    /**
     * The comparators hold no state, so one instance of each is reused on every sort.
     */
    private Comparator<WSIYourSayQuestion> mUnansweredSurveysComparator = new UnansweredSurveysComparator();
    private Comparator<WSIYourSayQuestion> mAnsweredSurveysComparator = new AnsweredSurveysComparator();

    /**
     * Assigned in initializeContent; it supplies the survey list and the listener registry used
     * between onStart and onStop.
     */
    private SurveysManager mSurveysManager;

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.SURVEYS;
    }

    @Override
    protected void initDialogBuilders() {
        WSIMasterActivityDialogProvider.getInstance(mWsiApp, mComponentsProvider, getActivity())
                .initDialogFragmentBuilders(getScreenId());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The lists are refilled on every start, so changes made while the screen was stopped,
        // such as a survey marked viewed by a tap, are shown on return.
        placeSurveysIntoLists();

        // Subscribe for update polls status
        mSurveysManager.addSurveysUpdateListener(this);

        // Polling is forced only when both lists came out empty; otherwise the data already held
        // by the manager is shown as is.
        if (mUnansweredSurveysListAdapter.isEmpty() && mAnsweredSurveysListAdapter.isEmpty()) {
            // If data is empty, force load data immediately!
            mSurveysManager.getPollingController().forcePolling();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with the subscription in onStart, so the manager stops calling back into this
        // fragment once it has stopped.
        mSurveysManager.removeSurveysUpdateListener(this);
    }

    @Override
    protected void initializeContent(LayoutInflater inflater, View content) {
        // Must be set before onStart, which uses the manager without a null check.
        mSurveysManager = mComponentsProvider.getSurveysManager();

        // Screen title
        ScreenTitleView titleView = (ScreenTitleView) content.findViewById(R.id.surveys_screen_title);
        WSIAppSurveySettings pollsSettings = mWsiApp.getSettingsManager().getSettings(
                WSIAppSurveySettings.class);
        titleView.setTitle(pollsSettings.getSurveysFeatureName());

        // Fill list of unanswered polls
        initUnansweredSurveysListView(content);

        // Fill list of answered polls
        initAnsweredPollListView(content);
    }

    @Override
    public void onPreSurveysUpdate() {
        // On polls updating started:
        // - if no data, change empty lists message to "Obtaining data"
        if (mUnansweredSurveysListAdapter.isEmpty() && mAnsweredSurveysListAdapter.isEmpty()) {
            mUnansweredSurveysListEmptyLabel.setText(R.string.survey_obtaining_data);
        }
    }

    @Override
    public void onSurveysUpdateSucceeded(boolean loadedNewSurveys) {
        // Change lists empty message to "No new polls"
        mUnansweredSurveysListEmptyLabel.setText(R.string.survey_nonew_title);
        // Refilling after the label reset means an empty unanswered list shows the no-new text
        // rather than a leftover loading or failure message; loadedNewSurveys is ignored, so every
        // success rebuilds both lists.
        placeSurveysIntoLists();
    }

    @Override
    public void onSurveysUpdateFailed() {
        // If data is already shown, a failed update changes nothing and the old lists stay.
        if (mUnansweredSurveysListAdapter.isEmpty() && mAnsweredSurveysListAdapter.isEmpty()) {
            // On polls failed and no data, display message "Update failed"
            mUnansweredSurveysListEmptyLabel.setText(R.string.survey_update_failed);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_surveys;
    }

    /**
     * Rebuilds both lists from the manager's current surveys: each open, unanswered survey goes to
     * the unanswered list and every other survey, including any closed one whether answered or
     * not, goes to the answered list. Example: open unanswered A, open answered B and closed
     * unanswered C give unanswered [A] and answered [B, C] before sorting. A null or empty result
     * leaves both lists empty.
     */
    private void placeSurveysIntoLists() {
        // Both adapters are cleared first, so repeated calls never duplicate rows.
        mUnansweredSurveysListAdapter.clear();
        mAnsweredSurveysListAdapter.clear();

        List<? extends WSIYourSayQuestion> allSurveys = mSurveysManager.getSurveys();

        if (allSurveys != null && allSurveys.size() > 0) {
            for (WSIYourSayQuestion survey : allSurveys) {
                if (survey.isOpen()) {
                    if (survey.isAnswered()) {
                        mAnsweredSurveysListAdapter.add(survey);
                    } else {
                        mUnansweredSurveysListAdapter.add(survey);
                    }
                } else {
                    mAnsweredSurveysListAdapter.add(survey);
                }
            }
        }

        // Sorting after all adds makes the shown order independent of the order the manager
        // returns.
        mUnansweredSurveysListAdapter.sort(mUnansweredSurveysComparator);
        mAnsweredSurveysListAdapter.sort(mAnsweredSurveysComparator);

        mUnansweredSurveysListAdapter.notifyDataSetChanged();
        mAnsweredSurveysListAdapter.notifyDataSetChanged();
    }

    private void initUnansweredSurveysListView(View content) {
        mUnansweredSurveysListView = (ListView) content.findViewById(R.id.unanswered_surveys_list);
        setSkin(mUnansweredSurveysListView);

        mUnansweredSurveysListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> av, final View view, final int position,
                    final long id) {

                WSIYourSayQuestion survey = mUnansweredSurveysListAdapter.getItem(position);

                // mark current poll as viewed
                survey.setQuestionViewed();

                // Because the survey is marked viewed before navigating, its row loses the
                // new-survey icon and sorts after unviewed surveys the next time the lists are
                // rebuilt. The details screen receives only the guid, under the survey_guid key.
                Bundle bundle = new Bundle(1);
                bundle.putSerializable("survey_guid", survey.getGuid());
                mComponentsProvider.getNavigator().navigateTo(DestinationEndPoint.SURVEY_DETAILS, bundle);
            }
        });

        // Fill list header
        RelativeLayout pollsListHeader = (RelativeLayout) content.findViewById(R.id.unanswered_surveys_list_header);
        // The header is a separate layout found beside the list, not a ListView header view, so it
        // does not shift the positions used by the click listener.
        TextView pollListHeaderTitle = (TextView) pollsListHeader
                .findViewById(R.id.surveys_list_header);
        pollListHeaderTitle.setText(getString(R.string.survey_main_page_unanswered_label));

        // Fill polls list
        mUnansweredSurveysListAdapter = new SurveysAdapter(getActivity());
        mUnansweredSurveysListView.setAdapter(mUnansweredSurveysListAdapter);

        // Fill empty list message
        mUnansweredSurveysListEmptyLabel = (TextView) content
                .findViewById(R.id.unanswered_surveys_empty_list_label);
        // The initial text is the no-new message; update callbacks later swap it for loading or
        // failure text.
        mUnansweredSurveysListEmptyLabel.setText(R.string.survey_nonew_title);
        // The list shows this label in place of rows whenever its adapter is empty.
        mUnansweredSurveysListView.setEmptyView(mUnansweredSurveysListEmptyLabel);
    }

    private void initAnsweredPollListView(View content) {
        mAnsweredSurveysListView = (ListView) content.findViewById(R.id.answered_surveys_list);
        setSkin(mAnsweredSurveysListView);

        mAnsweredSurveysListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> av, final View view, final int position,
                    final long id) {

                // Unlike the unanswered list, a tap here does not mark the survey viewed.
                WSIYourSayQuestion survey = mAnsweredSurveysListAdapter.getItem(position);

                Bundle bundle = new Bundle(1);
                bundle.putSerializable("survey_guid", survey.getGuid());
                mComponentsProvider.getNavigator().navigateTo(DestinationEndPoint.SURVEY_DETAILS, bundle);
            }
        });

        // Fill list header
        RelativeLayout surveysListHeader = (RelativeLayout) content.findViewById(R.id.answered_surveys_list_header);
        TextView surveysListHeaderTitle = (TextView) surveysListHeader
                .findViewById(R.id.surveys_list_header);
        surveysListHeaderTitle.setText(getString(R.string.survey_main_page_answered_label));

        // Fill surveys list
        mAnsweredSurveysListAdapter = new SurveysAdapter(getActivity());
        mAnsweredSurveysListView.setAdapter(mAnsweredSurveysListAdapter);

        // Fill empty list message
        mAnsweredSurveysListEmptyLabel = (TextView) content
                .findViewById(R.id.answered_surveys_empty_list_label);
        // No update callback changes this label, so the answered list always shows the no-results
        // text when empty.
        mAnsweredSurveysListEmptyLabel.setText(R.string.survey_noresults_title);
        mAnsweredSurveysListView.setEmptyView(mAnsweredSurveysListEmptyLabel);
    }

    /**
     * Applies the survey skin's separator colour as a one-pixel divider; when no skin settings are
     * found, the list keeps its layout's default divider.
     */
    private void setSkin(final ListView listView) {
        WeatherAppSkinSettings skinSettings = mWsiApp.getSettingsManager().getSettings(
                WeatherAppSkinSettings.class);

        if (skinSettings != null) {
            listView.setDivider(new ColorDrawable(skinSettings.getSurveySkin().separatorColor));
            listView.setDividerHeight(1);
        }
    }

    /**
     * Row adapter used by both lists: the base ArrayAdapter inflates surveys_list_item and writes
     * each survey's toString() into survey_title, and getView then sets the status icon.
     */
    private static class SurveysAdapter extends ArrayAdapter<WSIYourSayQuestion> {

        public SurveysAdapter(final Context context) {
            super(context, R.layout.surveys_list_item, R.id.survey_title, new ArrayList<WSIYourSayQuestion>());
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // Use inherited provider to get base view
            // Note: it'll be recreated if convertView is null
            View itemView = super.getView(position, convertView, parent);

            // get corresponding item
            WSIYourSayQuestion survey = getItem(position);

            ImageView image = (ImageView) itemView.findViewById(R.id.survey_indicator);

            // Every branch sets both the image and its visibility, so a recycled row never keeps
            // the icon of the survey it showed before.
            if (survey.isOpen()) {
                // Survey is opened
                if (survey.isViewed()) {
                    // Polls is viewed and opened
                    image.setImageResource(R.drawable.survey_lock);
                    // INVISIBLE rather than GONE keeps the icon's space in the row layout.
                    image.setVisibility(View.INVISIBLE);
                } else {
                    // Polls is not viewed but opened
                    image.setImageResource(R.drawable.new_survey_ico);
                    image.setVisibility(View.VISIBLE);
                }
            } else {
                // Polls is closed
                image.setImageResource(R.drawable.survey_lock);
                // Closed surveys are the only ones whose lock icon is visible.
                image.setVisibility(View.VISIBLE);
            }

            return itemView;
        }
    }

    /*
     * Comparator for polls (all polls are unanswered!)
     */
    private static final class UnansweredSurveysComparator implements Comparator<WSIYourSayQuestion> {
        /**
         * Orders unviewed surveys before viewed ones and, within each group, earlier close time
         * first. The intermediate result is built reversed and negated on return: for two viewed
         * surveys closing at 100 and 200, time1 < time2 gives 1, returned as -1, so the one
         * closing at 100 sorts first.
         */
        @Override
        public int compare(WSIYourSayQuestion survey1, WSIYourSayQuestion survey2) {
            // Compare two polls by following:
            // 1. Unviewed before viewed
            // 2. Closes sooner before closes later

            boolean viewed1 = survey1.isViewed();
            long time1 = survey1.getCloseTime();

            boolean viewed2 = survey2.isViewed();
            long time2 = survey2.getCloseTime();

            int result = 0;

            // A viewed first argument with an unviewed second gives -1, returned as 1, which puts
            // the unviewed survey ahead.
            if (viewed1) {
                if (viewed2) {
                    // They both viewed and opened, 
                    // item with close date sooner should be first
                    result = (time1 < time2) ? 1 : (time1 > time2) ? -1 : 0;
                } else {
                    // 1st viewed, 2nd unviewed
                    result = -1;
                }
            } else {
                // 1st unviewed
                if (viewed2) {
                    // 1st unviewed, 2nd viewed
                    result = 1;
                } else {
                    // They both unviewed and opened, 
                    // item with close date sooner should be first
                    result = (time1 < time2) ? 1 : (time1 > time2) ? -1 : 0;
                }
            }

            // Result is negated to get the required order
            return -result;
        }
    }

    /*
     * Comparator for polls (all polls are answered!)
     */
    private static final class AnsweredSurveysComparator implements Comparator<WSIYourSayQuestion> {
        /**
         * Orders open surveys before closed ones, open ones by earlier close time first and closed
         * ones by later close time first. For two closed surveys closing at 100 and 200, time1 <
         * time2 gives -1, returned as 1, so the one closing at 200 comes first; two open surveys
         * with the same times return -1, putting 100 first.
         */
        @Override
        public int compare(WSIYourSayQuestion survey1, WSIYourSayQuestion survey2) {
            // Compare two polls by following:
            // 1. Opened before closed
            // 2. Opened: closes sooner before closes later
            // 3. Closed: more recent before older

            boolean opened1 = survey1.isOpen();
            long time1 = survey1.getCloseTime();

            boolean opened2 = survey2.isOpen();
            long time2 = survey2.getCloseTime();

            // Opened before closed
            int result = 0;

            // An open first argument with a closed second gives 1, returned as -1, so open surveys
            // lead.
            if (opened1) {
                if (opened2) {
                    // They both opened, 
                    // item with close date sooner should be first
                    result = (time1 < time2) ? 1 : (time1 > time2) ? -1 : 0;
                } else {
                    // 1st opened, 2nd closed
                    result = 1;
                }
            } else {
                if (opened2) {
                    // 1st closed, 2nd opened
                    result = -1;
                } else {
                    // They both closed,
                    // more recent pool should be first
                    result = (time1 < time2) ? -1 : (time1 > time2) ? 1 : 0;
                }
            }

            // Result is negated to get the required order
            return -result;
        }
    }
}
