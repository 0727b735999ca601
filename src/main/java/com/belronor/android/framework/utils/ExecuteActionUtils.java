/*
 * Retries an IAction in a loop. Each attempt calls perform, and each failure is logged and
 * counted. Once the limits are used up, the action is told of the last failure, which is then
 * rethrown to the caller.
 */
package com.belronor.android.framework.utils;

import android.util.Log;

/**
 * Runs actions again until they succeed or too many attempts failed.
 */
public class ExecuteActionUtils {

    private static final String TAG = ExecuteActionUtils.class.getSimpleName();

    /**
     * Work that can fail and be tried again.
     */
    public interface IAction {
        void perform() throws Throwable;

        String getActionDescription();

        /**
         * Told of the last failure once the action is given up.
         */
        void onFailedToPerformAction(Throwable failureCause) throws Throwable;
    }

    public interface IActionExecutor {
        /**
         * Performs the action until it succeeds, giving up after maxFailedAttempts failures or
         * maxReloadAttempts attempts, whichever comes first; giving up throws the last failure.
         */
        void executeAction(IAction action, int maxFailedAttempts, int maxReloadAttempts) throws Throwable;
    }

    public static IActionExecutor createActionExecutor() {
        return new IActionExecutor() {
            @Override
            public void executeAction(final IAction action, final int maxFailedAttempts, final int maxReloadAttempts)
                    throws Throwable {
                Throwable failure = null;
                // Each failed attempt raises both counters, so failures stays at attempt minus one
                // and the loop runs at most min(maxFailedAttempts, maxReloadAttempts) times; with
                // 3 and 5 it tries three times.
                for (int attempt = 1, failures = 0; attempt <= maxReloadAttempts && failures < maxFailedAttempts; attempt++) {
                    try {
                        action.perform();
                        return;
                    } catch (final Throwable t) {
                        failures++;
                        failure = t;
                        Log.w(TAG, "Attempt " + attempt + " to " + action.getActionDescription() + " failed: " + t);
                    }
                }
                // Runs before the rethrow; if the callback itself throws, that exception leaves
                // instead of the stored failure.
                action.onFailedToPerformAction(failure);
                throw failure;
            }
        };
    }
}
