/*
 * Shows one weather alert taken from the fragment's arguments: its headline, validity and bulletin
 * text. Start and end times are formatted with a 12-hour or 24-hour pattern and placed into a
 * positioned message template. A missing time appears as the no-data text.
 */
package com.belronor.android.weather.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.app.weather.WeatherAlert;
import com.belronor.android.framework.utils.DateTimeHelper;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.utils.WeatherAppUtilConstants;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the alert handed in as "alert_details_alert": its headline, validity and text.
 */
public class AlertDetailsFragment extends WSIAppFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_alert_details;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.ALERT_DETAILS;
    }

    @Override
    protected void initializeContent(final LayoutInflater inflater, final View content) {
        super.initializeContent(inflater, content);
        // The arguments must hold a WeatherAlert under this key; it is read each time the content
        // is built.
        final WeatherAlert alert = getArguments().getParcelable("alert_details_alert");
        final SimpleDateFormat formatter = new SimpleDateFormat(DateTimeHelper.chooseFormat(
                R.string.alerts_actual_time_pattern, R.string.alerts_actual_time_pattern_h24, getActivity()));
        ((TextView) content.findViewById(R.id.detailed_alert_title_text)).setText(alert.getHeadline());
        ((TextView) content.findViewById(R.id.detailed_alert_validity_text)).setText(MessageFormat.format(
                getString(R.string.alert_validity_positioned_text), format(alert.getStartTime(), formatter),
                format(alert.getEndTime(), formatter)));
        ((TextView) content.findViewById(R.id.detailed_alert_bulletin)).setText(alert.getBulletin());
    }

    private static String format(final Date date, final SimpleDateFormat formatter) {
        // A null time is shown as NO_DATA and never formatted, so an alert without an end time
        // still renders.
        return date == null ? WeatherAppUtilConstants.NO_DATA : formatter.format(date);
    }
}
