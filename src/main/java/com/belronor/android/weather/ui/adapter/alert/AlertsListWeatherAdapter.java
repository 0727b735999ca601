/*
 * Fills an alert list view from weather data and sends taps on alert rows to the alert details
 * screen. Each call to updateView rebuilds the rows: one row per alert, or a single text row when
 * there are none, followed by a notification row that always comes last. Rows are AlertItem values
 * that either wrap an alert or carry a title and description. AlertAdapter draws both kinds from
 * one layout and lets only alert rows be clicked. The constructor loads the format strings and
 * location settings before calling init, because the click listener that init installs reads those
 * settings.
 */
package com.belronor.android.weather.ui.adapter.alert;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.app.weather.AlertType;
import com.belronor.android.framework.app.weather.WeatherAlert;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.utils.DateTimeHelper;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.weather.app.WeatherApp;
import com.belronor.android.weather.utils.WeatherAppUtilConstants;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlertsListWeatherAdapter extends WeatherViewAdapter {

    protected static final String TAG = AlertsListWeatherAdapter.class.getSimpleName();

    /**
     * Title and the two description formats of the notification row, read once in the constructor.
     */
    private final String mPushTitle;
    private final String mPushOffFmt;
    private final String mPushOnFmt;

    private AlertAdapter adapter;
    private WSIAppLocationsSettings locationsSettings;

    private WeatherApp weatherApp;

    public AlertsListWeatherAdapter(ListView alertsListView, TextView emptyView,
            final Navigator navigator, WeatherApp weatherApp) {
        mPushTitle = weatherApp.getString(R.string.settings_notification_title);
        // Placeholders written as %@ in the resource become %s so that String.format in updateView
        // can fill them.
        mPushOffFmt = weatherApp.getString(R.string.alert_notification_are_OFF_b2b).replaceAll("%@", "%s");
        mPushOnFmt = weatherApp.getString(R.string.alert_notification_are_ON_b2b).replaceAll("%@", "%s");
        locationsSettings = weatherApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class);
        this.weatherApp = weatherApp;
        init(alertsListView, navigator);
    }

    private void init(final ListView alertsListView, final Navigator navigator) {
        alertsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {

                // The cast holds because init sets only AlertAdapter on this list.
                AlertItem alertItem = (AlertItem) alertsListView.getItemAtPosition(position);
                if (alertItem.isAlert()) {
                    WeatherAlert alert = alertItem.weatherAlert;

                    // The alert is acknowledged only when all three hold: it is the first row, the
                    // current location is the home location, and it differs from the alert already
                    // acknowledged. Repeated taps on the same alert therefore do not acknowledge
                    // it again.
                    if (position == 0 && locationsSettings.isHomeLocation(locationsSettings.getCurrentLocation()) && !alert.equals(weatherApp.getAcknowledgedAlert())) {
                        weatherApp.acknowledAlert();
                    }

                    // The alert reaches the details screen as a parcelable under the key
                    // alert_details_alert, so the receiving side must read that same key.
                    final Bundle b = new Bundle(1);
                    b.putParcelable("alert_details_alert", alert);
                    navigator.navigateTo(DestinationEndPoint.ALERT_DETAILS, b);
                }
            }
        });
        adapter = new AlertAdapter(weatherApp);
        alertsListView.setAdapter(adapter);
    }

    /**
     * With no weather the list shows the placeholder row, as for a place without alerts.
     */
    @Override
    public void reset() {
        updateView(null, null);
    }

    @Override
    protected void updateView(WeatherInfo weatherInfo, final WSIAppSettingsManager settingsManager) {
        List<WeatherAlert> alerts = null;
        if (weatherInfo != null) {
            alerts = weatherInfo.getWeatherAlerts();
        }
        // Clearing first makes each call replace the whole list instead of adding to it.
        adapter.clear();
        if (alerts == null || alerts.isEmpty()) {
            // The empty description limits the placeholder row to its title, because getView hides
            // the validity text when the description is empty.
            adapter.add(new AlertItem(getNoAlertsString(), ""));
        } else {
            for (WeatherAlert alert : alerts) {
                adapter.add(new AlertItem(alert));
            }
        }
        boolean pushEnabled = true;
        String pushDescription = String.format(pushEnabled ? mPushOnFmt : mPushOffFmt, "");
        // The notification row goes after the alert or placeholder rows, so the list holds at
        // least two rows after every update.
        adapter.add(new AlertItem(mPushTitle, pushDescription));
        adapter.notifyDataSetChanged();
    }

    class AlertAdapter extends ArrayAdapter<AlertItem> {
        public AlertAdapter(Context context) {
            // ArrayAdapter inflates alert_list_item and puts each item's toString() into
            // alert_description_text. Alert rows therefore show the alert's text and the other
            // rows show their title.
            super(context, R.layout.alert_list_item, R.id.alert_description_text, new ArrayList<AlertItem>());
        }

        @Override
        public boolean isEnabled(int position) {
            // Only alert rows can be selected, so the placeholder and notification rows ignore
            // taps, which matches the click listener's own isAlert check.
            return getCount() > 0 ? getItem(position).isAlert() : false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AlertItem alertItem = getItem(position);
            LinearLayout itemView = (LinearLayout) super.getView(position, convertView, parent);

            ImageView alertChoiceIcon = (ImageView) itemView.findViewById(R.id.alert_choice_icon);
            TextView validityTextView = (TextView) itemView.findViewById(R.id.alert_validity_text);

            // Padding and visibility go back to their defaults first, because a recycled row may
            // come from a text row that changed them.
            validityTextView.setPadding(0, 0, 0, 0);
            validityTextView.setVisibility(View.VISIBLE);
            if (alertItem.isAlert()) {
                WeatherAlert alert = alertItem.weatherAlert;

                setAlertIcon(alert.getType(), alertChoiceIcon);

                final SimpleDateFormat formatter = new SimpleDateFormat(
                        DateTimeHelper.chooseFormat(R.string.alerts_actual_time_pattern,
                                R.string.alerts_actual_time_pattern_h24, weatherApp));
                // The validity pattern takes the start time as argument 0 and the end time as
                // argument 1.
                String validityText = MessageFormat.format(getContext().getString(
                        R.string.alert_validity_positioned_text), formatActualDateTime(
                                alert.getStartTime(), formatter), formatActualDateTime(
                                        alert.getEndTime(), formatter));
                validityTextView.setMaxLines(2);
                validityTextView.setText(validityText);
            } else {
                alertChoiceIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(alertItem.description)) {
                    // A text row with a description gets 20 pixels of top padding and up to five
                    // lines. Without a description, the validity view is hidden.
                    validityTextView.setPadding(0, 20, 0, 0);
                    validityTextView.setMaxLines(5);
                    validityTextView.setText(alertItem.description);
                }
                else {
                    validityTextView.setVisibility(View.GONE);
                }
            }

            return itemView;
        }

        private void setAlertIcon(AlertType severity, ImageView alertIconView) {
            if (alertIconView != null)
            {
                // The drawable is looked up by a name built from the severity string. If none is
                // found, the icon is left as it was.
                Drawable alertWindowDrawable = ResourceUtils.getResourceDrawable(
                        "alert_choice_" + severity.getStrSeverity(), getContext());
                if (alertWindowDrawable != null)
                {
                    alertIconView.setImageDrawable(alertWindowDrawable);
                    alertIconView.setVisibility(View.VISIBLE);
                }
            }
        }

        protected String formatActualDateTime(Date dateTime, SimpleDateFormat formatter) {
            // A null start or end time shows as NO_DATA instead of reaching the formatter.
            return dateTime == null ? WeatherAppUtilConstants.NO_DATA : formatter.format(dateTime);
        }

    }

    private String getNoAlertsString() {
        return weatherApp.getString(R.string.there_are_no_alerts);
    }

    /**
     * A row is an alert row exactly when weatherAlert is set. The two-string constructor leaves it
     * null and makes a text row.
     */
    class AlertItem {
        WeatherAlert weatherAlert;
        String title;
        String description;

        AlertItem(WeatherAlert weatherAlert) {
            this.weatherAlert = weatherAlert;
        }

        AlertItem(String title, String description) {
            this.title = title;
            this.description = description;
        }

        boolean isAlert() {
            return this.weatherAlert != null;
        }

        @Override
        public String toString() {
            return isAlert() ? weatherAlert.toString() : title;
        }
    }

}
