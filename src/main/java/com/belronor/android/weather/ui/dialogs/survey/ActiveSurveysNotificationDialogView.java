/*
 * Builds the content of a dialog telling the user about active surveys by inflating its layout
 * into this LinearLayout. The message names the surveys feature, and a badge shows how many
 * surveys are unviewed. Both buttons dismiss the dialog identified by dialogId through the
 * navigator, and the view button then opens the surveys screen.
 */
package com.belronor.android.weather.ui.dialogs.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.survey.WSIAppSurveySettings;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.utils.DestinationEndPoint;

public class ActiveSurveysNotificationDialogView extends LinearLayout {

    public ActiveSurveysNotificationDialogView(Context context,
        final SurveysManager surveysManager,
        WSIAppSurveySettings wsiAppSurveysSettings,
        final Navigator appScreensNavigator,
        final int dialogId,
        DestinationEndPoint screen) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with this as the root attaches the layout to this view, which the
            // findViewById calls below depend on.
            inflater.inflate(R.layout.surveys_notification_dialog,
                    this);

            TextView messageLabel = (TextView) findViewById(R.id.surveys_notification_dialog_text);
            // The "%@" placeholder in the string resource is replaced with the configured feature
            // name.
            messageLabel.setText(context
                    .getString(R.string.survey_new_question_notification)
                    .replaceAll("%@", wsiAppSurveysSettings.getSurveysFeatureName()));

            TextView activeSurveysBadgeLabel = (TextView) findViewById(R.id.surveys_notification_dialog_badge_text);
            // The count is read once at construction, so the badge does not change while the
            // dialog stays open.
            activeSurveysBadgeLabel.setText(String.valueOf(surveysManager.getCountOfUnviewedSurveys()));

            //add listener for view button
            Button viewActiveSurveysBtn = (Button) findViewById(R.id.surveys_notification_dialog_view_button);
            viewActiveSurveysBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before navigating, so it does not remain over the
                    // surveys screen.
                    appScreensNavigator.dismissDialog(dialogId);
                    appScreensNavigator.navigateTo(DestinationEndPoint.SURVEYS);
                }
            });

            //and close button
            Button closeDialogBtn = (Button) findViewById(R.id.surveys_notification_dialog_close_button);
            closeDialogBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closing only dismisses the dialog and leaves the current screen as it is.
                    appScreensNavigator.dismissDialog(dialogId);
                }
            });
    }

}
