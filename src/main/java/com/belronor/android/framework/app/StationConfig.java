/*
 * Names a configured station; the name is the key by which the chosen station is stored and
 * matched.
 */
package com.belronor.android.framework.app;

/**
 * A station the application can be configured for.
 */
public class StationConfig {

    public final String name;

    public StationConfig(final String name) {
        this.name = name;
    }
}
