/*
 * Reads the UI element of the configuration: the theme attribute, one page entry per Page under
 * Pages, and the DailyPage day count. The default panel is a user choice kept in shared
 * preferences, not in the configuration. Whether alert data is shown depends only on whether an
 * alerts page was configured.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.StartElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.ui.DailyPageSettings;
import com.belronor.android.framework.app.settings.ui.PageConfiguration;
import com.belronor.android.framework.app.settings.ui.PagesConfigurationHolder;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.UITheme;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.ParserUtils;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.WSIAppPanel;

import org.xml.sax.Attributes;

/**
 * Default implementation of {@link WSIAppUiSettings}: the UI block of the configuration.
 */
class WSIAppUiSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppUiSettings {

    /**
     * Both the starting value and the fallback given to intValue when DailyPage's days attribute
     * is read.
     */
    private static final int DEFAULT_DAILY_PAGE_DAYS = 10;
    /**
     * Stores the panel's enum name, read back with valueOf.
     */
    private static final String KEY_DEFAULT_PANEL = "default_panel";

    private UITheme mUITheme = UITheme.PHOTO;
    /**
     * Final and never replaced; its contents are cleared and refilled, so a holder taken from
     * getPagesConfiguration stays current.
     */
    private final PagesConfigurationHolder mPagesConfiguration = new PagesConfigurationHolder();
    private DailyPageSettings mDailyPageSettings = new DailyPageSettings(DEFAULT_DAILY_PAGE_DAYS);

    WSIAppUiSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new WSIUiSettingsParser();
    }

    @Override
    public UITheme getUITheme() {
        return mUITheme;
    }

    @Override
    public PagesConfigurationHolder getPagesConfiguration() {
        return mPagesConfiguration;
    }

    @Override
    public WSIAppPanel getDefaultPanel() {
        // HOURLY when nothing is saved; a saved name that no longer matches a constant makes
        // valueOf throw.
        return WSIAppPanel.valueOf(mPrefsRef.get().getString(KEY_DEFAULT_PANEL, WSIAppPanel.HOURLY.name()));
    }

    @Override
    public void setDefaultPanel(final WSIAppPanel panel) {
        mPrefsRef.get().edit().putString(KEY_DEFAULT_PANEL, panel.name()).commit();
    }

    @Override
    public boolean isDisplayAlertData() {
        // True only when a Page with the alerts id is configured, so alerts are hidden by leaving
        // that page out of Pages.
        return mPagesConfiguration.getPageConfiguration(DestinationEndPoint.ALERTS.getStrID()) != null;
    }

    @Override
    public DailyPageSettings getDailyPageSettings() {
        return mDailyPageSettings;
    }

    private class WSIUiSettingsParser extends AbstractWSIAppSettingsParser<String> {

        private static final String E_UI = "UI";
        private static final String E_PAGES = "Pages";
        private static final String E_PAGE = "Page";
        private static final String E_DAILY_PAGE = "DailyPage";

        @Override
        protected String getTargetElementName() {
            return E_UI;
        }

        @Override
        protected void onParseElementStart(final Attributes attributes) {
            // The theme attribute is required: a missing or unknown name makes valueOf throw.
            mUITheme = UITheme.valueOf(attributes.getValue("", "theme"));
            // Clearing here keeps a new parse from adding pages on top of old ones.
            mPagesConfiguration.getPagesConfiguration().clear();
        }

        @Override
        protected void initSettingsElement(final Element elementRoot) {
            // Only Page elements directly inside Pages directly inside UI match; each adds one
            // PageConfiguration built from its id, shortName, longName and icon attributes.
            elementRoot.getChild(E_PAGES).getChild(E_PAGE).setStartElementListener(new StartElementListener() {
                @Override
                public void start(final Attributes attributes) {
                    mPagesConfiguration.getPagesConfiguration().add(new PageConfiguration(
                            DestinationEndPoint.fromStrID(attributes.getValue("", "id")),
                            attributes.getValue("", "shortName"), attributes.getValue("", "longName"),
                            ResourceUtils.getDrawableResourceId(attributes.getValue("", "icon"), mContext, -1)));
                }
            });
            elementRoot.getChild(E_DAILY_PAGE).setStartElementListener(new StartElementListener() {
                @Override
                public void start(final Attributes attributes) {
                    // days="5" gives 5 days; when the attribute is missing, the fallback 10 is
                    // passed.
                    mDailyPageSettings = new DailyPageSettings(
                            ParserUtils.intValue(attributes.getValue("", "days"), DEFAULT_DAILY_PAGE_DAYS));
                }
            });
        }
    }
}
