/*
 * Holds one named place as a WSIMapLocation: id, city, coordinates, state, country, county, ZIP,
 * an optional alias and a default flag. It converts between constructor arguments, an 11-slot
 * JSONArray and a Parcel. toJsonArray and the JSONArray constructor share one index order, with
 * alias at 8, default flag at 9 and county at 10. writeToParcel and the Parcel constructor share a
 * different order that starts with the coordinates, and each pair must change together. Equality
 * and hashing use the address and coordinate fields but ignore the alias and the default flag.
 */
package com.belronor.android.framework.app.settings.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.belronor.android.framework.map.overlay.location.model.WSIMapLocation;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Class for geographic location related information
 */
public class Location implements WSIMapLocation
{
	/** Location DB id */
	private String mId;
	/** City name */
	private String mCity;
	/** Geographic location point */
	protected LatLng mGeoPoint;
	/** State name */
	private String mStateName;
	/** State two letter abbreviation */
	private String mStateAbbreviation;
	/** The location country name */
	private String mCountryName;
	/** The location county name */
	private String mCountyName;
	/** The location ZIP code */
	private String mZipCode;
	/** User defined location alias. */
	private String mAlias;
	/** Whether this location is default */
	private boolean mDefaultLocation;
	
    public Location(String id, String city, double latitude, double longitude, 
    		String stateName, String stateAbbreviation, 
    		String countryName, String countyName, String zipCode)
    {
    	mId = id;
    	mCity = city;
    	// LatLng clamps latitude to [-90, 90] and wraps longitude into [-180, 180), so a longitude
    	// of 190 is stored as -170.
    	mGeoPoint = new LatLng(latitude, longitude);
    	mStateName = stateName;
    	mStateAbbreviation = stateAbbreviation;
    	mCountryName = countryName;
    	mCountyName = countyName;
    	mZipCode = zipCode;
    }
    
    public Location(String id, String city, double latitude, double longitude, 
    		String stateName, String stateAbbreviation,
    		String countryName, String countyName, 
    		String zipCode, String alias, boolean defaultLocation)
    {
    	this(id, city, latitude, longitude, stateName, stateAbbreviation, 
    			countryName, countyName, zipCode);
    	mDefaultLocation = defaultLocation;
    	mAlias = alias;
    }
    
    public Location(final JSONArray array) throws JSONException
	{
    	super();
    	
		mId = array.getString(0);
		mCity = array.getString(1);
		final double latitude = array.getDouble(2);
		final double longitude = array.getDouble(3);
		mGeoPoint = new LatLng(latitude, longitude);
		mStateName = array.getString(4);
		mStateAbbreviation = array.getString(5);
		mCountryName = array.getString(6);
		mZipCode = array.getString(7);
		
		// isNull is true both for a JSON null and for an index past the end, so an array of only
		// eight entries still parses with a null alias.
		if(array.isNull(8))
		{
			mAlias = null;
		}
		else
		{
			mAlias = array.optString(8, null);			
		}
		
		// optBoolean returns false when slot 9 is missing or not a boolean.
		mDefaultLocation = array.optBoolean(9);
		
		// County sits last at slot 10, so arrays without it still parse and leave the county null.
		if(array.isNull(10))
		{
			mCountyName = null;
		}
		else
		{
			mCountyName = array.optString(10);			
		}
		
	}    

	public String getId()
    {
    	return mId;
    }
    
    public String getCity()
    {
    	return mCity;
    }
    
    public LatLng getGeoPoint()
    {
    	return mGeoPoint;
    }
    
    public String getStateName()
    {
    	return mStateName;
    }
    
    public String getStateAbbreviation()
    {
    	return mStateAbbreviation;
    }
    
    public String getCountryName()
    {
    	return mCountryName;
    }

    public String getCountyName()
    {
    	return mCountyName;
    }
    
    public String getZipCode()
    {
    	return mZipCode;    	
    }
    
    public void setAlias(String alias)
    {
    	 mAlias = alias;
    }
    
    public String getAlias()
    {
    	return mAlias;
    }
    
    public boolean isDefaultLocation()
    {
    	return mDefaultLocation;
    }
    

	public void setDefaultLocation(boolean mDefaultLocation) {
		this.mDefaultLocation = mDefaultLocation;
	}
    

    /**
     * When the state name is empty, appends the country; otherwise appends the state abbreviation,
     * if there is one. For example, Springfield with state Illinois, abbreviation IL and alias
     * Home, called with true, gives "Springfield, IL (Home)".
     */
    public String getLongDescription(boolean usePreviousAlias)
    {    	
    	StringBuffer res = new StringBuffer(mCity);
        if ( TextUtils.isEmpty(mStateName))
        {
        	if (!TextUtils.isEmpty(mCountryName))
        	{
        		res.append(", ").append(mCountryName);
        	}
        }
        else if ( !TextUtils.isEmpty(mStateAbbreviation))
        {
        	res.append(", ").append(mStateAbbreviation);
        }
        if (usePreviousAlias && !TextUtils.isEmpty(this.mAlias))
        {
        	res.append(" (").append(this.mAlias).append(")");
         }
        
       return res.toString();        
   }
    
