/*
 * Runs push-notification registration work on the IntentService worker thread, handling intents
 * one at a time, with each intent's action choosing a call on the application's push notification
 * manager. The manager is looked up in onCreate, so it is already set when onHandleIntent runs.
 */
package com.belronor.android.framework.app.notification;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.AppConfigInfo;

/**
 * Handles the intent performed service for push notification.
 */
public class PushNotificationIntentService extends IntentService {

    public static final String INTENT_UNREGISTER_FROM_PUSH_NOTIFICATION = "unregister_from_push_notification";
    public static final String INTENT_REGISTER_LOCATION_FOR_PUSH_NOTIFICATION = "register_location_for_push_notification";

    protected final String mTag = getClass().getSimpleName();

    private PushNotificationManagerImpl mPushNotificationManager;
    private WSIApp mWsiApp;

    public PushNotificationIntentService() {
        super(PushNotificationIntentService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (AppConfigInfo.DEBUG) {
            Log.d(mTag, "onCreate :: wsiApp = " + mWsiApp);
        }

        if (mWsiApp == null) {
            mWsiApp = (WSIApp) getApplication();
        }
        // The cast requires the application's push notification manager to be a
        // PushNotificationManagerImpl; any other implementation throws ClassCastException here.
        mPushNotificationManager = ((PushNotificationManagerImpl) mWsiApp.getPushNotificationManager());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (AppConfigInfo.DEBUG) {
            Log.d(mTag, "onStartCommand");
        }

        super.onStartCommand(intent, flags, startId);
        // START_REDELIVER_INTENT makes the system restart the service and deliver the same intent
        // again if the process is killed before onHandleIntent finishes.
        return START_REDELIVER_INTENT;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String action = intent.getAction();
        if (AppConfigInfo.DEBUG) {
            Log.d(mTag, "onHandleIntent :: start action = " + action);
        }
        // Actions other than the two constants match neither branch and are ignored.
        if (INTENT_REGISTER_LOCATION_FOR_PUSH_NOTIFICATION.equals(action)) {
            mPushNotificationManager.doRegisterLocationForPushNotification();
        } else if (INTENT_UNREGISTER_FROM_PUSH_NOTIFICATION.equals(action)) {
            mPushNotificationManager.doUnregisterFromPushNotification();
        }
    }

}
