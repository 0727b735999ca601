/*
 * Keeps the indicator visible while at least one token is held. Starting adds a token and shows
 * the view. Stopping removes a token and hides the view only when the set is then empty.
 */
package com.belronor.android.framework.app.ui;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows the progress indicator while any piece of work that started it has not stopped it.
 */
public class ProgressIndicatorController {

    private final View mIndicator;
    /**
     * Tokens compare by equals, so starting twice with the same token is undone by one stop.
     */
    private final Set<Object> mTokens = new HashSet<Object>();

    public ProgressIndicatorController(final View indicator) {
        mIndicator = indicator;
    }

    public void startProgress(final Object token) {
        mTokens.add(token);
        mIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Stopping work that did not start the indicator does nothing.
     */
    public void stopProgress(final Object token) {
        mTokens.remove(token);
        if (mTokens.isEmpty()) {
            mIndicator.setVisibility(View.GONE);
        }
    }
}
