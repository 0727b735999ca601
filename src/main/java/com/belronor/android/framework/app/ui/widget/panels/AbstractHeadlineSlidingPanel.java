/*
 * Base for sliding panels that show the headlines of the current location. While attached to a
 * window it listens to the app's HeadlinesManager. onHeadlineUpdated may be called on any thread:
 * it filters by location and posts the set to a Handler tied to the constructing thread, where
 * handleMessage sets visibility and passes the set to the subclass's updateHeadlines. An optional
 * XML flag makes the panel invisible while no headlines are active.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.headlines.HeadlineItem;
import com.belronor.android.framework.app.headlines.HeadlinesManager;
import com.belronor.android.framework.app.headlines.HeadlinesUpdatesListener;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.ui.WSIAppFragmentActivity;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;

import java.util.Set;

abstract class AbstractHeadlineSlidingPanel extends AbstractSlidingPanel implements
        HeadlinesUpdatesListener, Handler.Callback, HeadlineItem.HeadlinesContext {

    protected static final int MSG_HEADLINES_UPDATED = 1;

    protected static final int MAX_HIGH_PRIORITY = 99;

    /**
     * The Handler(Callback) constructor binds to the Looper of the thread that creates the view,
     * so messages are handled on that thread, normally the UI thread.
     */
    private final Handler mUIThreadHandler = new Handler(this);

    private HeadlinesManager mHeadlineManager;

    private boolean mIsAutoHideEnabled;

    AbstractHeadlineSlidingPanel(Context context) {
        this(context, null);
    }

    AbstractHeadlineSlidingPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    AbstractHeadlineSlidingPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.SlidingHeadinePanel);
        // Index 0 of the styleable is the auto-hide flag, and it stays off when the attribute is
        // absent.
        mIsAutoHideEnabled = arr.getBoolean(0, false);
        arr.recycle();
        // mWsiApp is assigned by the superclass constructor's setup, which has already run at this
        // point.
        mHeadlineManager = mWsiApp.getHeadlinesManager();
    }

    abstract void updateHeadlines(Set<HeadlineItem> headlineItems);

    /**
     * Lower numbers mean higher priority: any item with priority at most 99 counts. For example,
     * priorities {120, 40} give true because 40 ≤ 99, while {100, 250} give false. An empty set
     * gives false, and a null set throws NullPointerException in the loop.
     */
    boolean containsPriorityHeadlines(Set<HeadlineItem> headlineItems) {
        boolean result = false;

        for (HeadlineItem headlineItem : headlineItems) {
            if (headlineItem.getPriority() <= MAX_HIGH_PRIORITY) {
                result = true;
                break;
            }
        }

        return result;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregistration on detach, so updates only reach the panel while it is in
        // a window.
        mHeadlineManager.registerHeadlinesUpdatesListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHeadlineManager.unregisterHeadlinesUpdatesListener(this);
    }

    @Override
    public WSIApp getWSIApp() {
        return mWsiApp;
    }

    @Override
    public WSIAppFragmentActivity getTargetActivity() {
        // The hosting context must be a WSIAppFragmentActivity, or this cast throws
        // ClassCastException.
        return (WSIAppFragmentActivity) getContext();
    }

    @Override
    public WSIAppComponentsProvider getComponentsProvider() {
        return mComponentsProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;

        switch (msg.what) {
            case MSG_HEADLINES_UPDATED:
                Set<HeadlineItem> headlineItems = (Set<HeadlineItem>) msg.obj;

                // INVISIBLE hides the panel but keeps its layout space; with auto-hide off, the
                // panel is shown even for a null or empty set.
                if (mIsAutoHideEnabled && (null == headlineItems || headlineItems.isEmpty())) {
                    setVisibility(INVISIBLE);
                } else {
                    setVisibility(VISIBLE);
                }

                // The set can be null here, so every updateHeadlines implementation has to accept
                // null.
                updateHeadlines(headlineItems);
                break;
            default:
                if (AppConfigInfo.DEBUG) {
                    Log.w(mTAG, "handleMessage :: unknown msg; msg = " + msg.what);
                }

                // Returning false lets the Handler fall back to its own handleMessage.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onHeadlineUpdated(Location location, Set<HeadlineItem> activeHeadlineItems) {
        // A null location is treated as applying to any location; otherwise only updates for the
        // current location are forwarded to the UI thread.
        if (null == location
                || location.equals(mWsiApp.getSettingsManager()
                .getSettings(WSIAppLocationsSettings.class).getCurrentLocation())) {
            Message.obtain(mUIThreadHandler, MSG_HEADLINES_UPDATED, activeHeadlineItems)
                    .sendToTarget();
        }
    }
}
