package com.google.android.gms.common;

/**
 * Stand-in for the Google Play services exception: the services are missing or unusable.
 */
public final class GooglePlayServicesNotAvailableException extends Exception {

    public final int errorCode;

    public GooglePlayServicesNotAvailableException(final int errorCode) {
        this.errorCode = errorCode;
    }
}
