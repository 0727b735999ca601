/*
 * Fills one WeatherInfo from SAX events and is used for a single fetch. startElement reads all
 * data from attributes, never from text, and chooses what to build by local name; elements with
 * any other name are skipped. A bad number, date or type becomes a SAXException, so the whole
 * fetch fails instead of yielding part of the weather. endDocument then orders the alerts, so
 * getWeatherInfo should be read only after a complete parse.
 */
package com.belronor.android.framework.app.weather;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the weather server's answer for one place into a {@link WeatherInfo}.
 */
class WeatherInfoParser extends DefaultHandler {

    private final WeatherInfo mWeatherInfo = new WeatherInfo();
    /**
     * SimpleDateFormat is not thread-safe. Each load makes its own parser, so these formats are
     * used by one thread only.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    /**
     * Reads a bare day, giving midnight GMT of that day once the constructor has set the zone.
     */
    private final SimpleDateFormat mDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    WeatherInfoParser() {
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mDayFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    WeatherInfo getWeatherInfo() {
        return mWeatherInfo;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes a)
            throws SAXException {
        try {
            if ("Weather".equals(localName)) {
                // A missing offset makes parseFloat throw, and the catch below reports it. A dst
                // value that is absent or anything other than true, in any case, reads as false.
                mWeatherInfo.mTimeZoneOffset = Float.parseFloat(a.getValue("timeZoneOffset"));
                mWeatherInfo.mDaylightSavings = Boolean.parseBoolean(a.getValue("dst"));
            } else if ("Current".equals(localName)) {
                final WeatherForecastObservation obs = new WeatherForecastObservation();
                obs.mTempF = integer(a, "tempF");
                obs.mTempC = integer(a, "tempC");
                obs.mFeelsLikeF = integer(a, "feelsLikeF");
                obs.mFeelsLikeC = integer(a, "feelsLikeC");
                obs.mHumidity = a.getValue("humidity");
                obs.mWndSpdMph = integer(a, "windSpeedMph");
                obs.mWndDirCardinal = a.getValue("windDir");
                obs.mWeather = a.getValue("weather");
                obs.mSky = a.getValue("sky");
                obs.mIconCode = a.getValue("icon");
                // A second Current element would replace the first.
                mWeatherInfo.mCurrentForecastObs = obs;
            } else if ("Hourly".equals(localName)) {
                final HourlyForecast hour = new HourlyForecast();
                hour.mValidDateLocal = mTimeFormat.parse(a.getValue("time"));
                hour.mTempF = integer(a, "tempF");
                hour.mTempC = integer(a, "tempC");
                hour.mIconCode = a.getValue("icon");
                hour.mWeather = a.getValue("weather");
                hour.mPrecipChance = integer(a, "precip");
                hour.mWndSpdMph = integer(a, "windSpeedMph");
                hour.mWndDirCardinal = a.getValue("windDir");
                mWeatherInfo.mHourlyForecasts.add(hour);
            } else if ("Daily".equals(localName)) {
                final DailyForecast day = new DailyForecast();
                day.mDate = mDayFormat.parse(a.getValue("date"));
                day.mHighF = integer(a, "highF");
                day.mHighC = integer(a, "highC");
                day.mLowF = integer(a, "lowF");
                day.mLowC = integer(a, "lowC");
                day.mIconCode = a.getValue("icon");
                day.mWeather = a.getValue("weather");
                day.mPrecipChance = integer(a, "precip");
                day.mSunrise = a.getValue("sunrise");
                day.mSunset = a.getValue("sunset");
                day.mUvIndex = a.getValue("uv");
                day.mMoonrise = a.getValue("moonrise");
                day.mMoonset = a.getValue("moonset");
                day.mMoonPhase = a.getValue("moonPhase");
                day.mDayPhrase = a.getValue("dayPhrase");
                day.mEveningPhrase = a.getValue("eveningPhrase");
                // Keyed by the day attribute, so the Daily elements may arrive in any order.
                mWeatherInfo.mDailyForecasts.put(integer(a, "day"), day);
            } else if ("Alert".equals(localName)) {
                final WeatherAlert alert = new WeatherAlert();
                alert.mId = a.getValue("id");
                // type must match a constant name exactly, such as ADVISORY; any other value
                // throws IllegalArgumentException, which is reported as a bad Alert element.
                alert.mType = AlertType.valueOf(a.getValue("type"));
                alert.mHeadline = a.getValue("headline");
                alert.mBulletin = a.getValue("bulletin");
                // start and end may be absent and then read as null; a present value must be a
                // full GMT timestamp.
                alert.mStartTime = date(a.getValue("start"));
                alert.mEndTime = date(a.getValue("end"));
                mWeatherInfo.mWeatherAlerts.add(alert);
            }
        } catch (final ParseException e) {
            // Wrapping the ParseException in a SAXException stops the parse.
            throw new SAXException(e);
        } catch (final RuntimeException e) {
            // This catches NumberFormatException, NullPointerException from missing attributes,
            // and IllegalArgumentException from valueOf. The message names the element, as in "Bad
            // Hourly element".
            throw new SAXException("Bad " + localName + " element", e);
        }
    }

    /**
     * Puts the alerts latest received first, the order in which the status bar picks the one it
     * shows; alerts received together keep the server's order.
     */
    @Override
    public void endDocument() {
        Collections.sort(mWeatherInfo.mWeatherAlerts, new Comparator<WeatherAlert>() {
            @Override
            public int compare(final WeatherAlert a, final WeatherAlert b) {
                // Comparing b to a reverses the natural order, so an alert with a later start time
                // sorts first.
                return b.getReceivedTime().compareTo(a.getReceivedTime());
            }
        });
    }

    private static int integer(final Attributes attributes, final String name) {
        // parseInt rejects both null and non-integer text; the caller's catch turns either into a
        // SAXException.
        return Integer.parseInt(attributes.getValue(name));
    }

    private Date date(final String value) throws ParseException {
        return value == null ? null : mTimeFormat.parse(value);
    }
}
