/*
 * A narrow view of SurveysManager, which returns itself from getPollingController.
 */
package com.belronor.android.framework.app.survey;

/**
 * Fetches the surveys now, instead of waiting for the next poll.
 */
public interface PollingController {

    void forcePolling();
}
