/*
 * Runs periodic feed refreshes through one receiver that handles three actions. The start action
 * schedules a repeating alarm that sends the update action back to this same receiver, and the
 * stop action cancels that alarm. The update action asks the application's MRSS data provider to
 * refresh.
 */
package com.belronor.android.framework.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.belronor.android.framework.app.rss.WSIAppMrssSettings;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

/**
 * Schedules the updates of the videos: while they are turned on, an alarm asks the videos'
 * provider for fresh data every polling interval.
 */
public class AppDataUpdatesSchedulerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final WSIApp wsiApp = (WSIApp) context.getApplicationContext();
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Built the same way on every call, so the stop branch gets a PendingIntent equal to the
        // scheduled one (same request code, component and action), which is what lets cancel match
        // it.
        final PendingIntent update = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AppDataUpdatesSchedulerReceiver.class).setAction(WSIAppUtilConstants.WSI_APP_ACTION_UPDATE_MRSS_DATA), 0);
        final String action = intent.getAction();
        if (WSIAppUtilConstants.WSI_APP_ACTION_START_MRSS_DATA_UPDATES.equals(action)) {
            final long interval = wsiApp.getSettingsManager().getSettings(WSIAppMrssSettings.class)
                    .getMrssVideosPolling().getPollingIntervalInMilliseconds();
            // ELAPSED_REALTIME counts from boot and does not wake the device. With a 900000 ms
            // interval, the first update fires fifteen minutes from now and then every fifteen
            // minutes.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval, update);
        } else if (WSIAppUtilConstants.WSI_APP_ACTION_STOP_MRSS_DATA_UPDATES.equals(action)) {
            alarmManager.cancel(update);
        } else if (WSIAppUtilConstants.WSI_APP_ACTION_UPDATE_MRSS_DATA.equals(action)) {
            wsiApp.getMediaRSSDataProvider().updateRssData();
        }
    }
}
