/*
 * A callback trio for a survey fetch: a notice before the fetch, then success or failure.
 * SurveysManager also fires success with false after a survey is marked viewed.
 */
package com.belronor.android.framework.app.survey;

/**
 * Told on the main thread how a fetch of the surveys goes.
 */
public interface SurveysUpdateListener {

    void onPreSurveysUpdate();

    /**
     * @param loadedNewSurveys true when surveys came that were not known before
     */
    void onSurveysUpdateSucceeded(boolean loadedNewSurveys);

    void onSurveysUpdateFailed();
}
