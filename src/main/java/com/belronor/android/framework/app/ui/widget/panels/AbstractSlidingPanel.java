/*
 * Base FrameLayout that wraps a SlidingDrawer, filling its handle and content slots with views
 * from subclasses and registering itself as the drawer's open and close listener. Setup runs only
 * in the three-argument constructor and only outside edit mode. It calls the subclass hooks
 * getSlidingPanelHandler, getSlidingPanelContent and getDirection while this superclass
 * constructor is still running. Overrides therefore execute before the subclass's own fields and
 * constructor body are initialized.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.ui.widget.SlidingDrawer;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;

abstract class AbstractSlidingPanel extends FrameLayout implements
		SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener {

	protected WSIApp mWsiApp;

	protected WSIAppComponentsProvider mComponentsProvider;

	/**
	 * Uses the runtime class name, so each subclass logs under its own name.
	 */
	protected final String mTAG = getClass().getName();

	AbstractSlidingPanel(Context context) {
		super(context, null);
	}

	AbstractSlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	AbstractSlidingPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			initSlidingPanel();
		}
	}

	boolean isSlidingDrawerOpened() {
		// Looked up by id on each call, which works only after initSlidingPanel has inflated the
		// layout.
		SlidingDrawer slidingDrawer = (SlidingDrawer) findViewById(R.id.sliding_drawer);
		return slidingDrawer.isOpened();
	}

	abstract View getSlidingPanelHandler();

	abstract View getSlidingPanelContent();

	/**
	 * Passed to the drawer's setDirection during setup; subclasses override this to change the
	 * value.
	 */
	int getDirection() {
		return 1;
	}

	/**
	 * Empty hooks, so subclasses react to the drawer closing or opening only if they override
	 * them.
	 */
	@Override
	public void onDrawerClosed() {
	}

	@Override
	public void onDrawerOpened() {
	}

	private void initSlidingPanel() {
		// Both casts throw ClassCastException unless the application is a WSIApp and the view's
		// context implements WSIAppComponentsProvider.
		mWsiApp = (WSIApp) getContext().getApplicationContext();
		mComponentsProvider = (WSIAppComponentsProvider) getContext();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);

		// Inflated with attachToRoot true, so the returned view is this panel and the ids below
		// are searched among its new children.
		View slidingPanel = LayoutInflater.from(getContext()).inflate(
				R.layout.abstract_sliding_panel, this, true);

		SlidingDrawer slidingDrawer = (SlidingDrawer) slidingPanel
				.findViewById(R.id.sliding_drawer);
		slidingDrawer.setOnDrawerCloseListener(this);
		slidingDrawer.setOnDrawerOpenListener(this);
		slidingDrawer.setDirection(getDirection());

		FrameLayout slidingPanelHandle = (FrameLayout) slidingPanel
				.findViewById(R.id.sliding_panel_handle);
		slidingPanelHandle.addView(getSlidingPanelHandler());

		FrameLayout slidingPanelContent = (FrameLayout) slidingPanel
				.findViewById(R.id.sliding_panel_content);
		slidingPanelContent.addView(getSlidingPanelContent());
	}

}
