/*
 * Gives SurveysManager what it needs: the fetch and answer addresses, the auth key, the Polling
 * whose interval spaces fetches, and the feature switch it checks before each poll. Only the
 * notification-alert flag is writable.
 */
package com.belronor.android.framework.app.settings.survey;

import com.belronor.android.framework.app.settings.WSIAppSettings;
import com.belronor.android.framework.map.settings.Polling;

/**
 * The "Your Say" surveys: their server, polling, name and notification choice.
 */
public interface WSIAppSurveySettings extends WSIAppSettings {

    String getGetSurveysUrl();

    String getAnswerSurveysUrl();

    String getSurveysServiceAuthKey();

    Polling getSurveysPolling();

    boolean showSurveysNotificationAlert();

    void setShowSurveysNotificationAlert(boolean showSurveysNotification);

    boolean isSurveysFeatureEnabled();

    /**
     * @return the feature's name in the user's language, or null
     */
    String getSurveysFeatureName();
}
