/*
 * Holds the notification options: the Notifications element of the configuration sets the
 * weather-alert mode, the push server URL and the push types the server offers, while the user's
 * on/off choices live in shared preferences reached through mPrefsRef. The parser from
 * createParser fills the fields during the manager's parse at start. Each setter writes its
 * preference first and then asks WSIApp or its push notification manager to refresh, so the
 * refresh sees the new value. One object serves both interfaces, so getPushAlerstSettings returns
 * this.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.notification.PushNotificationType;
import com.belronor.android.framework.app.settings.notification.WSIAppNotificationSettings;
import com.belronor.android.framework.app.settings.notification.WSIAppPushAlertsSettings;
import com.belronor.android.framework.app.settings.notification.WeatherAlertNotificationMode;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;

import org.xml.sax.Attributes;

import java.util.EnumSet;
import java.util.Set;

/**
 * Default implementation of {@link WSIAppNotificationSettings}: the Notifications block gives the
 * alert mode and, in PushAlerts, the push server and its Type elements; the user's choices are
 * kept in the preferences.
 */
class WSIAppNotificationSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppNotificationSettings,
        WSIAppPushAlertsSettings {

    /**
     * The four display keys are read through get, which defaults to true, so every channel is on
     * until the user turns it off.
     */
    private static final String KEY_STATUS_BAR = "notification_status_bar";
    private static final String KEY_SOUNDS = "notification_sounds";
    private static final String KEY_LED_LIGHTS = "notification_led_lights";
    private static final String KEY_VIBRO = "notification_vibro";
    /**
     * Prefix joined with the enum constant's name, so a constant X is stored under
     * "push_alerts_X"; renaming a constant loses its stored choice.
     */
    private static final String KEY_PUSH_TYPE = "push_alerts_";

    /**
     * Filled only from Type elements; a stored push choice counts only while its type is in this
     * set.
     */
    private final Set<PushNotificationType> mSupportedPushTypes = EnumSet.noneOf(PushNotificationType.class);
    /**
     * Stays ALL until onParseElementStart overwrites it.
     */
    private WeatherAlertNotificationMode mWeatherAlertNotificationMode = WeatherAlertNotificationMode.ALL;
    /**
     * Null until a URL element under PushAlerts ends.
     */
    private String mPushServerUrl;

    WSIAppNotificationSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Notifications";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                // valueOf needs the attribute text to match a constant exactly, case included; an
                // unknown name throws IllegalArgumentException and a missing attribute (null)
                // throws NullPointerException. Clearing the types here makes a new parse start
                // from an empty set instead of adding to old types.
                mWeatherAlertNotificationMode = WeatherAlertNotificationMode.valueOf(attributes.getValue("", "alertMode"));
                mSupportedPushTypes.clear();
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
                final Element pushAlerts = elementRoot.getChild("PushAlerts");
                // android.sax children match direct children only, so the URL must sit directly in
                // PushAlerts, which sits directly in Notifications; trim drops whitespace around
                // the text.
                pushAlerts.getChild("URL").setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(final String body) {
                        mPushServerUrl = body.trim();
                    }
                });
                // Each Type element adds one type, a repeated one collapses in the EnumSet, and an
                // unknown name throws from valueOf.
                pushAlerts.getChild("Type").setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(final String body) {
                        mSupportedPushTypes.add(PushNotificationType.valueOf(body.trim()));
                    }
                });
            }
        };
    }

    private boolean get(final String key) {
        // Missing keys read as true here, unlike the push-type keys, which default to false.
        return mPrefsRef.get().getBoolean(key, true);
    }

    private void set(final String key, final boolean value) {
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        mPrefsRef.get().edit().putBoolean(key, value).commit();
    }

    @Override
    public boolean useStatusBarNotification() {
        return get(KEY_STATUS_BAR);
    }

    @Override
    public void setUseStatusBarNotification(final boolean use) {
        set(KEY_STATUS_BAR, use);
        mWsiApp.updateStatusBarNotification();
    }

    @Override
    public boolean useNotificationSounds() {
        return get(KEY_SOUNDS);
    }

    @Override
    public void setUseNotificationSound(final boolean use) {
        set(KEY_SOUNDS, use);
    }

    @Override
    public boolean useNotificationLedLights() {
        return get(KEY_LED_LIGHTS);
    }

    @Override
    public void setUseNotificationLedLights(final boolean use) {
        set(KEY_LED_LIGHTS, use);
    }

    @Override
    public boolean useNotificationVibro() {
        return get(KEY_VIBRO);
    }

    @Override
    public void setUseNotificationVibro(final boolean use) {
        set(KEY_VIBRO, use);
    }

    @Override
    public WeatherAlertNotificationMode getWeatherAlertNotificationMode() {
        return mWeatherAlertNotificationMode;
    }

    @Override
    public WSIAppPushAlertsSettings getPushAlerstSettings() {
        return this;
    }

    @Override
    public boolean isPushAlertsTypeSupported(final PushNotificationType type) {
        return mSupportedPushTypes.contains(type);
    }

    @Override
    public boolean isPushAlertsTypeEnabled(final PushNotificationType type) {
        // A stored true for a type the configuration no longer lists still reads as disabled, and
        // a type never set reads as false.
        return isPushAlertsTypeSupported(type) && mPrefsRef.get().getBoolean(KEY_PUSH_TYPE + type.name(), false);
    }

    @Override
    public void setPushAlertsTypeEnable(final PushNotificationType type, final boolean enabled) {
        set(KEY_PUSH_TYPE + type.name(), enabled);
        mWsiApp.getPushNotificationManager().updatePushNotificationRegistration();
    }

    @Override
    public String getPushServerUrl() {
        return mPushServerUrl;
    }
}
