/*
 * Holds one survey as loaded, plus two flags kept in shared preferences under keys made from a
 * fixed prefix and the survey's guid. The flags therefore outlive the object, and any two
 * instances with the same guid share them. isOpen compares the clock with the close time, and
 * getResponses hands out the internal list.
 */
package com.belronor.android.framework.yoursay;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * A "Your Say" survey: its question, responses with their results, and when it closes. Whether
 * the user viewed and answered it persists.
 */
public class WSIYourSayQuestion {

    /**
     * One response of a survey, with the share of the answers that chose it.
     */
    public static class Response {
        private final String mId;
        private final String mText;
        private final int mPercent;

        public Response(final String id, final String text, final int percent) {
            mId = id;
            mText = text;
            mPercent = percent;
        }

        public String getId() {
            return mId;
        }

        public int getPercent() {
            return mPercent;
        }

        @Override
        public String toString() {
            return mText;
        }
    }

    /**
     * Each key is the prefix followed by the guid, e.g. survey_viewed_ with a guid of 42 gives
     * survey_viewed_42.
     */
    private static final String KEY_VIEWED = "survey_viewed_";
    private static final String KEY_ANSWERED = "survey_answered_";

    private final SharedPreferences mPreferences;
    private final String mGuid;
    private final String mTitle;
    private final String mQuestion;
    private final long mCloseTime;
    private final String mMoreInfoUrl;
    private final List<Response> mResponses = new ArrayList<Response>();

    public WSIYourSayQuestion(final SharedPreferences preferences, final String guid, final String title, final String question,
            final long closeTime, final String moreInfoUrl) {
        mPreferences = preferences;
        mGuid = guid;
        mTitle = title;
        mQuestion = question;
        mCloseTime = closeTime;
        mMoreInfoUrl = moreInfoUrl;
    }

    public String getGuid() {
        return mGuid;
    }

    public String getQuestion() {
        return mQuestion;
    }

    /**
     * @return when the survey closes, in milliseconds since the epoch
     */
    public long getCloseTime() {
        return mCloseTime;
    }

    /**
     * @return the page with more about the survey, or null
     */
    public String getMoreInfoUrl() {
        return mMoreInfoUrl;
    }

    public List<Response> getResponses() {
        // The internal list is returned, not a copy, so adding to it changes this survey's
        // responses.
        return mResponses;
    }

    public boolean isOpen() {
        // The comparison is strict, so at exactly mCloseTime the survey counts as closed.
        return System.currentTimeMillis() < mCloseTime;
    }

    public boolean isViewed() {
        return mPreferences.getBoolean(KEY_VIEWED + mGuid, false);
    }

    public void setQuestionViewed() {
        // commit writes synchronously, so the flag is stored before the call returns.
        mPreferences.edit().putBoolean(KEY_VIEWED + mGuid, true).commit();
    }

    public boolean isAnswered() {
        // Only the key's presence matters; putString with null removes a key, so setAnswer(null)
        // makes this false again.
        return mPreferences.contains(KEY_ANSWERED + mGuid);
    }

    /**
     * @return the id of the response the user gave, or null
     */
    public String getAnswer() {
        return mPreferences.getString(KEY_ANSWERED + mGuid, null);
    }

    public void setAnswer(final String responseId) {
        mPreferences.edit().putString(KEY_ANSWERED + mGuid, responseId).commit();
    }

    @Override
    public String toString() {
        return mTitle;
    }
}
