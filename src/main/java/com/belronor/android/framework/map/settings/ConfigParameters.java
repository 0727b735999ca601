/*
 * Collects a block's name-value pairs as strings in a hash map, so the order of the parameters is
 * not kept.
 */
package com.belronor.android.framework.map.settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Named parameters of a configuration block.
 */
public class ConfigParameters {

    private final Map<String, String> mParameters = new HashMap<String, String>();

    public void put(final String name, final String value) {
        // A second put with the same name overwrites the first value.
        mParameters.put(name, value);
    }

    /**
     * @return the value, or null when the parameter is not given
     */
    public String get(final String name) {
        return mParameters.get(name);
    }
}
