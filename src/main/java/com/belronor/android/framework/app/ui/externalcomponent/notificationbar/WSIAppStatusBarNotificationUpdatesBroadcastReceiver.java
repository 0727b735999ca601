/*
 * Keeps one ongoing status-bar notification in step with the home location's weather, its latest
 * alert, and lightning or precipitation push events. onReceive first stores the application, the
 * notification manager and the home location in fields, then picks a path by action: fallback
 * notices for a missing location, no network or an unconfigured station, or a data path. The data
 * path runs updateStatusBarNotificationWithData, then updateWithWeatherData, then one of three
 * initializer objects, which fill the alert area and post through one of the updateNotification
 * overloads. Every helper reads those fields, so each must run only after onReceive has set them.
 */
package com.belronor.android.framework.app.ui.externalcomponent.notificationbar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.notification.WSIAppNotificationSettings;
import com.belronor.android.framework.app.settings.notification.WeatherAlertNotificationMode;
import com.belronor.android.framework.app.weather.AlertType;
import com.belronor.android.framework.app.weather.LightningPushInfo;
import com.belronor.android.framework.app.weather.PrecipitationPushInfo;
import com.belronor.android.framework.app.weather.WeatherAlert;
import com.belronor.android.framework.app.weather.WeatherAlertPushInfo;
import com.belronor.android.framework.app.weather.WeatherForecastObservation;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.ServerConnectivityUtils;
import com.belronor.android.framework.utils.StringsHelper;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import java.util.List;

/**
 * The broadcast receiver which listens for data updates and updates
 * notification bar
 */
