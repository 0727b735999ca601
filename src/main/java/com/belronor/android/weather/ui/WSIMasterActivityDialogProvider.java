package com.belronor.android.weather.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.survey.WSIAppSurveySettings;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.survey.SurveysUpdateListener;
import com.belronor.android.framework.app.ui.dialogs.CustomDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;
import com.belronor.android.weather.ui.dialogs.survey.ActiveSurveysNotificationDialogView;

/**
 * Registers the dialogs that the master activity shows over any of its screens: the new-surveys
 * dialog, shown when new surveys arrive and the user wants to be told of them.
 */
public class WSIMasterActivityDialogProvider implements SurveysUpdateListener {

    static final int NEW_SURVEYS_DIALOG_ID = 10031;

    private static WSIMasterActivityDialogProvider sInstance;

    private final WSIApp mWsiApp;
    private final WSIAppComponentsProvider mComponentsProvider;
    private final FragmentActivity mActivity;

    private WSIMasterActivityDialogProvider(final WSIApp wsiApp, final WSIAppComponentsProvider componentsProvider,
            final FragmentActivity activity) {
        mWsiApp = wsiApp;
        mComponentsProvider = componentsProvider;
        mActivity = activity;
        mComponentsProvider.getSurveysManager().addSurveysUpdateListener(this);
    }

    /**
     * @return the provider of the activity, made anew when the activity is another
     */
    public static WSIMasterActivityDialogProvider getInstance(final WSIApp wsiApp,
            final WSIAppComponentsProvider componentsProvider, final FragmentActivity activity) {
        if (sInstance == null || sInstance.mActivity != activity) {
            if (sInstance != null) {
                sInstance.mComponentsProvider.getSurveysManager().removeSurveysUpdateListener(sInstance);
            }
            sInstance = new WSIMasterActivityDialogProvider(wsiApp, componentsProvider, activity);
        }
        return sInstance;
    }

    /**
     * Registers the dialogs that the screen may show.
     */
    public void initDialogFragmentBuilders(final DestinationEndPoint screenId) {
        final SurveysManager surveysManager = mComponentsProvider.getSurveysManager();
        final WSIAppSurveySettings surveySettings = mWsiApp.getSettingsManager().getSettings(WSIAppSurveySettings.class);
        mComponentsProvider.getNavigator().addDialogBuilder(DialogBuildersFactory.createCustomDialogFragmentBuilder(mActivity,
                mComponentsProvider.getNavigator(), NEW_SURVEYS_DIALOG_ID, new CustomDialogFragmentBuilder.ContentFactory() {
                    @Override
                    public View createContent(final Context context) {
                        return new ActiveSurveysNotificationDialogView(context, surveysManager, surveySettings,
                                mComponentsProvider.getNavigator(), NEW_SURVEYS_DIALOG_ID, screenId);
                    }
                }), NEW_SURVEYS_DIALOG_ID, screenId);
    }

    @Override
    public void onPreSurveysUpdate() {
    }

    @Override
    public void onSurveysUpdateSucceeded(final boolean loadedNewSurveys) {
        if (loadedNewSurveys && mComponentsProvider.getSurveysManager().getCountOfUnviewedSurveys() > 0
                && mWsiApp.getSettingsManager().getSettings(WSIAppSurveySettings.class).showSurveysNotificationAlert()) {
            mComponentsProvider.getNavigator().showDialog(NEW_SURVEYS_DIALOG_ID);
        }
    }

    @Override
    public void onSurveysUpdateFailed() {
    }
}
