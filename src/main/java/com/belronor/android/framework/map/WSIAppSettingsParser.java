/*
 * Lets a settings block be read by returning the SAX content handler that takes its XML events.
 */
package com.belronor.android.framework.map;

import org.xml.sax.ContentHandler;

/**
 * Reads one settings block of the application configuration.
 */
public interface WSIAppSettingsParser {

    ContentHandler getContentHandler();
}