public class WSIAppStatusBarNotificationUpdatesBroadcastReceiver
		extends BroadcastReceiver {

	protected final String TAG = this.getClass().getSimpleName();

	/**
	 * Posting packs two things in one int: the low byte holds Notification defaults bits, and the
	 * bits above it hold an LED RGB color shifted left by RGB_BITWISE_SHIFT; the alpha constant is
	 * put back when the color is unpacked.
	 */
	private static final int NOTIFICATION_DEFAULTS_MASK = 0xff;
	private static final int RGB_BITWISE_SHIFT = 8;
	private static final int LED_LIGHT_COLOR_ALPHA = 0xff000000;

	/**
	 * Successful update message.
	 * 
	 */
	protected static final int MESSAGE_SUCCESSFUL_UPDATE = 104;

	/**
	 * Text sizes in sp for the location line: smaller while the alert row is shown, default when
	 * it is hidden.
	 */
	private static final float LOCATION_SIZE_WITH_ALERT = 15.5f;
	private static final float LOCATION_SIZE_DEFAULT = 16.5f;

	/**
	 * These fields are assigned at the start of each onReceive and read by every helper below.
	 */
	private WSIApp mWsiApp;

	private NotificationManager mNotificationManager;
	private Location mHomeLocation;

	/**
	 * Cached content intents for the acknowledgement activity, one carrying the alert action and
	 * flag and one plain, created lazily by getAcknowledgementActivityPendingIntent.
	 */
	private PendingIntent mAcknowledgementActivityIntent;
	private PendingIntent mAcknowledgementActivityIntentWithAlert;

	/**
	 * Initializer for plain data updates and acknowledgements: fills the alert row from the newest
	 * alert that needs a notification, or hides it.
	 */
	private final StatusBarNotificationComponentsInitializer mWeatherAlertStatusBarNotificationComponentsInitializer = new StatusBarNotificationComponentsInitializer() {
		public void initNotification(final RemoteViews sbViews,
				final WeatherInfo weatherInfo, final Location homeLocation, final Intent intent) {
			initStatusBarNotificationDetailsForWeatherAlert(sbViews,
					homeLocation, weatherInfo);
		}
	};

	/**
	 * Initializer for lightning pushes: the original push intent travels as a nested Intent under
	 * EXTRA_INTENT_OBJECT, and its phrase and sound drive the alert row and the posted
	 * notification.
	 */
	private final StatusBarNotificationComponentsInitializer mLightningStatusBarNotificationComponentsInitializer = new StatusBarNotificationComponentsInitializer() {
		public void initNotification(final RemoteViews sbViews,
				final WeatherInfo weatherInfo, final Location homeLocation, final Intent intent) {
			final LightningPushInfo pushInfo = LightningPushInfo
					.fromPushIntent(
							mWsiApp,
							(Intent) intent
									.getExtras()
									.get(WSIAppUtilConstants.EXTRA_INTENT_OBJECT));
			provideStatusBarNotificationDetailsForPushEvent(sbViews,
					pushInfo.getPhrase(), pushInfo.getSoundResource(),
					R.drawable.sb_lightning,
					WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_LIGHTNING_PUSH_EVENT);
		}
	};

	/**
	 * Same as the lightning initializer but for precipitation pushes, with their own icon and
	 * acknowledge action.
	 */
	private final StatusBarNotificationComponentsInitializer mPrecipitationStatusBarNotificationComponentsInitializer = new StatusBarNotificationComponentsInitializer() {
		public void initNotification(final RemoteViews sbViews,
				final WeatherInfo weatherInfo, final Location homeLocation, final Intent intent) {
			final PrecipitationPushInfo pushInfo = PrecipitationPushInfo
					.fromPushIntent(
							mWsiApp,
							(Intent) intent
									.getExtras()
									.get(WSIAppUtilConstants.EXTRA_INTENT_OBJECT));
			provideStatusBarNotificationDetailsForPushEvent(sbViews,
					pushInfo.getPhrase(), pushInfo.getSoundResource(),
					R.drawable.sb_precip,
					WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_PRECIPITATION_PUSH_EVENT);
		}
	};

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		if (AppConfigInfo.DEBUG) {
			Log.d(TAG, "onReceive :: action = " + action);
		}
		// Set before any check so that every later branch and helper can use the application and
		// manager fields.
		mWsiApp = (WSIApp) context.getApplicationContext();
		mNotificationManager = (NotificationManager) mWsiApp
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// When status-bar notifications are switched off, nothing is posted or changed.
		if (!mWsiApp.getSettingsManager().getSettings(
				WSIAppNotificationSettings.class).useStatusBarNotification()) {
			return;
		}

		final WSIAppLocationsSettings locSettings = mWsiApp.getSettingsManager()
				.getSettings(WSIAppLocationsSettings.class);

		if (!locSettings.isInitialized()) {
			return;
		}

		mHomeLocation = locSettings.getHomeLocation();

		// With no home location, a failure notice is posted only if the mobile location is not set
		// as home; otherwise the broadcast is dropped with nothing posted.
		if (mHomeLocation == null) {
			if (AppConfigInfo.DEBUG) {
				Log.d(TAG, "onReceive :: home location is null");
			}

			if (!locSettings.isMobileLocationSetAsHome()) {
				locationRetrieveFailedNotification();
			}

			return;
		} else if (!ServerConnectivityUtils.isNetworkAvailable(mWsiApp)) {
			if (AppConfigInfo.DEBUG) {
				Log.d(TAG, "onReceive :: end network unavailable");
			}
			noWeatherDataNotification(mHomeLocation.getShortDescription());
		} else if (WSIAppUtilConstants.WSI_APP_ACTION_UPDATE_EXTERNAL_COMPONENT
				.equals(intent.getAction())) {
			final int innerReason = intent
					.getIntExtra(
							WSIAppUtilConstants.EXTRA_REASON,
							WSIAppUtilConstants.EXTRA_REASON_UNKNOWN);
			// A missing extra defaults to EXTRA_REASON_UNKNOWN and takes the normal data path.
			if (innerReason == WSIAppUtilConstants.EXTRA_REASON_STATION_NOT_CONFIGURED) {
				stationNotConfiguredNotification();
			} else {
				// The weather info carried in the extra may be null;
				// updateStatusBarNotificationWithData turns that into the no-data notification.
				final WeatherInfo weatherInfo = (WeatherInfo) intent.getExtras()
						.get(WSIAppUtilConstants.EXTRA_WEATHER_INFO);
				updateStatusBarNotificationWithData(weatherInfo,
						mWeatherAlertStatusBarNotificationComponentsInitializer, intent);
			}
		} else if (WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_ALERT
				.equals(action)
				|| WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_PUSH_EVENT
						.equals(action)) {
			final WeatherInfo weatherInfo = mWsiApp.getWeatherDataProvider()
					.getWeatherInfoForLocation(mHomeLocation, false);
			updateStatusBarNotificationWithData(weatherInfo,
					mWeatherAlertStatusBarNotificationComponentsInitializer, intent);
		} else if (WSIAppUtilConstants.WSI_APP_ACTION_UPDATE_STATUS_BAR_WITH_LIGHTNING_PUSH_NOTIFICATION
				.equals(action)) {
			final WeatherInfo weatherInfo = mWsiApp.getWeatherDataProvider()
					.getWeatherInfoForLocation(mHomeLocation, false);
			updateStatusBarNotificationWithData(weatherInfo,
					mLightningStatusBarNotificationComponentsInitializer, intent);
		} else if (WSIAppUtilConstants.WSI_APP_ACTION_UPDATE_STATUS_BAR_WITH_PRECIPITATION_PUSH_NOTIFICATION
				.equals(action)) {
			final WeatherInfo weatherInfo = mWsiApp.getWeatherDataProvider()
					.getWeatherInfoForLocation(mHomeLocation, false);
			updateStatusBarNotificationWithData(weatherInfo,
					mPrecipitationStatusBarNotificationComponentsInitializer, intent);
		}
	}

	/**
	 * Strategy for the last step of a data update: it fills the alert part of the shared views and
	 * must post the notification itself.
	 */
	private interface StatusBarNotificationComponentsInitializer {
		void initNotification(RemoteViews sbViews, WeatherInfo weatherInfo, Location homeLocation, final Intent intent);
	}

	private void initStatusBarNotificationDetailsForWeatherAlert(
			final RemoteViews sbViews, final Location homeLocation, final WeatherInfo weatherInfo) {
		// conditions and forecastObservations hold the same observation; conditions only decides
		// later whether a degree icon can be used.
		final WeatherForecastObservation conditions = getWeatherForecastObservation(weatherInfo);

		// The temperature stays 0 when there is no observation or when the unit is neither F nor
		// C.
		int currentTemp = 0;
		final WeatherForecastObservation forecastObservations = getWeatherForecastObservation(weatherInfo);

		if (forecastObservations != null) {
			switch (mWsiApp.getSettingsManager()
					.getSettings(WSIMapMeasurementUnitsSettings.class)
					.getCurrentTemperatureUnits()) {
			case F:
				currentTemp = forecastObservations.getTempF();
				break;
			case C:
				currentTemp = forecastObservations.getTempC();
				break;
			}
		}

		// Show only the latest alert
		WeatherAlert currentWeatherAlert = null;

		// weatherInfo is dereferenced without a check; callers reach here only with non-null data.
		final List<WeatherAlert> alerts = weatherInfo.getWeatherAlertsWithNotificationRequired();

		if (alerts != null && !alerts.isEmpty()) {

			// Keeps the alert with the latest received time; on equal times the earlier one in the
			// list wins, because only a strictly later time replaces it.
			for (final WeatherAlert alert : alerts) {
				if (currentWeatherAlert == null) {
					currentWeatherAlert = alert;
					continue;
				}

				if (alert.getReceivedTime().after(
						currentWeatherAlert.getReceivedTime())) {
					currentWeatherAlert = alert;
				}
			}

			sbViews.setImageViewResource(R.id.sb_weather_alert_icon, getStatusBarAlertIcon(currentWeatherAlert.getType()));
			
			// The push phrase, when one is stored for this alert id, replaces the alert headline
			// as the caption.
			final WeatherAlertPushInfo pushInfo = mWsiApp.getWeatherAlertPushInfo(currentWeatherAlert.getId());
			String pushCaption = currentWeatherAlert.getHeadline(); 
			if (pushInfo != null)
			{
				pushCaption = pushInfo.getPhrase();
			}
			sbViews.setTextViewText(R.id.sb_current_alerts_desc, pushCaption);
			sbViews.setViewVisibility(R.id.sb_weather_alert_holder, View.VISIBLE);

			// setTextViewTextSize exists only from API 16, so older devices keep the layout's
			// size.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				sbViews.setTextViewTextSize(R.id.sb_location,
						TypedValue.COMPLEX_UNIT_SP, LOCATION_SIZE_WITH_ALERT);
			}
		} else {
			sbViews.setViewVisibility(R.id.sb_weather_alert_holder, View.GONE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				sbViews.setTextViewTextSize(R.id.sb_location,
						TypedValue.COMPLEX_UNIT_SP, LOCATION_SIZE_DEFAULT);
			}
		}

		// currentWeatherAlert stays null when there are no alerts, which makes the next step post
		// the regular temperature notification.
		updateNotificationForWeatherAlert(homeLocation.toString(), sbViews, conditions, currentTemp, currentWeatherAlert);
	}

	/**
	 * Push events always show the alert row with their own icon and caption, whatever alerts the
	 * weather data holds.
	 */
	private void provideStatusBarNotificationDetailsForPushEvent(final RemoteViews sbViews,
			final String pushCaption, final int soundResourceId, final int pushIconResourceId, final String acknowledgeAction) {
		sbViews.setImageViewResource(R.id.sb_weather_alert_icon, pushIconResourceId);
		sbViews.setViewVisibility(R.id.sb_weather_alert_holder, View.VISIBLE);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			sbViews.setTextViewTextSize(R.id.sb_location,
					TypedValue.COMPLEX_UNIT_SP, LOCATION_SIZE_WITH_ALERT);
		}
		sbViews.setTextViewText(R.id.sb_current_alerts_desc, pushCaption);
		
		updateNotificationWithMessage(sbViews, pushCaption, soundResourceId, acknowledgeAction, pushIconResourceId);
	}

	/**
	 * Single entry of the data path: null weather falls back to the no-data notice under the home
	 * location's short description.
	 */
	private void updateStatusBarNotificationWithData(final WeatherInfo weatherInfo,
			final StatusBarNotificationComponentsInitializer componentsInitializer, final Intent intent){
		if (weatherInfo == null) {
			noWeatherDataNotification(mHomeLocation.getShortDescription());
		} else {
			updateWithWeatherData(
					weatherInfo,
					mWsiApp.getSettingsManager().getSettings(
							WSIMapMeasurementUnitsSettings.class),
					mHomeLocation
					, componentsInitializer, intent);
		}
	}

	/**
	 * Fills the common weather part of the views, then hands them to the initializer, which adds
	 * the alert part and posts.
	 */
	private void updateWithWeatherData(
			final WeatherInfo weatherInfo,
			final WSIMapMeasurementUnitsSettings unitSettings,
			final Location homeLocation,
			final StatusBarNotificationComponentsInitializer notificationComponentsInitializer, final Intent intent) {
		String tempString;
		int currentIconRes;
		String weatherDescription = "";
		tempString = "";
		// Defaults used when the observation is missing: empty texts and the wx_86 icon.
		currentIconRes = R.drawable.wx_86;

		final WeatherForecastObservation forecastObservations = getWeatherForecastObservation(weatherInfo);
		if (forecastObservations != null) {
			tempString = StringsHelper.getTemperatureString(
					mWsiApp.getResources(),
					forecastObservations.getTempF(),
					forecastObservations.getTempC(), true, null, unitSettings);

			weatherDescription = forecastObservations.getWeather();
			// An empty weather phrase falls back to the sky description; a null phrase does not.
			if ("".equals(weatherDescription)) {
				weatherDescription = forecastObservations.getSky();
			}
			// The icon id is looked up by name from the observation's icon code, see
			// getWeatherIcon.
			currentIconRes = getWeatherIcon(forecastObservations.getIconCode());
		}

		final RemoteViews sbViews = mWsiApp
				.getStatusBarNotififcationTemperatureRemoteViews();

		sbViews.setTextViewText(R.id.sb_location, homeLocation.toString());
		sbViews.setTextViewText(R.id.sb_current_conditions_desc,
				weatherDescription);
		sbViews.setImageViewResource(R.id.sb_weather_icon, currentIconRes);
		sbViews.setTextViewText(R.id.sb_current_temp, tempString);
		
		notificationComponentsInitializer.initNotification(sbViews, weatherInfo, homeLocation, intent);		
	}

	/**
	 * Fallback notice with the location text as title, a "no temp" text, no alert row, no sound
	 * and the plain acknowledgement intent.
	 */
	private void noWeatherDataNotification(final String text) {
		final String noTempText = mWsiApp.getString(R.string.no_temp_data);
		final RemoteViews sbViews = mWsiApp
				.getStatusBarNotififcationTemperatureRemoteViews();

		sbViews.setTextViewText(R.id.sb_location, text);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			sbViews.setTextViewTextSize(R.id.sb_location,
					TypedValue.COMPLEX_UNIT_SP, LOCATION_SIZE_DEFAULT);
		}
		sbViews.setImageViewResource(R.id.sb_weather_icon,
				R.drawable.wx_86);
		sbViews.setTextViewText(R.id.sb_current_temp, noTempText);
		sbViews.setViewVisibility(R.id.sb_weather_alert_holder, View.GONE);

		sbViews.setTextViewText(R.id.sb_current_conditions_desc, "");

		// A sound of -1 means no custom sound URI is set.
		updateNotification(R.drawable.wx_86, text, -1, sbViews);
	}

	/**
	 * Uses the single info-line layout instead of the temperature layout.
	 */
	private void locationRetrieveFailedNotification() {

		final RemoteViews views = mWsiApp
				.getStatusBarNotificationInfoLineRemoteViews();

		views.setTextViewText(R.id.sb_info_line, mWsiApp.getResources()
				.getString(R.string.location_retrieving_failed));

		updateNotification(R.drawable.wx_86, mWsiApp
				.getString(R.string.location_retrieve_failed_text), -1, views);
	}
	
	/**
	 * Unlike the other notices, tapping this one opens the launcher activity through
	 * getStationConfigureOperation.
	 */
	private void stationNotConfiguredNotification() {
		final RemoteViews views = mWsiApp
				.getStatusBarNotificationInfoLineRemoteViews();

		views.setTextViewText(R.id.sb_info_line, mWsiApp.getResources()
				.getString(R.string.station_not_configured_message));

		updateNotification(R.drawable.wx_86, mWsiApp
				.getString(R.string.station_not_configured_message), -1, views,
				getStationConfigureOperation());
	}
	
	/**
	 * Decides whether the alert is new and whether it still needs attention, then picks icon,
	 * sound, LED and vibration flags and content intent. For example, with alert A current, a
	 * different last active alert, A not acknowledged and mode ALL, the result is "not
	 * acknowledged, new": flags are set, the alert icon shows and A becomes the last active alert.
	 */
	private void updateNotificationForWeatherAlert(final String title,
			final RemoteViews sbViews, final WeatherForecastObservation conditions, final int currentTemp,
			final WeatherAlert currentWeatherAlert) {
		
		final WeatherAlert lastActiveAlert = mWsiApp.getLastActiveAlert();

		boolean acknowledged;
		boolean newAlert = false;
		if (currentWeatherAlert != null) {
			final WeatherAlert acknowledgedAlert = mWsiApp
					.getAcknowledgedAlert();
			// Detecting if this is new alert
			newAlert = !currentWeatherAlert.equals(lastActiveAlert);
			// Detecting, if this alert was acknowledged
			acknowledged = currentWeatherAlert.equals(acknowledgedAlert);
			// Further we interested in not acknowledged alerts
			acknowledged = acknowledged || !isShowAlerts(currentWeatherAlert);
		} else {
			// No current alert - show the regular notification, the last
			// active alert gets cleared if there was one
			acknowledged = true;
			// Going from an alert to none counts as new, so the stored last active alert is
			// cleared to null below.
			newAlert = lastActiveAlert != null;
		}

		int notificationFlags = 0;
		int icon;
		int soundResId = -1;
		PendingIntent pendIntent;
		// Acknowledged or filtered-out alerts show the temperature degree icon, or wx_86 when
		// there is no observation, with no sound or flags.
		if (acknowledged) {
			pendIntent = getAcknowledgementActivityPendingIntent(false);
			if (conditions != null) {
				icon = getSbDegreeIconRes(currentTemp);
			} else {
				icon = R.drawable.wx_86;
			}
		} else {
			// Sound, LED and vibration are only set on the first post of a new alert; later
			// updates for the same alert repost silently but keep the alert icon.
			if (newAlert) {
				final WSIAppNotificationSettings notificationSettings = mWsiApp
						.getSettingsManager().getSettings(
								WSIAppNotificationSettings.class);
				final WeatherAlertPushInfo pushInfo = mWsiApp.getWeatherAlertPushInfo(currentWeatherAlert.getId());

				notificationFlags = getNotificationFlags(notificationSettings, currentWeatherAlert);
				if (notificationSettings.useNotificationSounds()) {
					if (pushInfo != null)
					{
						soundResId = mWsiApp.getWeatherAlertPushInfo(currentWeatherAlert.getId()).getSoundResource();
					}
					
					// With no push info, or push info without a sound resource, the system default
					// sound is requested instead.
					if (-1 == soundResId)
					{
						notificationFlags |= Notification.DEFAULT_SOUND;
					}
				}
			}
			pendIntent = getAcknowledgementActivityPendingIntent(true);

			icon = getStatusBarAlertIcon(currentWeatherAlert.getType());
		}
		// Recording the alert after the checks keeps the next broadcast from treating it as new
		// again.
		if (newAlert) {
			mWsiApp.setLastActiveAlert(currentWeatherAlert);
		}

		updateNotification(icon, title, soundResId, sbViews, pendIntent,
				notificationFlags);
	}

	/**
	 * Posts a push-event notification. The LED color is always the lightning color, sounds and
	 * vibration follow the settings, and a sound id is dropped to -1 when sounds are off.
	 */
	private void updateNotificationWithMessage(final RemoteViews views,
			final String message, final int soundResourceId, final String action, final int icon) {
		int notificationFlags = 0;
		final WSIAppNotificationSettings notificationSettings = mWsiApp
				.getSettingsManager().getSettings(
						WSIAppNotificationSettings.class);
		if (notificationSettings.useNotificationLedLights()) {
			notificationFlags |= mWsiApp.getResources().getColor(R.color.alert_led_color_lightning) << RGB_BITWISE_SHIFT;
		}
		
		int sound = soundResourceId;
		if (notificationSettings.useNotificationSounds())
		{
			if (-1 == sound)
			{
				notificationFlags |= Notification.DEFAULT_SOUND;
			}
		}
		else
		{
			sound = -1;
		}
		if (notificationSettings.useNotificationVibro()) {
			notificationFlags |= Notification.DEFAULT_VIBRATE;
		}
		
		
		// A new content intent is made each time; its action, set from the caller, tells the
		// acknowledgement activity which push kind was tapped.
		final Intent intent = new Intent(mWsiApp, mWsiApp.getAcknowledgementActivityClass());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(action);
		final PendingIntent pintent = PendingIntent.getActivity(mWsiApp, 0, intent, 0);

		updateNotification(icon, 
				message, 
				sound,
				views, 
				pintent,
				notificationFlags);
		
	}
	
	/**
	 * Builds and posts the notification under the app's fixed status-bar id, so each call replaces
	 * the previous one. The first parameter is used as the small icon.
	 */
	private void updateNotification(final int textFlipperId, final String text,
			final int sound, final RemoteViews sbViews,
			final PendingIntent pendingIntent, final int notificationFlags) {
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(
				mWsiApp).setContentTitle(text).setSmallIcon(textFlipperId);
		final Notification notification = builder.getNotification();

		notification.contentIntent = pendingIntent;
		// The flags are assigned, not combined, so the notification is always ongoing and cannot
		// be swiped away.
		notification.flags = Notification.FLAG_ONGOING_EVENT;

		// Unpacks the color. Red 0xFFFF0000 shifted left 8 gives 0xFF000000; with vibrate added
		// the flags are 0xFF000002, so color = 0x00FF0000 and ledARGB = 0xFFFF0000. A zero RGB
		// means no lights.
		final int color = notificationFlags >>> RGB_BITWISE_SHIFT;

		if (0 != color) {
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			notification.ledARGB = LED_LIGHT_COLOR_ALPHA | color;
		}

		// Only the low byte is kept as the defaults, so the packed color never leaks into them.
		notification.defaults = notificationFlags & NOTIFICATION_DEFAULTS_MASK;

		if (-1 != sound) {
			// Plays the given raw resource through an android.resource URI built from the package
			// name and resource id.
			notification.sound = Uri.parse("android.resource://"
					+ mWsiApp.getPackageName() + "/" + sound);
		}

		notification.contentView = sbViews;

		mNotificationManager.notify(mWsiApp.getStatusBarNotificationId(),
				notification);
	}

	/**
	 * In CRITICAL mode only alerts whose string type matches an entry in critical_alert_headlines
	 * are shown; every other mode shows all alerts.
	 */
	private boolean isShowAlerts(final WeatherAlert alert) {
		final WeatherAlertNotificationMode notificationMode = mWsiApp
				.getSettingsManager()
				.getSettings(WSIAppNotificationSettings.class)
				.getWeatherAlertNotificationMode();
		switch (notificationMode) {
		case CRITICAL:
			for (final String headline : mWsiApp.getResources()
					.getStringArray(R.array.critical_alert_headlines)) {
				if (headline.equals(alert.getStrType()))
				{
					return true;
				}
			}
			// Only the critical headlines are shown in this mode
			return false;
		default:
			break;
		}

		// Every weather alert is shown in the ALL mode
		return true;
	}

	/**
	 * Short form: plain acknowledgement intent and no defaults or LED flags.
	 */
	private void updateNotification(final int textFlipperId, final String text,
			final int sound, final RemoteViews sbViews) {
		final PendingIntent pendingIntent = getAcknowledgementActivityPendingIntent(false);

		updateNotification(textFlipperId, text, sound, sbViews, pendingIntent);
	}

	private void updateNotification(final int textFlipperId, final String text,
			final int sound, final RemoteViews sbViews,
			final PendingIntent pendingIntent) {
		updateNotification(textFlipperId, text, sound, sbViews, pendingIntent,
				0);
	}

	/**
	 * Packs the alert-type LED color above the low byte and the vibrate default into it, each only
	 * when enabled in settings; sound is added by the caller.
	 */
	private int getNotificationFlags(
			final WSIAppNotificationSettings notificationSettings,
			final WeatherAlert currentAlert) {
		int notificationFlags = 0;

		if (notificationSettings.useNotificationLedLights()) {
			notificationFlags |= getAlertColor(currentAlert.getType()) << RGB_BITWISE_SHIFT;
		}
		if (notificationSettings.useNotificationVibro()) {
			notificationFlags |= Notification.DEFAULT_VIBRATE;
		}

		return notificationFlags;
	}

	/**
	 * Resolves a drawable by name from the weather icon prefix and the code.
	 */
	private int getWeatherIcon(final String iconCode) {
		return ResourceUtils.getImageResourceId(
				WSIAppUtilConstants.WEATHER_ICON_PREFIX + iconCode, mWsiApp);
	}
	
	private int getSbDegreeIconRes(final int grad) {
		return mWsiApp.getStatusBarDegreeIconResId(grad);
	}

	/**
	 * The status-bar alert icon name is the prefix followed by the severity string of the alert
	 * type.
	 */
	private int getStatusBarAlertIcon(final AlertType type) {
		return ResourceUtils.getImageResourceId(
				WSIAppUtilConstants.SB_IMAGE_PREFIX + type.getStrSeverity(), mWsiApp);
	}
	
	/**
	 * Types without a case keep 0, which turns off the LED when the flags are unpacked.
	 */
	private int getAlertColor(final AlertType type) {
		int alertColor = 0;

		switch (type) {
		case WARNING:
			alertColor = mWsiApp.getResources().getColor(R.color.alert_led_color_warning);
			break;
		case WATCH:
			alertColor = mWsiApp.getResources().getColor(R.color.alert_led_color_watch);
			break;
		case ADVISORY:
			alertColor = mWsiApp.getResources().getColor(R.color.alert_led_color_advisory);
			break;
		case STATEMENT:
			alertColor = mWsiApp.getResources().getColor(R.color.alert_led_color_statement);
			break;
		}

		return alertColor;
	}

	/**
	 * Null-safe: returns null for null weather info, which callers treat as "no observation".
	 */
	protected WeatherForecastObservation getWeatherForecastObservation(
			final WeatherInfo weatherInfo) {
		WeatherForecastObservation weatherForecastObs = null;

		if (weatherInfo != null) {
			weatherForecastObs = weatherInfo.getCurrentForecastObs();
		}

		return weatherForecastObs;
	}
	
	/**
	 * Request code 0 and no flags; this is the content intent for the station-not-configured
	 * notice only.
	 */
	private PendingIntent getStationConfigureOperation()	{
		return PendingIntent.getActivity(mWsiApp, 0, new Intent(mWsiApp,
				mWsiApp.getLauncherActivityClass()), 0);
	}


	/**
	 * Lazily creates and reuses two acknowledgement intents. The alert one differs by its action
	 * and ALERT_VISIBLE_KEY extra, so the system treats the two as separate PendingIntents even
	 * though both use request code 0.
	 */
	private PendingIntent getAcknowledgementActivityPendingIntent(
			final boolean isAlertVisible) {
		final PendingIntent result;
		if (isAlertVisible) {
			if (mAcknowledgementActivityIntentWithAlert == null) {
				final Intent intent = new Intent(mWsiApp,
						mWsiApp.getAcknowledgementActivityClass());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_ALERT);
				intent.putExtra(
						WSIAppUtilConstants.ALERT_VISIBLE_KEY, true);

				mAcknowledgementActivityIntentWithAlert = PendingIntent
						.getActivity(mWsiApp, 0, intent, 0);
			}

			result = mAcknowledgementActivityIntentWithAlert;
		} else {
			if (mAcknowledgementActivityIntent == null) {
				final Intent intent = new Intent(mWsiApp,
						mWsiApp.getAcknowledgementActivityClass());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				mAcknowledgementActivityIntent = PendingIntent.getActivity(
						mWsiApp, 0, intent, 0);
			}

			result = mAcknowledgementActivityIntent;
		}

		return result;
	}

}
