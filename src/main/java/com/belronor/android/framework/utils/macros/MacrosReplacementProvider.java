/*
 * Capability check plus cast for macro providers: callers test the first before calling the
 * second.
 */
package com.belronor.android.framework.utils.macros;

/**
 * Gives the texts that macros are replaced with.
 */
public interface MacrosReplacementProvider {

    boolean isMacrosMapLayersPromptReplacementProvider();

    MacrosLayersReplacementProvider asMacrosMapLayersPromptReplacementProvider();
}
