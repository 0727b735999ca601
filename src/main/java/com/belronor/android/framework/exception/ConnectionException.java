/*
 * Checked exception that carries a message and the underlying cause of a failed server request.
 */
package com.belronor.android.framework.exception;

/**
 * A server could not be reached or did not answer with success.
 */
public class ConnectionException extends Exception {

    public ConnectionException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
