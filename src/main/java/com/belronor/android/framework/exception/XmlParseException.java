/*
 * Checked exception that carries a message and the cause of an unreadable answer.
 */
package com.belronor.android.framework.exception;

/**
 * A server's answer is not the XML expected.
 */
public class XmlParseException extends Exception {

    public XmlParseException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
