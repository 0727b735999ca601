/*
 * Replaces each occurrence of a macro token in a text with text from a provider, but only when the
 * provider offers layer names.
 */
package com.belronor.android.framework.utils;

import com.belronor.android.framework.utils.macros.MacrosReplacementProvider;

/**
 * Macros that configured texts may hold, each written as its token.
 */
public enum Macros {
    LAYERS("%LAYERS%");

    private final String mToken;

    private Macros(final String token) {
        mToken = token;
    }

    /**
     * @return the text with each token of this macro replaced by what the provider gives, or
     *         null for a null text
     */
    public String resolveMacros(final String text, final MacrosReplacementProvider provider) {
        // Any other provider leaves the token in place.
        if (text == null || !provider.isMacrosMapLayersPromptReplacementProvider()) {
            return text;
        }
        final String layers = provider.asMacrosMapLayersPromptReplacementProvider().getLayers();
        // String.replace swaps every literal occurrence; a null from the provider removes the
        // token, so "Show %LAYERS%" becomes "Show ".
        return text.replace(mToken, layers == null ? "" : layers);
    }
}
