/*
 * A SAX handler that creates a WSIYourSayQuestion for each Survey element and attaches each
 * Response element to the most recent survey. It reads attributes only, never text content. Any
 * runtime failure while building, such as a missing or non-numeric number, is rethrown as a
 * SAXException that names the element.
 */
package com.belronor.android.framework.app.survey;

import android.content.SharedPreferences;

import com.belronor.android.framework.yoursay.WSIYourSayQuestion;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the surveys server's surveys with their responses and results.
 */
class SurveysParser extends DefaultHandler {

    private final SharedPreferences mPreferences;
    /**
     * Filled during parsing and read afterwards by SurveysManager. It is empty when the document
     * has no Survey element or the fetch failed.
     */
    private final List<WSIYourSayQuestion> mSurveys = new ArrayList<WSIYourSayQuestion>();

    SurveysParser(final SharedPreferences preferences) {
        mPreferences = preferences;
    }

    List<WSIYourSayQuestion> getSurveys() {
        return mSurveys;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes a) throws SAXException {
        try {
            // Matches on localName, which SAX fills in only when the parser is namespace-aware.
            if ("Survey".equals(localName)) {
                mSurveys.add(new WSIYourSayQuestion(mPreferences, a.getValue("guid"), a.getValue("title"), a.getValue("question"),
                        Long.parseLong(a.getValue("closeTime")), a.getValue("moreInfo")));
            } else if ("Response".equals(localName)) {
                // A Response that comes before any Survey makes get(-1) throw, which is also
                // wrapped below.
                mSurveys.get(mSurveys.size() - 1).getResponses().add(new WSIYourSayQuestion.Response(a.getValue("id"),
                        a.getValue("text"), Integer.parseInt(a.getValue("percent"))));
            }
        } catch (final RuntimeException e) {
            // Keeps the cause and names the element, for example "Bad Response".
            throw new SAXException("Bad " + localName, e);
        }
    }
}
