/*
 * Lists the four alert severities; the parser picks a constant by the exact name in the server's
 * type attribute, such as WARNING.
 */
package com.belronor.android.framework.app.weather;

/**
 * Severity of a weather alert; its lower-case name is part of the alert drawables' names.
 */
public enum AlertType {
    WARNING("warning"), WATCH("watch"), ADVISORY("advisory"), STATEMENT("statement");

    private final String mStrSeverity;

    private AlertType(final String strSeverity) {
        mStrSeverity = strSeverity;
    }

    public String getStrSeverity() {
        return mStrSeverity;
    }
}
