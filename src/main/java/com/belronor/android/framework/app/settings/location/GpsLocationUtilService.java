/*
 * Runs a single location fix inside an IntentService, driven by action-tagged intents that the
 * service builds for itself and wraps in PendingIntents. Activation sets an alarm for the current
 * time, and that alarm comes back as a location-determination request. The request registers the
 * best enabled coarse, low-power provider, which sends its updates back to this same service, and
 * it arms a two-minute timeout alarm. A delivered fix cancels the updates and the timeout, then
 * goes to MobileLocationUpdateHelper; a timeout or a missing provider sends null instead. The
 * helper and the PendingIntents are rebuilt in onCreate, so only the waiting flag carries over
 * between instances.
 */
package com.belronor.android.framework.app.settings.location;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.SystemClock;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

public class GpsLocationUtilService extends IntentService
{
	public static final String TAG = GpsLocationUtilService.class.getSimpleName();
	public GpsLocationUtilService(String name)
	{
		super(name);
	}

	public GpsLocationUtilService()
	{
		// The platform creates services through this no-argument constructor, and IntentService
		// uses TAG as the name of its worker thread.
		this(TAG);
	}
	
	private MobileLocationUpdateHelper helper;
	
	private Criteria locProviderCriteria;
	private LocationManager androidLocManager;
	private WSIApp mWsiApp;
	// Static, because each intent may reach a new instance of the service
	private static boolean waitingForLocationProvider;
	/**
	 * All three PendingIntents target this service with request code 0 and differ only by action,
	 * which keeps them distinct; init recreates them each time an instance starts.
	 */
	private PendingIntent locationDeterminationIntent;
	private PendingIntent locationDeterminationTimeoutIntent;
	private PendingIntent gpsLocationUpdatedIntent;
	private AlarmManager alarmManager;
	
	@Override
	public void onCreate()
	{
	    super.onCreate();
	    init();
	}
	
	@Override
	protected void onHandleIntent(Intent intent)
	{
		if ( AppConfigInfo.DEBUG) 
		{
        	Log.d(TAG, "onHandleIntent :: start action = " + intent.getAction());
        }
		if ( WSIAppUtilConstants.ACTION_GPS_FEATURE_ACTIVATED.equals(intent.getAction()))
    	{
    		scheduleLocationDetermination();        		
    	}else if (WSIAppUtilConstants.ACTION_GPS_FEATURE_DEACTIVATED.equals(intent.getAction()))
    	{
    		cancelLocationDetermination();
    	}else if ( WSIAppUtilConstants.ACTION_LOCATION_DETERMINATION.equals(intent.getAction()))
        {
    		// An interval of 0 and a distance of 0 request updates as often as the provider
    		// delivers them.
    		registerForGpsUpdates(gpsLocationUpdatedIntent, 0L, 0.0f);
        }else
    	{
    		if ( WSIAppUtilConstants.ACTION_GPS_UPDATED.equals(intent.getAction()))
    		{
    			processGpsUpdate(intent);
    		}
    		if ( WSIAppUtilConstants.ACTION_LOCATION_DETERMINATION_TIMEOUT.equals(intent.getAction()))
        	{
        		locationUpdateTimedout();        		
        	}
    	}
	}
	
	private void locationUpdateTimedout()
    {
		if (AppConfigInfo.DEBUG)
		{
			Log.e(TAG, "onHandleIntent: location update timeout");
		}
		// Removes the registration tied to gpsLocationUpdatedIntent, so a late fix cannot follow
		// the null reported on the next line.
		androidLocManager.removeUpdates(gpsLocationUpdatedIntent);
        helper.processGeoLocationUpdate(null);
    }
	
