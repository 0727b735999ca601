/*
 * Runs blocking HTTP requests and streams each answer through a SAX ContentHandler. Both public
 * methods go through execute, which sends a GET, or a form-encoded POST when a form is given,
 * rejects any status outside 2xx, then parses the body. Network failures come out as
 * ConnectionException and unparsable answers as XmlParseException; results reach the caller only
 * through the handler's callbacks.
 */
package com.belronor.android.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.belronor.android.framework.exception.ConnectionException;
import com.belronor.android.framework.exception.XmlParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Talks to the servers.
 */
public class ServerConnectivityUtils {

    /**
     * Used for both connecting and reading; when it runs out, a SocketTimeoutException, which is
     * an IOException, comes out as ConnectionException.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * @return true when the device is connected to a network
     */
    public static boolean isNetworkAvailable(final Context context) {
        // getActiveNetworkInfo is null when there is no default network, which counts as
        // unavailable, as does a network that is still connecting.
        final NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Gets the URL and parses the answer into the handler; blocks, so it runs off the main thread.
     */
    public static void executeHTTPGetAndParseXML(final String url, final ContentHandler handler)
            throws ConnectionException, XmlParseException {
        execute(url, null, handler);
    }

    /**
     * Posts the form to the URL and parses the answer into the handler; blocks, so it runs off
     * the main thread.
     */
    public static void executeHTTPPostAndParseXML(final String url, final Map<String, String> form, final ContentHandler handler)
            throws ConnectionException, XmlParseException {
        execute(url, form, handler);
    }

    private static void execute(final String url, final Map<String, String> form, final ContentHandler handler)
            throws ConnectionException, XmlParseException {
        final InputStream body;
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (form != null) {
                // Uri.Builder percent-encodes each key and value, so {city: "New York"} is sent as
                // city=New%20York.
                final Uri.Builder encoded = new Uri.Builder();
                for (final Map.Entry<String, String> field : form.entrySet()) {
                    encoded.appendQueryParameter(field.getKey(), field.getValue());
                }
                // Enabling output turns the request into a POST; the body has to be written and
                // closed before the response code is read.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                final OutputStream out = connection.getOutputStream();
                out.write(encoded.build().getEncodedQuery().getBytes("UTF-8"));
                out.close();
            }
            // getResponseCode sends the request if it has not gone yet; integer division lets only
            // 200 to 299 through, so a 304 or 404 ends as ConnectionException.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            body = connection.getInputStream();
        } catch (final IOException e) {
            throw new ConnectionException("GET " + url + " failed", e);
        }
        try {
            final SAXParserFactory factory = SAXParserFactory.newInstance();
            // With namespaces on, the handler receives namespace URIs and local names in
            // startElement and endElement.
            factory.setNamespaceAware(true);
            final XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(handler);
            reader.parse(new InputSource(body));
        } catch (final SAXException e) {
            throw new XmlParseException("Answer of " + url + " is not the XML expected", e);
        } catch (final ParserConfigurationException e) {
            throw new XmlParseException("No XML parser", e);
        } catch (final IOException e) {
            // Reading the body can still fail during parsing; that counts as a connection problem,
            // not a format one.
            throw new ConnectionException("Reading " + url + " failed", e);
        } finally {
            try {
                // body is always set here, because a failure before it is assigned has already
                // thrown.
                body.close();
            } catch (final IOException e) {
                // The answer was read or given up; nothing is left to do with it.
            }
        }
    }
}