    /**
     * A non-empty alias replaces the whole text; otherwise this builds the same "City, ST" or
     * "City, Country" form as getLongDescription, without the alias suffix.
     */
    public String getShortDescription()
    {
        if ( mAlias !=null && !"".equals(mAlias))
        {
        	return mAlias;
        }
        StringBuffer res = new StringBuffer(mCity);
        if ( mStateName != null && !"".equals(mStateName))
        {
        	if ( mStateAbbreviation != null && !"".equals(mStateAbbreviation))
        	{
        		res.append(", ").append(mStateAbbreviation);
        	}
        }else
        {
        	if ( mCountryName != null && !"".equals(mCountryName))
        	{
        		res.append(", ").append(mCountryName);
        	}
        }
       return res.toString();
    }
    
    public JSONArray toJsonArray() throws JSONException
	{
		return new JSONArray()
				.put(mId)
				.put(mCity)
				.put(mGeoPoint.latitude)
				.put(mGeoPoint.longitude)
				.put(mStateName)
				.put(mStateAbbreviation)
				.put(mCountryName)
				.put(mZipCode)
				.put(mAlias)
				.put(mDefaultLocation)
				.put(mCountyName);
	}
    
    public String toString()
    {
        return getShortDescription();
    }

	/**
	 * Hashes the same eight fields that equals compares, so the two stay consistent; alias and the
	 * default flag do not count.
	 */
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((mCity == null) ? 0 : mCity.hashCode());
		result = prime * result + ((mCountryName == null) ? 0 : mCountryName.hashCode());
		result = prime * result + ((mCountyName == null) ? 0 : mCountyName.hashCode());
		result = prime * result + ((mGeoPoint == null) ? 0 : mGeoPoint.hashCode());
		result = prime * result + ((mId == null) ? 0 : mId.hashCode());
		result = prime * result + ((mStateAbbreviation == null) ? 0 : mStateAbbreviation.hashCode());
		result = prime * result + ((mStateName == null) ? 0 : mStateName.hashCode());
		result = prime * result + ((mZipCode == null) ? 0 : mZipCode.hashCode());
		return result;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// The exact class must match, so a MobileLocation never equals a Location with identical
		// fields.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		Location other = (Location) obj;
		if (mCity == null)
		{
			if (other.mCity != null)
			{
				return false;
			}
		}
		else if (!mCity.equals(other.mCity))
		{
			return false;
		}
		if (mCountryName == null)
		{
			if (other.mCountryName != null)
			{
				return false;
			}
		}
		else if (!mCountryName.equals(other.mCountryName))
		{
			return false;
		}
		if (mCountyName == null)
		{
			if (other.mCountyName != null)
			{
				return false;
			}
		}
		else if (!mCountyName.equals(other.mCountyName))
		{
			return false;
		}
		if (mGeoPoint == null)
		{
			if (other.mGeoPoint != null)
			{
				return false;
			}
		}
		else if (!mGeoPoint.equals(other.mGeoPoint))
		{
			return false;
		}
		if (mId == null)
		{
			if (other.mId != null)
			{
				return false;
			}
		}
		else if (!mId.equals(other.mId))
		{
			return false;
		}
		if (mStateAbbreviation == null)
		{
			if (other.mStateAbbreviation != null)
			{
				return false;
			}
		}
		else if (!mStateAbbreviation.equals(other.mStateAbbreviation))
		{
			return false;
		}
		if (mStateName == null)
		{
			if (other.mStateName != null)
			{
				return false;
			}
		}
		else if (!mStateName.equals(other.mStateName))
		{
			return false;
		}
		if (mZipCode == null)
		{
			if (other.mZipCode != null)
			{
				return false;
			}
		}
		else if (!mZipCode.equals(other.mZipCode))
		{
			return false;
		}
		return true;
	}

	@Override
	public boolean isMobileLocation()
	{
		// MobileLocation overrides this to return true.
		return false;
	}

	@Override
	public LatLng getGeoCoordinates()
	{
		return getGeoPoint();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The platform looks up CREATOR on the concrete class, so MobileLocation declares its own.
	 */
	public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>()
	{
		@Override
		public Location createFromParcel(Parcel source)
		{
			return new Location(source);
		}

		@Override
		public Location[] newArray(int size)
		{
			return new Location[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Both coordinates are written before the strings, and the Parcel constructor must read
		// them back in the same order.
		dest.writeDouble(mGeoPoint.latitude);
		dest.writeDouble(mGeoPoint.longitude);
		dest.writeString(mId);
		dest.writeString(mCity);
		dest.writeString(mStateName);
		dest.writeString(mStateAbbreviation);
		dest.writeString(mCountryName);
		dest.writeString(mCountyName);
		dest.writeString(mZipCode);
		dest.writeString(mAlias);
		// The boolean is written as an int, 1 for true and 0 for false, and read back by comparing
		// with 1.
		dest.writeInt(mDefaultLocation ? 1 : 0);
	}
	
	/**
	 * Protected so that MobileLocation can read the base fields first and then its own fix time.
	 */
	protected Location(Parcel in)
	{
		// Java evaluates arguments from left to right, so the first double read is the latitude
		// and the second is the longitude.
		mGeoPoint = new LatLng(in.readDouble(), in.readDouble());
		mId = in.readString();
		mCity = in.readString();
		mStateName = in.readString();
		mStateAbbreviation = in.readString();
		mCountryName = in.readString();
		mCountyName = in.readString();
		mZipCode = in.readString();
		mAlias = in.readString();
		mDefaultLocation = 1 == in.readInt() ? true : false;
	}

}