	private void scheduleLocationDetermination()
    {
        // The alarm is set for the current elapsed time, so it fires at once and returns here as
        // ACTION_LOCATION_DETERMINATION.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
        			locationDeterminationIntent);
    }
	
	private void cancelLocationDetermination()
    {
        alarmManager.cancel(locationDeterminationIntent);
        unregisterForGpsUpdates();
    }
	
	private void processGpsUpdate(Intent intent)
	{
		if ( AppConfigInfo.DEBUG ) 
		{
			Log.d(TAG, "processGpsUpdate :: start ");
		}
		// Provider status intents carry KEY_PROVIDER_ENABLED and fix intents do not. Reading the
		// extra with a default of true and then with a default of false splits three cases: extra
		// present and false, extra present and true, or extra absent, which means the intent holds
		// a location.
		if ( !intent.getBooleanExtra(LocationManager.KEY_PROVIDER_ENABLED, true))
        {
        	// While waiting, registerForGpsUpdates has already registered every provider, so
        	// registering again is skipped.
        	if ( !waitingForLocationProvider)
        	{
        		if ( AppConfigInfo.DEBUG ) 
        		{
        			Log.d(TAG, "processGpsUpdate :: provider disabled; reregistering...");
        		}
        		registerForGpsUpdates(gpsLocationUpdatedIntent, 0L, 0.0f);
        	}
        }else if (intent.getBooleanExtra(LocationManager.KEY_PROVIDER_ENABLED, false))
        {
        	if ( AppConfigInfo.DEBUG ) 
    		{
    			Log.d(TAG, "processGpsUpdate :: provider enabled; reregistering...");
    		}
        	waitingForLocationProvider = false;
        	registerForGpsUpdates(gpsLocationUpdatedIntent, 0L, 0.0f);
        }else
        {
        	// A fix ends the cycle: updates stop and the two-minute timeout is cancelled.
        	// getParcelableExtra returns null when the extra is missing, and that null reaches the
        	// helper as a failure.
        	unregisterForGpsUpdates();
            alarmManager.cancel(locationDeterminationTimeoutIntent);
            android.location.Location loc = (android.location.Location)intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
            
            helper.processGeoLocationUpdate(loc);
        }		
	}
	
	private void init()
	{
		if ( androidLocManager == null )
        {
        	androidLocManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        }
		if ( mWsiApp == null )
		{
			mWsiApp = (WSIApp)getApplication();
		}
        if ( locProviderCriteria == null )
        {
        	// getBestProvider matches against these requirements: coarse accuracy, low power, no
        	// cost, and no altitude, bearing or speed.
        	locProviderCriteria = new Criteria();
        	locProviderCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
        	locProviderCriteria.setAltitudeRequired(false);
        	locProviderCriteria.setBearingRequired(false);
        	locProviderCriteria.setCostAllowed(false);
        	locProviderCriteria.setPowerRequirement(Criteria.POWER_LOW);
        	locProviderCriteria.setSpeedRequired(false);
        }
        
        WSIAppSettingsManager settingsManager = mWsiApp.getSettingsManager();
        // A new helper is built on every onCreate, using the settings held by the application at
        // that moment.
        helper = new MobileLocationUpdateHelper(
        		getApplicationContext(), 
        		settingsManager,
        		settingsManager.getSettings(WSIAppLocationsSettings.class));
        
        gpsLocationUpdatedIntent = PendingIntent.getService(this, 0, createGpsLocationUtilServiceIntent(WSIAppUtilConstants.ACTION_GPS_UPDATED), 0);
        alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        locationDeterminationIntent = PendingIntent.getService(this, 0, createGpsLocationUtilServiceIntent(WSIAppUtilConstants.ACTION_LOCATION_DETERMINATION), 0);
        locationDeterminationTimeoutIntent = PendingIntent.getService(this, 0, createGpsLocationUtilServiceIntent(WSIAppUtilConstants.ACTION_LOCATION_DETERMINATION_TIMEOUT), 0);
	}
	
	private Intent createGpsLocationUtilServiceIntent(String action)
	{
		Intent intent = new Intent(this, GpsLocationUtilService.class);
		intent.setAction(action);
		return intent;
	}
	
	private void registerForGpsUpdates(PendingIntent updateIntent, long updateInterval, float updateDistance)
	{
		
		if ( AppConfigInfo.DEBUG ) 
		{
			Log.d(TAG, "registerForGpsUpdates :: start");
		}
		// Passing true limits the choice to enabled providers, so null means no enabled provider
		// fits the criteria.
		String providerName = androidLocManager.getBestProvider(locProviderCriteria, true);
		if ( AppConfigInfo.DEBUG ) 
		{
			Log.d(TAG, "registerForGpsUpdates :: best provider = " + providerName);
		}
		// With no usable provider, null is reported at once and every provider is registered,
		// including disabled ones. When one of them is enabled, its status intent reaches
		// processGpsUpdate and triggers a new registration. No timeout is armed in this branch.
		if ( providerName == null )
        {
            waitingForLocationProvider = true;
            if ( AppConfigInfo.DEBUG ) {
            	Log.d(TAG, "registerForGpsUpdates :: no location provider available");
            }
            helper.processGeoLocationUpdate(null);
            for ( String provider : androidLocManager.getProviders(false))
            {
            	androidLocManager.requestLocationUpdates(provider, updateInterval, updateDistance, updateIntent);
            }
        }else
        {
        	waitingForLocationProvider = false;
        	androidLocManager.requestLocationUpdates(providerName, updateInterval, updateDistance, updateIntent);
	        // 1000 × 60 × 2 = 120000 ms, so the timeout intent fires two minutes from now unless a
	        // fix cancels it first.
	        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000L * 60L *2L, locationDeterminationTimeoutIntent);
	        if ( AppConfigInfo.DEBUG ) 
			{
	        	Log.d(TAG, "registerForGpsUpdates :: intent = " + updateIntent);
			}
        }
	}
	
	private void unregisterForGpsUpdates()
	{
		// Removes every registration made with the shared update PendingIntent, whichever
		// providers it was attached to.
		androidLocManager.removeUpdates(gpsLocationUpdatedIntent);
	}

}
