/*
 * Carousel panel that summarizes weather alerts. update shows a count message and an icon chosen
 * from the first alert's severity. When there is no weather info or the alert list is empty, it
 * resets to a generic alert icon and a no-alerts message. The header title is the short page name
 * configured for the alerts destination, and -1 serves as the 'no icon' value passed between
 * getHeaderIcon, getAlertIcon and initWeatherAlert.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.weather.AlertType;
import com.belronor.android.framework.app.weather.WeatherAlert;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.ResourceUtils;

import java.util.List;

public class AlertPanel extends WeatherPanel {

    public AlertPanel(Context context) {
        this(context, null);
    }

    public AlertPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View contentView =
                LayoutInflater.from(mWsiApp).inflate(R.layout.carousel_alert_panel_content, null);
        addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void update(WeatherInfo weatherInfo,
                          WSIAppSettingsManager settingsManager) {
        if (null == weatherInfo || weatherInfo.getWeatherAlerts().isEmpty()) {
            resetPanel();
        } else {
            initWeatherAlert(weatherInfo.getWeatherAlerts());
        }
    }

    @Override
    protected String getHeaderTitle() {
        WSIAppUiSettings uiSettings =
                mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class);
        return uiSettings.getPagesConfiguration()
                .getPageConfiguration(DestinationEndPoint.ALERTS.getStrID()).getShortPageName();
    }

    @Override
    protected int getHeaderIcon() {
        // Returns -1, the same value getAlertIcon uses for no icon; the real icon is set later
        // through setHeaderIcon when update runs.
        return -1;
    }

    @Override
    protected Drawable getBackgroundDrawable() {
        return getResources().getDrawable(R.drawable.carousel_panel_bg);
    }

    private void initWeatherAlert(List<WeatherAlert> weatherAlerts) {
        // Only the first alert's type picks the icon. When that type is null, the icon stays -1
        // and the header keeps whatever icon it already had.
        int icon = getAlertIcon(weatherAlerts.get(0).getType());
        if (-1 != icon) {
            setHeaderIcon(icon);
        }
        setWeatherAlertMessage(getWeatherAlertMessage(weatherAlerts));
    }

    private String getWeatherAlertMessage(List<WeatherAlert> weatherAlerts) {
        int size = weatherAlerts.size();
        String message;
        // Three alerts, for example, format the plural string with 3, while a single alert uses
        // the singular string formatted with 1. An empty list never reaches this method, because
        // update resets the panel instead.
        if (size > 1) {
            message = getContext().getString(R.string.there_are_alerts);
        } else {
            message = getContext().getString(R.string.there_is_alert);
        }

        return String.format(message, size);
    }

    private void setWeatherAlertMessage(String message) {
        TextView alertView = (TextView) findViewById(R.id.alert_panel_message);
        alertView.setText(message);
    }

    /**
     * Restores the state shown when no alerts apply, undoing any severity icon and count message
     * from an earlier update.
     */
    private void resetPanel() {
        setHeaderIcon(R.drawable.carouselpaneliconalert);
        setWeatherAlertMessage(getContext().getString(R.string.there_are_no_alerts));
    }

    private int getAlertIcon(AlertType alertTyme) {
        int result = -1;
        if (null != alertTyme) {
            // The drawable name is built from the alert's severity string, and the generic alert
            // drawable is passed as the fallback argument to ResourceUtils.getDrawableResourceId.
            final String alertIconName = "alert_page_" + alertTyme.getStrSeverity();
            result = ResourceUtils.getDrawableResourceId(alertIconName, mWsiApp,
                    R.drawable.carouselpaneliconalert);
        }
        return result;
    }
}
