package com.belronor.android.framework.utils.macros;

/**
 * Gives the names of the layers that the LAYERS macro stands for.
 */
public interface MacrosLayersReplacementProvider extends MacrosReplacementProvider {

    /**
     * @return the layers' names joined for a sentence, or null
     */
    String getLayers();
}
