/*
 * Builds a search address from the configured location search URL with the query as its q
 * parameter, fetches and parses the XML reply, and turns each Location element into a Location
 * object. The same call serves name searches and coordinate lookups.
 */
package com.belronor.android.framework.app.settings.location;

import android.net.Uri;

import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.exception.ConnectionException;
import com.belronor.android.framework.exception.XmlParseException;
import com.belronor.android.framework.utils.ServerConnectivityUtils;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds places by name, or the place nearest to "latitude,longitude", with the location search
 * server that the locations settings name.
 */
public class LocationSearchProvider {

    /**
     * Blocks: it runs off the main thread.
     *
     * @return the places found, in the server's order; empty when none matches
     */
    public List<Location> searchLocation(final String query, final WSIAppSettingsManager settingsManager)
            throws ConnectionException, XmlParseException {
        // appendQueryParameter encodes the query, so "New York" becomes q=New%20York, and it joins
        // with & when the URL already has parameters.
        final String url = Uri.parse(settingsManager.getSettings(WSIAppLocationsSettings.class).getLocationSearchUrl())
                .buildUpon().appendQueryParameter("q", query).build().toString();
        final List<Location> locations = new ArrayList<Location>();
        ServerConnectivityUtils.executeHTTPGetAndParseXML(url, new DefaultHandler() {
            @Override
            public void startElement(final String uri, final String localName, final String qName, final Attributes a) {
                // Every other element is ignored, so the list keeps only Location entries in reply
                // order.
                if ("Location".equals(localName)) {
                    // lat and lon go through Double.parseDouble and must be numeric. The other
                    // attributes come through as null when absent.
                    locations.add(new Location(a.getValue("id"), a.getValue("city"), Double.parseDouble(a.getValue("lat")),
                            Double.parseDouble(a.getValue("lon")), a.getValue("state"), a.getValue("stateAbbr"),
                            a.getValue("country"), a.getValue("county"), a.getValue("zip")));
                }
            }
        });
        return locations;
    }
}
