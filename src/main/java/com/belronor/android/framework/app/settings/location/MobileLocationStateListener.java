package com.belronor.android.framework.app.settings.location;

/**
 * Listener interface to receive information about mobile location state.
 * Note that {@link #onMobileLocationPreGet(boolean)} method must notify system about processing of 
 * mobile location initiation that's usually run in background.
 */
public interface MobileLocationStateListener
{
		/**
		 * Informs system that mobile location initiation request is in progress.
		 * @param showProgress indicates whether we should block user interaction with progress dialog
		 */
		void onMobileLocationPreGet(boolean showProgress);
		/**
		 * Should be called when mobile location has been successfully obtained
		 * @param showProgress indicates whether we should hide progress dialog
		 */
	    void onMobileLocationObtained(boolean showProgress);
	    /**
	     * Should be called when mobile location failed to be obtained.
	     * @param hideProgress indicates whether we should hide progress dialog
	     */
	    void onMobileLocationFailedObtain(boolean hideProgress);
}
