/*
 * Defaults both hooks to off; a layers subclass overrides both, because Macros calls the second
 * only once the first returns true.
 */
package com.belronor.android.framework.utils.macros;

/**
 * A provider that replaces no macro until a subclass says which it gives.
 */
public abstract class AbstractMacrosReplacementProvider implements MacrosReplacementProvider {

    @Override
    public boolean isMacrosMapLayersPromptReplacementProvider() {
        return false;
    }

    @Override
    public MacrosLayersReplacementProvider asMacrosMapLayersPromptReplacementProvider() {
        return null;
    }
}
