/*
 * Inflates a shared panel layout into itself, then sends children added later into that layout's
 * container, so subclass and XML children land in the body. The header is filled from the abstract
 * getters each time the view is attached, not at construction, so a subclass's own fields are
 * already set when the getters run. The constructor casts the application to WSIApp and the
 * context to WSIAppComponentsProvider, which they must implement.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;

/**
 * A carousel panel: a header with a title, an icon and its description over the body, into
 * which the subclass adds its content.
 */
abstract class AbstractPanel extends FrameLayout {

    /**
     * Holds the concrete subclass's simple name, not AbstractPanel's.
     */
    protected final String mTAG = getClass().getSimpleName();
    protected final WSIApp mWsiApp;
    protected final WSIAppComponentsProvider mComponentsProvider;
    private final ViewGroup mContainer;

    AbstractPanel(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mWsiApp = (WSIApp) context.getApplicationContext();
        mComponentsProvider = (WSIAppComponentsProvider) context;
        LayoutInflater.from(context).inflate(R.layout.carousel_root_panel, this);
        // mContainer is still null during the inflate call above, so addView hands the layout's
        // own views to FrameLayout. After this line, added views go into the container.
        mContainer = (ViewGroup) findViewById(R.id.carousel_panel_container);
    }

    protected abstract String getHeaderTitle();

    /**
     * @return the header icon, or -1 for none
     */
    protected abstract int getHeaderIcon();

    /**
     * @return the text beside the icon, or null for none
     */
    protected String getHeaderIconDescription() {
        return null;
    }

    protected abstract Drawable getBackgroundDrawable();

    void setHeaderIcon(final int iconId) {
        ((ImageView) findViewById(R.id.carousel_panel_icon)).setImageResource(iconId);
    }

    @Override
    public void addView(final View child, final ViewGroup.LayoutParams params) {
        // The null branch applies only while the constructor is still inflating the shared layout.
        if (mContainer == null) {
            super.addView(child, params);
        } else {
            mContainer.addView(child, params);
        }
    }

    @Override
    public void addView(final View child) {
        // Goes through the two-argument overload so that single-argument additions are sent to the
        // container too.
        addView(child, generateDefaultLayoutParams());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((TextView) findViewById(R.id.carousel_panel_title)).setText(getHeaderTitle());
        // -1 leaves whatever icon the layout already shows.
        if (getHeaderIcon() != -1) {
            setHeaderIcon(getHeaderIcon());
        }
        ((TextView) findViewById(R.id.carousel_panel_icon_description)).setText(getHeaderIconDescription());
        findViewById(R.id.carousel_panel_background).setBackgroundDrawable(getBackgroundDrawable());
    }
}
