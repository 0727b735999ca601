/*
 * Holds the current survey list and keeps it fresh. Each poll cancels the pending one, fetches and
 * parses on a single background thread, and reschedules itself on the main looper after the
 * configured interval. Results, failures and answers are posted back to the main thread. There
 * mSurveys is replaced as a whole rather than edited, and the registered listeners are called.
 * answerSurvey runs on the same executor, so fetches and answers run one at a time in the order
 * they were queued.
 */
package com.belronor.android.framework.app.survey;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.survey.WSIAppSurveySettings;
import com.belronor.android.framework.exception.ConnectionException;
import com.belronor.android.framework.exception.XmlParseException;
import com.belronor.android.framework.utils.ServerConnectivityUtils;
import com.belronor.android.framework.yoursay.WSIYourSayQuestion;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the surveys of the surveys server that the configuration names: polls them while the
 * feature is on, every polling interval or when forced, and sends the user's answers. Listeners
 * are told on the main thread.
 */
public class SurveysManager implements PollingController {

    private static final String TAG = SurveysManager.class.getSimpleName();

    /**
     * Told on the main thread how sending an answer went.
     */
    public interface AnswerListener {
        void onAnswerSent(WSIYourSayQuestion survey);

        void onAnswerFailed();
    }

    private final WSIAppSurveySettings mSettings;
    private final SharedPreferences mPreferences;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so a fetch and an answer never overlap and they run in submission order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * A copy-on-write set, so a listener can add or remove itself while a notification loop
     * iterates without a ConcurrentModificationException. Adding the same listener twice keeps one
     * entry.
     */
    private final CopyOnWriteArraySet<SurveysUpdateListener> mListeners = new CopyOnWriteArraySet<SurveysUpdateListener>();
    /**
     * Kept as a single instance so removeCallbacks can find and cancel the scheduled poll; a new
     * Runnable each time would leave earlier polls queued.
     */
    private final Runnable mPoll = new Runnable() {
        @Override
        public void run() {
            forcePolling();
        }
    };
    /**
     * Replaced by a new list on the main thread, never changed in place. getSurveys hands out the
     * live reference, so a caller that keeps it still holds the old list after a refresh.
     */
    private List<WSIYourSayQuestion> mSurveys = new ArrayList<WSIYourSayQuestion>();

    /**
     * Settings and preferences are read once here. The preferences go to every parser, which
     * passes them into each WSIYourSayQuestion it creates.
     */
    public SurveysManager(final WSIApp wsiApp) {
        mSettings = wsiApp.getSettingsManager().getSettings(WSIAppSurveySettings.class);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(wsiApp);
    }

    public void addSurveysUpdateListener(final SurveysUpdateListener listener) {
        mListeners.add(listener);
    }

    public void removeSurveysUpdateListener(final SurveysUpdateListener listener) {
        mListeners.remove(listener);
    }

    public PollingController getPollingController() {
        return this;
    }

    public List<WSIYourSayQuestion> getSurveys() {
        return mSurveys;
    }

    /**
     * @return the survey with the guid, or null
     */
    public WSIYourSayQuestion getSurvey(final String guid) {
        for (final WSIYourSayQuestion survey : mSurveys) {
            if (survey.getGuid().equals(guid)) {
                return survey;
            }
        }
        return null;
    }

