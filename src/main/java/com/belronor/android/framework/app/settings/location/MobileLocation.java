/*
 * Extends Location with a fix time for a position taken from the device, and isMobileLocation
 * returns true. It reuses the parent's JSON and Parcel layouts. In JSON the fix time takes slot 8,
 * where a saved Location keeps its alias, so a mobile entry has no alias. In a Parcel the fix time
 * is written after all of the parent's fields.
 */
package com.belronor.android.framework.app.settings.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;

public class MobileLocation extends Location
{

	private long mFixTime;
	

	public MobileLocation(String id, String city, double latitude, double longitude, String stateName, String stateAbbreviation,
			String countryName, String countyName, String zipCode,long fixTime)
	{
		// A mobile location is created as not default.
		this(id, city, latitude, longitude, stateName, stateAbbreviation, countryName, countyName, zipCode,
				false,fixTime);
	}


	public MobileLocation(String id, String city, double latitude, double longitude, String stateName, String stateAbbreviation,
			String countryName, String countyName, String zipCode,
			boolean defaultLocation,long fixTime)
	{
		// The alias is fixed to null because slot 8 of the JSON form belongs to the fix time.
		super(id,city,latitude,longitude,stateName,stateAbbreviation,countryName,countyName,zipCode,null,defaultLocation);
		mFixTime = fixTime;		
	}
	
	/**
	 * Copies the address and coordinate fields only; the alias and default flag of loc are not
	 * carried over.
	 */
	public MobileLocation(Location loc, long fixTime)
	{
		this(loc.getId(),
				loc.getCity(),
				loc.getGeoPoint().latitude,
				loc.getGeoPoint().longitude,
				loc.getStateName(),
				loc.getStateAbbreviation(),
				loc.getCountryName(),
				loc.getCountyName(),
				loc.getZipCode(),
				fixTime);
	}	
	
	public MobileLocation(final JSONArray array) throws JSONException
	{
		super(array);
		setAlias(null);
		// The parent constructor reads slot 8 as an alias string, so the alias is cleared and the
		// same slot is then read as the fix time.
		mFixTime = array.getLong(8);
	}
	
	/**
	 * mGeoPoint feeds hashCode and equals, so changing it alters both for an instance already
	 * stored in a hash-based collection.
	 */
	public void setGeoPoint(LatLng pos)
	{
		mGeoPoint = pos;
	}
	
	public long getFixTime()
	{
		return mFixTime;
	}
	
	public void setFixTime(long fixTime)
	{
		mFixTime = fixTime;
	}
	
	@Override
	public JSONArray toJsonArray() throws JSONException
	{
		// put(8, …) overwrites the alias slot written by the parent, matching the JSON constructor
		// above.
		return super.toJsonArray().put(8, mFixTime);
	}
	
	@Override
	public boolean isMobileLocation()
	{
		return true;
	}
	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<MobileLocation> CREATOR = new Parcelable.Creator<MobileLocation>()
	{
		@Override
		public MobileLocation createFromParcel(Parcel source)
		{
			return new MobileLocation(source);
		}

		@Override
		public MobileLocation[] newArray(int size)
		{
			return new MobileLocation[size];
		}
	};
	

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// The fix time goes after the parent's fields, matching the Parcel constructor, which
		// calls super(in) first.
		dest.writeLong(mFixTime);
	}
	
	private MobileLocation(Parcel in)
	{
		super(in);
		mFixTime = in.readLong();
	}
}
