/*
 * Opens a video URL in whatever installed app can view video, via an ACTION_VIEW intent typed with
 * the shared video MIME type. A null or empty URL is ignored.
 */
package com.belronor.android.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.belronor.android.framework.app.settings.AppConfigInfo;

/**
 * A collection of utility functions for the android video module.
 * 
 */
public class WSIAppVideoUtils {
    
    private static final String TAG = WSIAppVideoUtils.class.getSimpleName();
    
    private WSIAppVideoUtils() {
    }
    
    public static void playVideo(Context context, String url) {
        if ((url != null) && !"".equals(url)) {
            final Uri uri = Uri.parse(url);
            
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, WSIAppUtilConstants.VIDEO_MIME_TYPE);
            
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
            // Checking for a handler first avoids the ActivityNotFoundException that startActivity
            // throws when nothing matches.
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent);        
            } else if (AppConfigInfo.DEBUG) {
                Log.w(TAG, "Failed to start the video playback.");
            }
        }
    }
}