    /**
     * @return how many open surveys the user has not viewed
     */
    public int getCountOfUnviewedSurveys() {
        int count = 0;
        for (final WSIYourSayQuestion survey : mSurveys) {
            // Closed surveys are left out even if unviewed. Example: one closed unviewed, one open
            // viewed and one open unviewed survey give a count of 1.
            if (survey.isOpen() && !survey.isViewed()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Polls the surveys once the main thread is free, then every polling interval, while the
     * feature is on.
     */
    public void startPolling() {
        // Posting instead of calling delays the first poll until the current main-thread work is
        // done; forcePolling then keeps rescheduling itself. Nothing starts while the feature is
        // off.
        if (mSettings.isSurveysFeatureEnabled()) {
            mMainHandler.post(mPoll);
        }
    }

    /**
     * Marks the survey viewed, and tells the listeners that the surveys changed, since it no
     * longer counts among the unviewed ones.
     */
    public void setSurveyViewed(final WSIYourSayQuestion survey) {
        survey.setQuestionViewed();
        // These listeners are called on the caller's thread, not posted, with false because no
        // survey arrived. A listener such as the drawer indicator uses this to recount the
        // unviewed surveys.
        for (final SurveysUpdateListener listener : mListeners) {
            listener.onSurveysUpdateSucceeded(false);
        }
    }

    /**
     * Fetches the surveys now when the feature is on, and polls them again after the interval.
     */
    @Override
    public void forcePolling() {
        // Cancelling first keeps at most one poll pending, whether the timer or a forced refresh
        // made this call. When the feature is off, the cancel also ends the polling loop, because
        // nothing is rescheduled.
        mMainHandler.removeCallbacks(mPoll);
        if (!mSettings.isSurveysFeatureEnabled()) {
            return;
        }
        // onPreSurveysUpdate reaches listeners on the calling thread, before the fetch is queued.
        for (final SurveysUpdateListener listener : mListeners) {
            listener.onPreSurveysUpdate();
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A fresh parser for each fetch, so its list holds only this response's surveys.
                final SurveysParser parser = new SurveysParser(mPreferences);
                try {
                    // The auth key is appended to the fetch address as a final path segment after
                    // a slash.
                    ServerConnectivityUtils.executeHTTPGetAndParseXML(mSettings.getGetSurveysUrl() + "/"
                            + mSettings.getSurveysServiceAuthKey(), parser);
                    // This runs on the worker thread; onSurveysLoaded moves the result to the main
                    // thread.
                    onSurveysLoaded(parser.getSurveys());
                } catch (final ConnectionException e) {
                    onSurveysFailed(e);
                } catch (final XmlParseException e) {
                    onSurveysFailed(e);
                }
            }
        });
        // The next poll is scheduled at once from the calling thread, not after the fetch
        // finishes, so a slow fetch does not push it back. The handler is bound to the main
        // looper, so the poll itself still runs there.
        mMainHandler.postDelayed(mPoll, mSettings.getSurveysPolling().getPollingIntervalInMilliseconds());
    }

    /**
     * Sends the answer, with the place the user gave or none, and takes the survey's new results.
     */
    public void answerSurvey(final WSIYourSayQuestion survey, final String responseId, final LatLng location,
            final AnswerListener listener) {
        // The form always has key, guid and response. lat and lon are added only when a location
        // is given, written with String.valueOf, for example 51.5 and -0.12.
        final Map<String, String> form = new HashMap<String, String>();
        form.put("key", mSettings.getSurveysServiceAuthKey());
        form.put("guid", survey.getGuid());
        form.put("response", responseId);
        if (location != null) {
            form.put("lat", String.valueOf(location.latitude));
            form.put("lon", String.valueOf(location.longitude));
        }
        // Queued on the single worker behind any fetch already running.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final SurveysParser parser = new SurveysParser(mPreferences);
                try {
                    ServerConnectivityUtils.executeHTTPPostAndParseXML(mSettings.getAnswerSurveysUrl(), form, parser);
                } catch (final ConnectionException e) {
                    Log.w(TAG, "Answer not sent", e);
                } catch (final XmlParseException e) {
                    Log.w(TAG, "Answer not sent", e);
                }
                // The reply is read as a survey list, and its first entry is taken as the answered
                // survey with new results. An empty list, including after a failed send, means
                // failure.
                final WSIYourSayQuestion answered = parser.getSurveys().isEmpty() ? null : parser.getSurveys().get(0);
                // Everything that touches mSurveys or the answer listener happens on the main
                // thread.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answered == null) {
                            listener.onAnswerFailed();
                            return;
                        }
                        // The chosen response id is stored on the returned survey before it takes
                        // the old one's place.
                        answered.setAnswer(responseId);
                        // A copy is edited and then swapped in, so anyone holding the old list
                        // never sees it change. The old entry is found by guid through getSurvey
                        // and indexOf, and the answered survey takes its position.
                        final List<WSIYourSayQuestion> surveys = new ArrayList<WSIYourSayQuestion>(mSurveys);
                        surveys.set(surveys.indexOf(getSurvey(answered.getGuid())), answered);
                        mSurveys = surveys;
                        listener.onAnswerSent(answered);
                    }
                });
            }
        });
    }

    /**
     * Called on the worker thread, and only posts. The comparison and the swap happen on the main
     * thread, where mSurveys is otherwise read.
     */
    private void onSurveysLoaded(final List<WSIYourSayQuestion> surveys) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean loadedNew = false;
                for (final WSIYourSayQuestion survey : surveys) {
                    // Each guid is checked against the list still in place before the swap.
                    // Example: old guids a, b and new guids b, c give true; new guid a alone gives
                    // false, even though b went away.
                    loadedNew |= getSurvey(survey.getGuid()) == null;
                }
                // The list is replaced wholesale, so surveys missing from the reply disappear.
                mSurveys = surveys;
                for (final SurveysUpdateListener listener : mListeners) {
                    listener.onSurveysUpdateSucceeded(loadedNew);
                }
            }
        });
    }

    /**
     * Logged on the worker thread. The listeners are told on the main thread, and the previous
     * surveys remain.
     */
    private void onSurveysFailed(final Exception e) {
        Log.w(TAG, "Surveys not loaded", e);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (final SurveysUpdateListener listener : mListeners) {
                    listener.onSurveysUpdateFailed();
                }
            }
        });
    }
}
