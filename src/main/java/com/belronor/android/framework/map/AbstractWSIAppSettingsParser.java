/*
 * Adapts a plain SAX stream to android.sax. The outer handler watches for the target element. When
 * it finds one, it forwards every event to the content handler of a RootElement tree that initRoot
 * builds once. A depth count stops the forwarding when that occurrence closes, so a later
 * occurrence is handled again by the same tree. Events outside an occurrence are ignored. The
 * start and end of each occurrence reach onParseElementStart and onParseElementEnd.
 */
package com.belronor.android.framework.map;

import android.sax.Element;
import android.sax.ElementListener;
import android.sax.RootElement;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Hands each occurrence of the target element (the document root when
 * {@link #getTargetElementName()} is null) to an android.sax element tree that the subclass wires
 * in {@link #initSettingsElement(Element)}, wherever the element stands in the document.
 *
 * @param <T> type of the result handed to {@link #onParseElementEnd(Object)}
 */
public abstract class AbstractWSIAppSettingsParser<T> implements WSIAppSettingsParser {

    protected static final String[] SUPPORTED_LOCALES = {"en", "es"};

    private RootElement mRoot;
    private ContentHandler mRootHandler;
    /**
     * Elements open inside the current occurrence, the target itself included; when it reaches 0,
     * forwarding stops.
     */
    private int mDepth;

    protected AbstractWSIAppSettingsParser() {
    }

    protected abstract void initSettingsElement(Element elementRoot);

    protected String getTargetElementName() {
        return null;
    }

    protected void onParseElementStart(final Attributes attributes) {
    }

    protected void onParseElementEnd(final T result) {
    }

    @Override
    public ContentHandler getContentHandler() {
        return new DefaultHandler() {
            private boolean mDocumentRoot = true;

            @Override
            public void startElement(final String uri, final String localName, final String qName,
                    final Attributes attributes) throws SAXException {
                final String target = getTargetElementName();
                // With no target name, only the very first element, the document root, qualifies,
                // because mDocumentRoot turns false right after it. A target nested inside an
                // occurrence already being forwarded does not restart anything, since mRootHandler
                // is still set.
                if (mRootHandler == null && (target == null ? mDocumentRoot : target.equals(localName))) {
                    initRoot(localName);
                }
                mDocumentRoot = false;
                if (mRootHandler != null) {
                    mDepth++;
                    // The RootElement was built without a namespace, so events go to it with an
                    // empty uri and the local name in both name slots.
                    mRootHandler.startElement("", localName, localName, attributes);
                }
            }

            @Override
            public void characters(final char[] ch, final int start, final int length) throws SAXException {
                if (mRootHandler != null) {
                    mRootHandler.characters(ch, start, length);
                }
            }

            @Override
            public void endElement(final String uri, final String localName, final String qName) throws SAXException {
                if (mRootHandler != null) {
                    mRootHandler.endElement("", localName, localName);
                    // Example: the target opens (depth 1), a child opens (2) and closes (1), then
                    // the target closes (0) and forwarding stops.
                    if (--mDepth == 0) {
                        mRootHandler = null;
                    }
                }
            }
        };
    }

    private void initRoot(final String localName) {
        if (mRoot == null) {
            // The tree is built, named after the first matching element, and wired by the subclass
            // only on the first occurrence.
            mRoot = new RootElement(localName);
            mRoot.setElementListener(new ElementListener() {
                @Override
                public void start(final Attributes attributes) {
                    onParseElementStart(attributes);
                }

                @Override
                public void end() {
                    // onParseElementEnd always receives null from here.
                    onParseElementEnd(null);
                }
            });
            initSettingsElement(mRoot);
        }
        mRootHandler = mRoot.getContentHandler();
        // Reset before the forwarded startElement of the target raises it to 1.
        mDepth = 0;
    }
}
