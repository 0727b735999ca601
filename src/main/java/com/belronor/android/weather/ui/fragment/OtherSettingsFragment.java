/*
 * Builds the "other settings" screen: notification switches, station and sign-in reset rows,
 * temperature and speed unit pickers, a close button and, for the carousel theme only, a
 * start-panel picker. Each control takes its starting state from a settings object fetched through
 * mWsiApp's settings manager and writes the new state back from its change listener. The two reset
 * rows open confirmation dialogs that initDialogBuilders registers with the navigator under ids
 * 10026 and 10027, and the show methods reuse those same ids. Confirming either dialog restarts
 * MasterActivity with a specific action. The unit listeners read adapter fields that the init
 * methods fill in, so those init methods must run before any radio button changes.
 */
package com.belronor.android.weather.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIAppInitializationGuardian;
import com.belronor.android.framework.app.security.SecurityGuardian;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.notification.PushNotificationType;
import com.belronor.android.framework.app.settings.notification.WSIAppNotificationSettings;
import com.belronor.android.framework.app.settings.notification.WSIAppPushAlertsSettings;
import com.belronor.android.framework.app.settings.survey.WSIAppSurveySettings;
import com.belronor.android.framework.app.settings.ui.PageConfiguration;
import com.belronor.android.framework.app.settings.ui.PagesConfigurationHolder;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.UITheme;
import com.belronor.android.framework.app.ui.dialogs.AlertDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.app.ui.widget.Switch;
import com.belronor.android.framework.app.ui.widget.WSIRadioGroup;
import com.belronor.android.framework.app.ui.widget.popover.ActionItem;
import com.belronor.android.framework.app.ui.widget.popover.QuickAction;
import com.belronor.android.framework.map.settings.measurementunits.SpeedUnit;
import com.belronor.android.framework.map.settings.measurementunits.TemperatureUnit;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppPanel;
import com.belronor.android.weather.ui.MasterActivity;
import com.belronor.android.weather.ui.widget.WeatherAppSpeedUnitsRadioGroupAdapterImpl;
import com.belronor.android.weather.ui.widget.WeatherAppTemperatureUnitsRadioGroupAdapterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the fragment itself can be the title bar close button's listener;
 * its onClick pops the navigator back stack.
 */
public class OtherSettingsFragment extends WSIAppFragment implements OnClickListener {

    /**
     * Both adapters stay null until initTemperatureUnitsSwitch and initSpeedUnitsSwitch run, and
     * the unit listeners below dereference them on every change.
     */
    private WeatherAppTemperatureUnitsRadioGroupAdapterImpl mTemperatureUnitsRadioGroupAdapter = null;
    private WeatherAppSpeedUnitsRadioGroupAdapterImpl mSpeedUnitsRadioGroupAdapter = null;

    /**
     * Built once per fragment instance; because they are inner-class instances, they read the
     * adapter fields when an event fires, not when they are constructed.
     */
    private final RadioGroup.OnCheckedChangeListener mTemperaturesUnitsSwitchListener = new TemperatureUnitsSwitchListener();
    private final RadioGroup.OnCheckedChangeListener mSpeedUnitsSwitchListener = new SpeedUnitsSwitchListener();

    /**
     * Positive button of the sign-in reset dialog. It clears the stored credentials first and only
     * then starts MasterActivity, so the restart is requested after the reset call has returned.
     */
    private final View.OnClickListener mAuthResetConfirmationDialogPositiveBtnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mWsiApp.getSecurity().resetAuthCredentials();

            Intent i = new Intent(mWsiApp, MasterActivity.class);
            i.setAction(MasterActivity.ACTION_SHOW_SPLASH);
            // With FLAG_ACTIVITY_CLEAR_TOP, if MasterActivity is already in the task, the
            // activities above it, this screen's host among them, are finished and the intent is
            // delivered to that existing instance.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    };

