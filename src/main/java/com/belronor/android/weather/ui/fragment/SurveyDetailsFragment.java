/*
 * Shows a single survey, looked up by the guid in the arguments: a header with the question, and a
 * list with one row per response. While the survey is open, a tap selects a response and the
 * submit button opens the location-request screen. The answer is sent only later, in onStart, once
 * that screen has left an outcome in the arguments. The send callbacks replace the held survey and
 * redraw the screen. The rows switch from selection marks to percentages once the survey is
 * answered or closed.
 */
package com.belronor.android.weather.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.yoursay.WSIYourSayQuestion;
import com.belronor.android.weather.ui.widget.ScreenTitleView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Shows the survey handed in as "survey_guid": its question and responses. While it is open the
 * user picks a response and submits it; the location screen asks where the user is, and the
 * answer goes to the server with the place given, or none. Once answered, or closed, the
 * responses show their results.
 */
public class SurveyDetailsFragment extends WSIAppFragment implements SurveysManager.AnswerListener {

    /**
     * Replaced by the survey returned after a successful answer, so isAnswered and getAnswer then
     * reflect the sent answer.
     */
    private WSIYourSayQuestion mSurvey;
    /**
     * Id of the response picked but not yet sent; null means nothing is picked, and it is cleared
     * after a successful send.
     */
    private String mSelectedResponse;
    private ResponsesAdapter mAdapter;
    private View mSubmitButton;

    @Override
    protected int getLayout() {
        return R.layout.fragment_survey_details;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.SURVEY_DETAILS;
    }

    @Override
    protected int getViewForBackground() {
        return R.id.fragment_survey_details_content;
    }

    @Override
    protected void initializeContent(final LayoutInflater inflater, final View content) {
        super.initializeContent(inflater, content);
        // The survey returned for the guid is used without a null check, so the argument must name
        // a known survey.
        mSurvey = mComponentsProvider.getSurveysManager().getSurvey(getArguments().getString("survey_guid"));
        // Marks the survey as viewed every time the content is built.
        mComponentsProvider.getSurveysManager().setSurveyViewed(mSurvey);
        ((ScreenTitleView) content.findViewById(R.id.detailed_survey_title)).setTitle(mSurvey.toString());
        ((TextView) content.findViewById(R.id.survey_responses_list_header)).setText(mSurvey.getQuestion());
        final ListView responses = (ListView) content.findViewById(R.id.survey_responses_list_view);
        mAdapter = new ResponsesAdapter();
        responses.setAdapter(mAdapter);
        responses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Taps on a closed survey are ignored, so its rows show results only.
                if (mSurvey.isOpen()) {
                    mSelectedResponse = mAdapter.getItem(position).getId();
                    // Rebinds the rows so the indicator moves to the newly picked response.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mSubmitButton = content.findViewById(R.id.survey_submit_response_btn);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // With no response picked, the button does nothing. Otherwise it only navigates;
                // the answer is sent from onStart when this screen returns.
                if (mSelectedResponse != null) {
                    mComponentsProvider.getNavigator().navigateTo(DestinationEndPoint.REQUEST_LOCATION_FOR_SURVEY);
                }
            }
        });
        // Must come last, because showSurvey uses both mAdapter and mSubmitButton.
        showSurvey();
    }

    /**
     * Sends the answer once the location screen handed back where the user is: outcome 1 with a
     * place, 3 for a refusal.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Bundle arguments = getArguments();
        // 0, the default, means no location outcome has arrived. When there is no pending
        // selection, the outcome is left in the arguments.
        final int outcome = arguments.getInt("location_search_outcome", 0);
        if (outcome != 0 && mSelectedResponse != null) {
            // Removing the key keeps a later onStart, for example after rotation, from sending the
            // answer a second time.
            arguments.remove("location_search_outcome");
            // Any outcome other than 1, such as a refusal, sends the answer with a null location.
            final LatLng location = outcome == 1 ? (LatLng) arguments.getParcelable("location_lat_lng") : null;
            mComponentsProvider.getSurveysManager().answerSurvey(mSurvey, mSelectedResponse, location, this);
        }
    }

    @Override
    public void onAnswerSent(final WSIYourSayQuestion survey) {
        mSurvey = survey;
        mSelectedResponse = null;
        // The callback may arrive after the fragment is detached. The survey and selection are
        // still updated, but the UI is touched only while attached.
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.survey_submit_completed, Toast.LENGTH_SHORT).show();
            showSurvey();
        }
    }

    @Override
    public void onAnswerFailed() {
        // The selection is kept on failure, so the user can press submit again.
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.survey_submit_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void showSurvey() {
        // Rebuilds the rows from the survey, so a replaced survey object shows its own responses.
        mAdapter.clear();
        for (final WSIYourSayQuestion.Response response : mSurvey.getResponses()) {
            mAdapter.add(response);
        }
        // Submitting is offered only while the survey is open and not yet answered.
        mSubmitButton.setVisibility(mSurvey.isOpen() && !mSurvey.isAnswered() ? View.VISIBLE : View.GONE);
        ((TextView) mFragmentView.findViewById(R.id.survey_details_bottom_label)).setText(!mSurvey.isOpen()
                ? R.string.survey_thankyou_closed_label : mSurvey.isAnswered() ? R.string.survey_results_title : R.string.survey_closing_label);
    }

    private class ResponsesAdapter extends ArrayAdapter<WSIYourSayQuestion.Response> {

        /**
         * The base adapter inflates the row layout and puts each response's string form in the
         * given text view.
         */
        ResponsesAdapter() {
            super(getActivity(), R.layout.survey_responses_list_item, R.id.survey_response_item_txt,
                    new ArrayList<WSIYourSayQuestion.Response>());
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final View row = super.getView(position, convertView, parent);
            final WSIYourSayQuestion.Response response = getItem(position);
            // A response with percent 42 shows "42%" once results are shown; before that the
            // percent text is blank.
            final boolean showResults = mSurvey.isAnswered() || !mSurvey.isOpen();
            final TextView percents = (TextView) row.findViewById(R.id.survey_response_item_percents);
            percents.setText(showResults ? response.getPercent() + "%" : "");
            // Marks both the pending selection and the stored answer. INVISIBLE keeps the
            // indicator's space, so rows do not shift when the mark moves.
            final boolean chosen = response.getId().equals(mSelectedResponse) || response.getId().equals(mSurvey.getAnswer());
            row.findViewById(R.id.survey_response_item_indicator).setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
            return row;
        }
    }
}
