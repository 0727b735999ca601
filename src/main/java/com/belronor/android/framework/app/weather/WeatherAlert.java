/*
 * Holds one alert, as the parser filled it or as a Parcel restored it. It travels two ways: Java
 * serialization of every field, or a Parcel in which the type goes as its enum name and each time
 * goes as milliseconds, with -1 standing for null. writeToParcel and createFromParcel must keep
 * the same field order. Equality and hash use the id alone, so two copies of an alert with one id
 * count as the same alert in sets and lookups.
 */
package com.belronor.android.framework.app.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

/**
 * One weather alert for a place. Two alerts are equal when their ids are.
 */
public class WeatherAlert implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    String mId;
    AlertType mType;
    String mHeadline;
    String mBulletin;
    Date mStartTime;
    Date mEndTime;

    /**
     * Only this package makes alerts: the parser and CREATOR set the fields directly after
     * construction.
     */
    WeatherAlert() {
    }

    public String getId() {
        return mId;
    }

    public AlertType getType() {
        return mType;
    }

    public String getHeadline() {
        return mHeadline;
    }

    /**
     * @return the alert's full text
     */
    public String getBulletin() {
        return mBulletin;
    }

    /**
     * @return the kind of the alert, which its headline names
     */
    public String getStrType() {
        return mHeadline;
    }

    /**
     * @return when the alert was issued: when it comes into force
     */
    public Date getReceivedTime() {
        return mStartTime;
    }

    /**
     * @return when the alert comes into force, or null
     */
    public Date getStartTime() {
        return mStartTime;
    }

    /**
     * @return when the alert ends, or null
     */
    public Date getEndTime() {
        return mEndTime;
    }

    @Override
    public String toString() {
        return mHeadline;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof WeatherAlert && mId.equals(((WeatherAlert) o).mId);
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mId);
        dest.writeString(mType.name());
        dest.writeString(mHeadline);
        dest.writeString(mBulletin);
        // -1 marks a missing time. On reading, any negative value becomes null.
        dest.writeLong(mStartTime == null ? -1 : mStartTime.getTime());
        dest.writeLong(mEndTime == null ? -1 : mEndTime.getTime());
    }

    public static final Parcelable.Creator<WeatherAlert> CREATOR = new Parcelable.Creator<WeatherAlert>() {
        @Override
        public WeatherAlert createFromParcel(final Parcel source) {
            final WeatherAlert alert = new WeatherAlert();
            alert.mId = source.readString();
            // valueOf needs the exact name that writeToParcel wrote, such as WATCH.
            alert.mType = AlertType.valueOf(source.readString());
            alert.mHeadline = source.readString();
            alert.mBulletin = source.readString();
            // Both longs are read in the order they were written, start then end, before either is
            // turned into a Date.
            final long start = source.readLong();
            final long end = source.readLong();
            alert.mStartTime = start < 0 ? null : new Date(start);
            alert.mEndTime = end < 0 ? null : new Date(end);
            return alert;
        }

        @Override
        public WeatherAlert[] newArray(final int size) {
            return new WeatherAlert[size];
        }
    };
}