    /**
     * Positive button of the station reset dialog. It changes no settings here; it only sends
     * ACTION_RESET_STATION to MasterActivity, which decides what the reset does.
     */
    private final View.OnClickListener mStationResetConfirmationDialogPositiveBtnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent i = new Intent(mWsiApp, MasterActivity.class);
            i.setAction(MasterActivity.ACTION_RESET_STATION);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    };

    /**
     * The same id also serves as the screen key when the dialog builders are registered in
     * initDialogBuilders.
     */
    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.SETTINGS_OTHER;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_other_settings;
    }

    /**
     * Each init step looks up its own views in the inflated content. The title bar is wired after
     * the settings rows, and the start-panel section is set up only when the UI theme is CAROUSEL.
     */
    @Override
    protected void initializeContent(LayoutInflater inflater, View content) {
        super.initializeContent(inflater, content);

        initNotificationSettings(content);
        initStationResetSettings(content);
        initAuthResetSettings(content);
        initTemperatureUnitsSwitch(content);
        initSpeedUnitsSwitch(content);
        initSettingsTitleBar(content);
        UITheme uiTheme = mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class).getUITheme();
        // Every theme other than CAROUSEL falls to the empty default branch.
        // initStartPanelSettings is the only code here that makes the default-panel container
        // visible.
        switch (uiTheme) {
        case CAROUSEL:
            initStartPanelSettings(content);
            break;

        default:
            break;
        }
    }

    /**
     * The id given here must equal the id passed to createAlertDialogFragmentBuilder and to
     * showDialog. For example, 10026 is used in all three places for the sign-in reset dialog.
     */
    @Override
    protected void initDialogBuilders() {
        mComponentsProvider.getNavigator().addDialogBuilder(createAuthResetConfirmationDialogBuilder(),
                10026, getScreenId());
        mComponentsProvider.getNavigator().addDialogBuilder(createStationResetConfirmationDialogBuilder(),
                10027, getScreenId());
    }

    /**
     * Builds the sign-in reset confirmation, which has a message but no title. Cancel gets no
     * listener, so only the Reset button triggers
     * mAuthResetConfirmationDialogPositiveBtnClickListener.
     */
    private DialogFragmentBuilder createAuthResetConfirmationDialogBuilder() {

        AlertDialogFragmentBuilder b = DialogBuildersFactory.createAlertDialogFragmentBuilder(getActivity(),
                mComponentsProvider.getNavigator(),
                10026);
        b.setMessage(R.string.authentication_reset_alert_text);
        b.setPositiveButton(R.string.button_reset, mAuthResetConfirmationDialogPositiveBtnClickListener);
        b.setNegativeButton(R.string.button_cancel, null);
        return b;
    }

    /**
     * Unlike the sign-in dialog, this one also sets a title. Its positive button, labelled
     * restart, runs mStationResetConfirmationDialogPositiveBtnClickListener.
     */
    private DialogFragmentBuilder createStationResetConfirmationDialogBuilder() {
        AlertDialogFragmentBuilder b = DialogBuildersFactory.createAlertDialogFragmentBuilder(getActivity(),
                mComponentsProvider.getNavigator(),
                10027);
        b.setTitle(R.string.gas_reset_alert_title);
        b.setMessage(R.string.android_gas_reset_alert_text);
        b.setPositiveButton(R.string.button_restart, mStationResetConfirmationDialogPositiveBtnClickListener);
        b.setNegativeButton(R.string.button_cancel, null);
        return b;
    }

    /**
     * Every view that registers this fragment as its click listener closes the screen.
     * initSettingsTitleBar registers only the header close button.
     */
    @Override
    public void onClick(View v) {
        mComponentsProvider.getNavigator().popBackStack();
    }

    private void initSettingsTitleBar(View content) {
        ((ImageView) content.findViewById(R.id.configuration_screen_header_close_button)).setOnClickListener(this);
        ((TextView) content.findViewById(R.id.configuration_screen_header_title))
                .setText(R.string.settings_screen_title);
    }

    /**
     * Shows the dialog registered under 10026 in initDialogBuilders; the id alone selects the
     * builder.
     */
    private void showAuthResetConfirmationDialog() {
        mComponentsProvider.getNavigator().showDialog(10026);
    }

    private void showStationResetConfirmationDialog() {
        mComponentsProvider.getNavigator().showDialog(10027);
    }

    /**
     * Shows the default-panel row, fills a popover menu with the configured pages and labels the
     * row with the current default panel. Tapping the row opens the popover, and choosing an item
     * stores that panel as the new default and relabels the row.
     */
    private void initStartPanelSettings(View content) {
        content.findViewById(R.id.default_panel_content_container).setVisibility(View.VISIBLE);
        final PagesConfigurationHolder pagesConfigurationHolder = mWsiApp.getSettingsManager()
                .getSettings(WSIAppUiSettings.class)
                .getPagesConfiguration();
        // quickAction is final so that both anonymous listeners below can capture it.
        final QuickAction quickAction = new QuickAction(getActivity(),
                1);
        initQuickActionMenu(quickAction, pagesConfigurationHolder);
        final TextView defaultStartPanel = (TextView) content.findViewById(R.id.selected_start_panel);
        defaultStartPanel.setText(mWsiApp.getSettingsManager()
                .getSettings(WSIAppUiSettings.class)
                .getDefaultPanel()
                .getPanelName(pagesConfigurationHolder));
        defaultStartPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                quickAction.show(view);
            }
        });
        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                // The item's action id was set to panel.ordinal() in initQuickActionMenu, so
                // indexing values() with it returns the same panel. For example, a panel with
                // ordinal 3 gets action id 3, and values()[3] maps back to that panel. The item is
                // fetched by pos rather than by the actionId argument.
                mWsiApp.getSettingsManager()
                .getSettings(WSIAppUiSettings.class)
                .setDefaultPanel(WSIAppPanel.values()[quickAction.getActionItem(pos)
                        .getActionId()]);
                // The item title came from getPanelName, the same source as the row's initial
                // text, so the label stays consistent with what was saved.
                defaultStartPanel.setText(quickAction.getActionItem(pos).getTitle());
            }
        });
    }

    /**
     * Adds one popover item per page whose endpoint maps to a real panel and skips pages that map
     * to INVALID. The separator flag is computed from positions in the full page list, skipped
     * pages included. With three pages, only index 2 passes false.
     */
    private void initQuickActionMenu(final QuickAction quickAction, final PagesConfigurationHolder pagesConfigurationHolder) {
        for (int i = 0; i < pagesConfigurationHolder.getPagesConfiguration().size(); i++) {
            PageConfiguration pageConfiguration = pagesConfigurationHolder.getPagesConfiguration().get(i);
            // fromDestinationEndPoint returns INVALID for endpoints that have no panel; the check
            // below relies on that value.
            WSIAppPanel panel = WSIAppPanel.fromDestinationEndPoint(pageConfiguration.getPageEndPoint());
            if (WSIAppPanel.INVALID != panel) {
                ActionItem actionItem = new ActionItem(panel.ordinal(),
                        panel.getPanelName(pagesConfigurationHolder));
                // The second argument is false only for the last page. It is true for every
                // other page.
                quickAction.addActionItem(actionItem, i != pagesConfigurationHolder.getPagesConfiguration().size() - 1);
            }
        }
    }

    /**
     * The sign-in reset row is active only when requiresAuthentication() is true: it shows the
     * user name and opens the confirmation dialog on click. Otherwise both the button and its
     * header are hidden.
     */
    private void initAuthResetSettings(View content) {
        SecurityGuardian securityGuardian = mWsiApp.getSecurity();

        View resetButton = content.findViewById(R.id.settings_other_auth_reset);
        if (securityGuardian.requiresAuthentication()) {
            // Although the local is named station, this view shows the authenticated user's name.
            TextView station = (TextView) content.findViewById(R.id.settings_other_username);
            station.setText(securityGuardian.getUserName());

            resetButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showAuthResetConfirmationDialog();
                }
            });
        }
        else {
            resetButton.setVisibility(View.GONE);
            content.findViewById(R.id.settings_other_auth_reset_header).setVisibility(View.GONE);
        }
    }

    /**
     * The station reset row works the same way as the sign-in row, but depends on hasStations()
     * and shows the configured station's name instead of a user name.
     */
    private void initStationResetSettings(View content) {
        WSIAppInitializationGuardian initGuardian = mWsiApp.getInitGuardian();

        View resetButton = content.findViewById(R.id.settings_other_staion_reset);
        if (initGuardian.hasStations()) {
            TextView station = (TextView) content.findViewById(R.id.settings_other_station_name);
            station.setText(mWsiApp.getStationConfig().name);

            resetButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showStationResetConfirmationDialog();
                }
            });
        }
        else {
            resetButton.setVisibility(View.GONE);
            content.findViewById(R.id.settings_other_station_reset_header).setVisibility(View.GONE);
        }
    }

    /**
     * Surveys and push-alert switches are always initialised. After that, isDisplayAlertData()
     * selects either the full set of status bar notification switches or only the master switch.
     */
    private void initNotificationSettings(View content) {
        final WSIAppNotificationSettings settings = mWsiApp.getSettingsManager().getSettings(
                WSIAppNotificationSettings.class);

        initSurveysNotificationSettings(content, mWsiApp.getSettingsManager());

        initPushAlertNotificationSettings(content, settings);

        boolean displayAlert = mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class).isDisplayAlertData();
        if (displayAlert) {
            initNotificationSettingsWithAlerts(content, settings);
        }
        else {
            initNotificationSettingsWithoutAlerts(content, settings);
            // In the no-alerts branch only the master switch is wired, so the block holding the
            // sound, LED and vibration options is hidden.
            content.findViewById(R.id.settings_alert_options_holder).setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the surveys feature is enabled; the switch keeps whatever visibility the
     * layout gives it. When enabled, "%@" in the label is replaced with the feature name, so a
     * label "New %@" with name Polls becomes "New Polls". replaceAll also interprets the
     * replacement text, so a $ or backslash in the name takes its regex meaning.
     */
    private void initSurveysNotificationSettings(View content, final WSIAppSettingsManager settingsManager) {
        if (settingsManager.getSettings(WSIAppSurveySettings.class).isSurveysFeatureEnabled()) {
            final Switch surveysNotificationSwitcher = (Switch) content
                    .findViewById(R.id.settings_other_surveys_notification_switch);
            surveysNotificationSwitcher
                    .setText(getString(R.string.settings_new_survey_notifications).replaceAll(
                            "%@",
                            mWsiApp.getSettingsManager().getSettings(WSIAppSurveySettings.class)
                                    .getSurveysFeatureName()));
            surveysNotificationSwitcher.setVisibility(View.VISIBLE);
            surveysNotificationSwitcher.setChecked(settingsManager.getSettings(WSIAppSurveySettings.class)
                    .showSurveysNotificationAlert());
            surveysNotificationSwitcher.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The stored value is read back from the switch after setChecked, so the
                    // setting matches what the switch displays. The other switch listeners follow
                    // the same pattern.
                    surveysNotificationSwitcher.setChecked(isChecked);
                    settingsManager.getSettings(WSIAppSurveySettings.class).setShowSurveysNotificationAlert(
                            surveysNotificationSwitcher.isChecked());
                }
            });
        }
    }

    /**
     * Used when alert data is not displayed: only the master status bar switch is bound, to the
     * same setting the alert version uses.
     */
    private void initNotificationSettingsWithoutAlerts(View content, final WSIAppNotificationSettings settings) {
        final Switch sbNotSwitcher = (Switch) content.findViewById(R.id.settings_other_sb_not_switch);
        sbNotSwitcher.setChecked(settings.useStatusBarNotification());
        sbNotSwitcher.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sbNotSwitcher.setChecked(isChecked);
                settings.setUseStatusBarNotification(sbNotSwitcher.isChecked());
            }
        });
    }

    /**
     * Binds the sound, LED and vibration switches to their own settings and makes the master
     * status bar switch control whether those three are enabled. Turning the master off greys them
     * out but keeps their stored values.
     */
    private void initNotificationSettingsWithAlerts(View content, final WSIAppNotificationSettings settings) {

        final Switch sbNotSoundSwitcher = (Switch) content.findViewById(R.id.settings_other_sb_not_sound_switch);
        sbNotSoundSwitcher.setChecked(settings.useNotificationSounds());
        sbNotSoundSwitcher.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sbNotSoundSwitcher.setChecked(isChecked);
                settings.setUseNotificationSound(sbNotSoundSwitcher.isChecked());
            }
        });

        final Switch sbNotLEDSwitcher = (Switch) content.findViewById(R.id.settings_other_sb_not_led_switch);
        sbNotLEDSwitcher.setChecked(settings.useNotificationLedLights());
        sbNotLEDSwitcher.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sbNotLEDSwitcher.setChecked(isChecked);
                settings.setUseNotificationLedLights(sbNotLEDSwitcher.isChecked());
            }
        });

        final Switch sbNotVibroSwitcher = (Switch) content.findViewById(R.id.settings_other_sb_not_vibro_switch);
        sbNotVibroSwitcher.setChecked(settings.useNotificationVibro());
        sbNotVibroSwitcher.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sbNotVibroSwitcher.setChecked(isChecked);
                settings.setUseNotificationVibro(sbNotVibroSwitcher.isChecked());
            }
        });

        // The master switch saves its state and enables or disables the three dependent switches
        // to match.
        final Switch sbNotSwitcher = (Switch) content.findViewById(R.id.settings_other_sb_not_switch);
        sbNotSwitcher.setChecked(settings.useStatusBarNotification());
        sbNotSwitcher.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sbNotSwitcher.setChecked(isChecked);

                boolean newState = sbNotSwitcher.isChecked();
                sbNotSoundSwitcher.setEnabled(newState);
                sbNotLEDSwitcher.setEnabled(newState);
                sbNotVibroSwitcher.setEnabled(newState);

                settings.setUseStatusBarNotification(newState);
            }
        });

        // The setChecked call above ran before the listener was attached, so the dependent
        // switches' enabled state is applied here by hand. Without this they would ignore an
        // initially unchecked master switch.
        boolean enable = sbNotSwitcher.isChecked();
        sbNotSoundSwitcher.setEnabled(enable);
        sbNotLEDSwitcher.setEnabled(enable);
        sbNotVibroSwitcher.setEnabled(enable);
    }

    /**
     * The adapter is given a fixed list, MPH then KPH, and a radio button's position indexes into
     * that list. A selection at index 1 is therefore stored as KPH.
     */
    private void initSpeedUnitsSwitch(View content) {

        final WSIRadioGroup radioGroup = (WSIRadioGroup) content.findViewById(R.id.settings_other_switch_speed);

        List<SpeedUnit> speedUnits = new ArrayList<SpeedUnit>();
        speedUnits.add(SpeedUnit.MPH);
        speedUnits.add(SpeedUnit.KPH);

        mSpeedUnitsRadioGroupAdapter = new WeatherAppSpeedUnitsRadioGroupAdapterImpl(mWsiApp.getSettingsManager().
                getSettings(WSIMapMeasurementUnitsSettings.class), content.getContext(), speedUnits);
        radioGroup.setAdapter(mSpeedUnitsRadioGroupAdapter);
        // The listener is attached after the adapter, because it calls
        // mSpeedUnitsRadioGroupAdapter.getItem on every change.
        radioGroup.setOnCheckedChangeListener(mSpeedUnitsSwitchListener);
    }

    /**
     * Same scheme as the speed picker, with F at index 0 and C at index 1.
     */
    private void initTemperatureUnitsSwitch(View content) {

        final WSIRadioGroup radioGroup = (WSIRadioGroup) content.findViewById(R.id.settings_other_switch_temperature);

        List<TemperatureUnit> temperatureUnits = new ArrayList<TemperatureUnit>();
        temperatureUnits.add(TemperatureUnit.F);
        temperatureUnits.add(TemperatureUnit.C);

        mTemperatureUnitsRadioGroupAdapter = new WeatherAppTemperatureUnitsRadioGroupAdapterImpl(mWsiApp.getSettingsManager().
                getSettings(WSIMapMeasurementUnitsSettings.class), content.getContext(), temperatureUnits);
        radioGroup.setAdapter(mTemperatureUnitsRadioGroupAdapter);
        radioGroup.setOnCheckedChangeListener(mTemperaturesUnitsSwitchListener);
    }

    /**
     * Each push-alert switch is shown only if its alert type is supported, starts from that type's
     * enabled state and writes changes back through pushAlertSettings. Lightning and precipitation
     * also hide their note views when unsupported.
     */
    private void initPushAlertNotificationSettings(View content, final WSIAppNotificationSettings settings) {

        final WSIAppPushAlertsSettings pushAlertSettings = settings.getPushAlerstSettings();

        final Switch nwsAlertsSwitcher = (Switch) content.findViewById(R.id.settings_other_nws_alerts_switch);
        if (pushAlertSettings.isPushAlertsTypeSupported(PushNotificationType.WATCH_WARNINGS)
                || pushAlertSettings.isPushAlertsTypeSupported(PushNotificationType.GCM_SPATIAL)) {

            // One switch covers both WATCH_WARNINGS and GCM_SPATIAL, and it appears if either type
            // is supported. Its starting state comes from WATCH_WARNINGS alone, so if
            // WATCH_WARNINGS is disabled and GCM_SPATIAL enabled, the switch starts unchecked.
            nwsAlertsSwitcher
                    .setChecked(pushAlertSettings.isPushAlertsTypeEnabled(PushNotificationType.WATCH_WARNINGS));
            nwsAlertsSwitcher.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    nwsAlertsSwitcher.setChecked(isChecked);
                    final boolean newState = nwsAlertsSwitcher.isChecked();
                    // Both types receive the same new state, even when only one of them passed the
                    // support check.
                    pushAlertSettings.setPushAlertsTypeEnable(PushNotificationType.WATCH_WARNINGS, newState);
                    pushAlertSettings.setPushAlertsTypeEnable(PushNotificationType.GCM_SPATIAL, newState);
                }
            });
        } else {
            // Unlike the lightning and precipitation rows, no note view is hidden along with this
            // switch.
            nwsAlertsSwitcher.setVisibility(View.GONE);
        }

        final Switch lightningsSwitcher = (Switch) content.findViewById(R.id.settings_other_lightning_alerts_switch);
        if (pushAlertSettings.isPushAlertsTypeSupported(PushNotificationType.LIGHTNING)) {
            lightningsSwitcher.setChecked(pushAlertSettings.isPushAlertsTypeEnabled(PushNotificationType.LIGHTNING));
            lightningsSwitcher.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    lightningsSwitcher.setChecked(isChecked);
                    pushAlertSettings.setPushAlertsTypeEnable(PushNotificationType.LIGHTNING,
                            lightningsSwitcher.isChecked());
                }
            });
        } else {
            lightningsSwitcher.setVisibility(View.GONE);
            content.findViewById(R.id.settings_other_lightning_alerts_note).setVisibility(View.GONE);
        }

        final Switch precipSwitcher = (Switch) content.findViewById(R.id.settings_other_precip_alerts_switch);
        if (pushAlertSettings.isPushAlertsTypeSupported(PushNotificationType.PRECIPITATION)) {
            precipSwitcher.setChecked(pushAlertSettings.isPushAlertsTypeEnabled(PushNotificationType.PRECIPITATION));
            precipSwitcher.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    precipSwitcher.setChecked(isChecked);
                    pushAlertSettings
                            .setPushAlertsTypeEnable(PushNotificationType.PRECIPITATION, precipSwitcher.isChecked());
                }
            });
        } else {
            precipSwitcher.setVisibility(View.GONE);
            content.findViewById(R.id.settings_other_precip_alerts_note).setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the measurement settings anew on each change and stores the unit at the checked
     * button's position. It assumes the group is a WSIRadioGroup, which holds for the one group it
     * is attached to in initSpeedUnitsSwitch.
     */
    private class SpeedUnitsSwitchListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(final RadioGroup group, final int checkedId) {
            final WSIMapMeasurementUnitsSettings settings = mWsiApp.getSettingsManager().
                    getSettings(WSIMapMeasurementUnitsSettings.class);

            // getViewIndex turns the checked view id into a position, and getItem turns that
            // position into the unit from the list built in initSpeedUnitsSwitch.
            settings.setCurrentSpeedUnits(mSpeedUnitsRadioGroupAdapter.getItem(((WSIRadioGroup) group)
                    .getViewIndex(checkedId)));
        }
    }

    /**
     * Mirrors SpeedUnitsSwitchListener for temperature, storing F or C according to the checked
     * position. It depends on mTemperatureUnitsRadioGroupAdapter having been set by
     * initTemperatureUnitsSwitch.
     */
    private class TemperatureUnitsSwitchListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(final RadioGroup group, final int checkedId) {
            final WSIMapMeasurementUnitsSettings settings = mWsiApp.getSettingsManager().
                    getSettings(WSIMapMeasurementUnitsSettings.class);

            settings.setCurrentTemperatureUnits(mTemperatureUnitsRadioGroupAdapter.getItem(((WSIRadioGroup) group)
                    .getViewIndex(checkedId)));
        }
    }

}
