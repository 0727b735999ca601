/*
 * Shows an RSS item's web page, taken from the "rss_details_url" and "rss_details_title"
 * arguments, in a WebView with a loading indicator, and reports each opening to analytics. The
 * nested WebViewClient counts page starts. A link followed while no page is loading is
 * intercepted, and alert dialog 10015 instead offers to open it in an external browser. The
 * pending link lives in mOpenPageDialogUrl and is saved in instance state, so the dialog's OK
 * button still has a target after recreation. The page is reloaded and reported on every onStart.
 * onStop either interrupts an unfinished load or detaches the chrome client, and then blanks the
 * view.
 */
package com.belronor.android.weather.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.analytics.IAnalyticsProvider;
import com.belronor.android.framework.app.settings.skin.SkinColors;
import com.belronor.android.framework.app.ui.dialogs.AlertDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.app.WeatherApp;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;
import com.belronor.android.weather.ui.widget.ScreenTitleView;

public class RssDeatailsFragment extends WSIAppFragment {

    public static final String TAG = RssDeatailsFragment.class.getSimpleName();
    private static final String KEY_OPEN_PAGE_DIALOG_URL = "key_open_page_dialog_url";

    /**
     * Raised by the client when a page finishes. stopRssDetailSession uses it to tell an
     * interrupted load from a completed one.
     */
    protected boolean mFinished;
    /**
     * Set only when onStop cut a load short; the next start then shows progress again and resets
     * both flags.
     */
    private boolean mStopped;
    private WebView mDetailsView;
    private ProgressBar mDetailsLoadingIndicator;
    private String mLastUrl;
    private String mLastTitle;
    /**
     * Link awaiting the user's confirmation; it is read at click time by the dialog's positive
     * button.
     */
    private String mOpenPageDialogUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending link; with no saved bundle it stays null.
        onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_OPEN_PAGE_DIALOG_URL, mOpenPageDialogUrl);
    }

    @Override
    protected void initDialogBuilders() {
        WSIMasterActivityDialogProvider.getInstance(((WeatherApp)mWsiApp), mComponentsProvider, getActivity()).
            initDialogFragmentBuilders(getScreenId());
        // On a fresh screen the builder is created with a null link; showOpenPageDialog fills in
        // the real one before showing.
        mComponentsProvider.getNavigator().addDialogBuilder(createOpenPageDialogBuider(mOpenPageDialogUrl), 10015, getScreenId());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rss_details;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.RSS_DETAILS;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mOpenPageDialogUrl = savedInstanceState.getString(KEY_OPEN_PAGE_DIALOG_URL);
        }
    }

    @Override
    protected int getViewForBackground() {
        return R.id.fragment_rss_details_content;
    }

    @Override
    protected void initializeContent(LayoutInflater inflater, View content) {
        mDetailsView = (WebView)content.findViewById(R.id.rss_details_view);
        mDetailsLoadingIndicator = (ProgressBar)content.findViewById(R.id.rss_details_loading_indicator);
        configureWebView();
        initBackButton(content);
        initScreenTitleView(content);
    }

    @Override
    public void onStart() {
        super.onStart();
        startRssDetailSession();
        // With no URL argument, nothing is loaded and no analytics event is sent. Otherwise each
        // start reloads the page and reports it again.
        if (getRssDetailsUrl() != null) {
            initRssContent();
            onRssItemOpened();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRssDetailSession();
    }

    @Override
    public int getEnterAnimation() {
       return R.anim.slide_in_from_right;
    }

    @Override
    public int getExitAnimation() {
       return R.anim.slide_out_to_right;
    }

    private  void initScreenTitleView(View content) {
        // Header colours are applied only when the skin defines them; otherwise the layout's own
        // colours remain.
        SkinColors skinColors = getScreenId().getHeaderSkinSettings(mWsiApp.getSettingsManager().getSettings(WeatherAppSkinSettings.class));
        if(skinColors != null) {
            ScreenTitleView rssDetailsHeaderTitle = (ScreenTitleView)content.findViewById(R.id.detailed_rss_title);
            rssDetailsHeaderTitle.setBackgroundColor(skinColors.color);
            content.findViewById(R.id.rss_details_screen_title_divider).setBackgroundColor(skinColors.separatorColor);
        }
    }
    
    private void initBackButton(View content) {
        final View backButton = content.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mComponentsProvider.getNavigator().popBackStack();
            }
        });
    }

    private void initRssContent() {
          mLastUrl = getRssDetailsUrl();
          // The title may be null; it is used only for the analytics report.
          mLastTitle = getArguments().getString("rss_details_title");
          prepareDetailsView(mLastUrl);
     }

    private void configureWebView() {
        mDetailsView.setWebViewClient(new RSSDetailsWebViewClient());
        WebSettings webSettings = mDetailsView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
       
    }

    private void hideProgress() {
        mDetailsLoadingIndicator.setVisibility(View.INVISIBLE);
    }

    private void showProgress() {
        mDetailsLoadingIndicator.setVisibility(View.VISIBLE);
    }
    
    private void prepareDetailsView(String loadUrl) {
        // A fresh chrome client is set on each load because stopRssDetailSession may have removed
        // it.
        mDetailsView.setWebChromeClient(new WebChromeClient());
        // Loading a blank page first clears any previous content before the real URL loads.
        mDetailsView.loadUrl("about:blank");
        mDetailsView.loadUrl(loadUrl);
    }

  
    private void onRssItemOpened() {
        IAnalyticsProvider provider = mComponentsProvider.getAnalyticsProvider();
        if (provider != null) {
            provider.onRSSItemOpened(mLastUrl, mLastTitle);
        }
    }
    
    private String getRssDetailsUrl() {
        return getArguments().getString("rss_details_url");
    }
    
    private void startRssDetailSession() {
        if (mStopped) {
            showProgress();
            mFinished = false;
            mStopped = false;
        }
    }

    private void stopRssDetailSession() {
        // Example: stopping mid-load sets mStopped and stops loading, so the next onStart shows
        // progress and reloads. After a finished load, only the chrome client is detached.
        if (! mFinished) {
            mStopped = true;
            mDetailsView.stopLoading();
        } else {
            mDetailsView.setWebChromeClient(null);
        }
        // Blanking in both cases leaves nothing running in the WebView while the screen is
        // stopped.
        mDetailsView.loadUrl("about:blank");
    }

    private void showOpenPageDialog(String url) {
        final DialogFragmentBuilder fragmentBuilder =
                 mComponentsProvider.getNavigator().getBuilder(10015, getScreenId());
        // The dialog is shown only if a builder is registered under 10015 for this screen and it
        // is an alert builder.
        if (fragmentBuilder != null && fragmentBuilder.isAlertDialogFragmentBuilder()) {
            // Reuses the registered builder and points its OK button at the new link.
            updateOpenPageDialogBuildParams(fragmentBuilder.asAlertDialogFragmentBuilder(), url);
            mComponentsProvider.getNavigator().showDialog(10015);
        }
    }
    
    private DialogFragmentBuilder createOpenPageDialogBuider(final String url) {
        final AlertDialogFragmentBuilder dialogBuilder = DialogBuildersFactory.createAlertDialogFragmentBuilder(
                mWsiApp,
                mComponentsProvider.getNavigator(),
                10015);

        dialogBuilder.setMessage(R.string.rss_dialog_open_link_in_browser);
        dialogBuilder.setCancelable(true);

        // The cancel button has no listener, so dismissing the dialog leaves the link unopened.
        dialogBuilder.setNegativeButton(R.string.button_cancel, null);
        updateOpenPageDialogBuildParams(dialogBuilder, url);
        return dialogBuilder;
    }
    
    private void updateOpenPageDialogBuildParams(final AlertDialogFragmentBuilder dialogBuilder, final String url) {
        mOpenPageDialogUrl = url;
        dialogBuilder.setPositiveButton(R.string.button_ok, mOpenPageDialogPositiveBtnClickListener);
    }

    private final View.OnClickListener mOpenPageDialogPositiveBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses whatever link was stored last, including one restored from saved state.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mOpenPageDialogUrl)));
        }
    } ;

    class RSSDetailsWebViewClient extends WebViewClient {
        /**
         * Counts starts since the last finish; it is reset to zero on finish rather than
         * decremented.
         */
        private int mPageStarted = 0;

        @Override
        public void onPageFinished(WebView view, String url) {
            mFinished = true;
            hideProgress();
            mPageStarted = 0;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mFinished = false;
            showProgress();
            mPageStarted ++;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled;
            // Example: once a page has finished the counter is 0, so tapping a link shows the
            // dialog and returns true, and the WebView stays put. During a load the counter is at
            // least 1, so redirects go to default handling.
            if (mPageStarted == 0) { //Page starting by user click
               showOpenPageDialog(url);
               handled = true;
            } else {
               // The default handling lets the WebView follow the redirect itself.
               handled = super.shouldOverrideUrlLoading(view, url);
            }
            return handled;
        }
    }

}
