package com.belronor.android.framework.app.settings.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.List;

/**
 * Utility class to simplify location manager related operations
 */
public class LocationUtilities
{
	/**
	 * Initiates GPS location updates receiving 
	 * @param context Context to use
	 * @param listener Listener to receive notifications on location updates
	 * @param minTime The minimal amount of time between notifications, in milliseconds
	 * @param minDistance The minimal amount of distance between notifications, in meters
	 */
	public static void requestGpsUpdates(Context context, LocationListener listener, long minTime, float minDistance)
	{
		// Returns without doing anything when there is no location manager or no listener. The
		// same holds for every method in this class.
		LocationManager locationManger = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		
		if(locationManger != null && listener != null)
		{		
			// Callbacks are delivered on the calling thread's Looper, so the caller needs one.
			// Without location permission, the request throws SecurityException.
			locationManger.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					minTime, minDistance, listener);
		}		
	}
	
	/**
	 * Requests for location updates using the network location provider 
	 * @param context Context to use
	 * @param listener Listener to receive notifications on location updates
	 * @param minTime The minimal amount of time between notifications, in milliseconds
	 * @param minDistance The minimal amount of distance between notifications, in meters
	 */
	public static void requestNetworkLocationUpdates(Context context, LocationListener listener, long minTime, float minDistance)
	{
		LocationManager locationManger = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		
		if(locationManger != null && listener != null)
		{		
			locationManger.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
					minTime, minDistance, listener);
		}
	}
	
	/**
	 * Requests for location updates using all enabled providers 
	 * @param context Context to use
	 * @param listener Listener to receive notifications on location updates
	 * @param minTime The minimal amount of time between notifications, in milliseconds
	 * @param minDistance The minimal amount of distance between notifications, in meters
	 */
	public static void requestEnabledLocationProvidersUpdates(Context context, LocationListener listener, long minTime, float minDistance)
	{
		LocationManager locationManger = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		
		if(locationManger != null && listener != null)
		{
			// Only providers enabled at the time of this call are registered. A provider enabled
			// later is not picked up.
			List<String> providers = locationManger.getProviders(true);
			
			for(String provider : providers)
			{
				locationManger.requestLocationUpdates(provider, minTime, minDistance, listener);
			}			
		}		
	}
	
	/**
	 * Discards location updates initiated previously by any of request functions above  
	 * @param context Context to use
	 * @param listener Listener to receive notifications on location updates
	 */
	public static void discardLocationUpdates(Context context, LocationListener listener)
	{		
		LocationManager locationManger = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		
		if(locationManger != null && listener !=null)
		{
			// Removes the listener from every provider it was registered with, so this one call
			// undoes any of the three request methods.
			locationManger.removeUpdates(listener);			
		}		
	}
	
	/**
	 * Returns last known geographic coordinates using GPS information. 
	 * May return {@code null} if last known position couldn't be determined.
	 * @param context Application context to use
	 * @return last known geographic coordinates
	 */
	public static android.location.Location getCurrentGpsLocation(Context context)
	{
	    LocationManager lm = (LocationManager) context
	            .getSystemService(Context.LOCATION_SERVICE);	    

	    // Returns the last cached fix without requesting a new one, so the result may be old.
	    return (lm != null) ? lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
	}

	/**
	 * Returns last known geographic coordinates using Network Location Provider. 
	 * May return {@code null} if last known position couldn't be determined.
	 * @param context Application context to use
	 * @return last known geographic coordinates
	 */
	public static android.location.Location getCurrentNetworkLocation(Context context)
	{
	    LocationManager lm = (LocationManager) context
	            .getSystemService(Context.LOCATION_SERVICE);
	    return (lm != null) ? lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
	}
	
	
	/**
	 * Returns state of GPS provider
	 * @param context Application context to use
	 * @return {@code true} if GPS provider is enabled, {@code false} otherwise
	 */
	public static boolean isGpsEnabled(Context context)
	{
		final LocationManager locMngr = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		return locMngr != null ? locMngr.isProviderEnabled(LocationManager.GPS_PROVIDER) : false;
	}
	
	/**
	 * Returns state of Network Location provider
	 * @param context Application context to use
	 * @return {@code true} if Network Location provider is enabled, {@code false} otherwise
	 */
	public static boolean isNetworkProviderEnabled(Context context)
	{
		final LocationManager locMngr = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		return 	locMngr != null ? locMngr.isProviderEnabled(LocationManager.NETWORK_PROVIDER) : false;
	}
	
	
	/**
	 * Returns {@code true} if at least one location provider is enabled
	 * @param context Application context to use
	 */
	public static boolean isAnyLocationProviderEnabled(Context context)
	{
		final LocationManager locMngr = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		// Without a location manager this returns false, the same as having no enabled providers.
		List<String> enabledProvList = locMngr != null ? locMngr.getProviders(true) : null;
		
		return enabledProvList != null && !enabledProvList.isEmpty();
	}
	
}
