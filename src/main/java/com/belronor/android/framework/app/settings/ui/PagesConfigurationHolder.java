/*
 * Holds the pages in a mutable list that is returned directly, so callers fill and read it in
 * place. Lookup is a linear search by the end point's string id.
 */
package com.belronor.android.framework.app.settings.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The configured pages, in configuration order.
 */
public class PagesConfigurationHolder {

    private final List<PageConfiguration> mPages = new ArrayList<PageConfiguration>();

    public List<PageConfiguration> getPagesConfiguration() {
        return mPages;
    }

    /**
     * @return the page whose end point has that string id, or null
     */
    public PageConfiguration getPageConfiguration(final String strId) {
        for (final PageConfiguration page : mPages) {
            // The first page in list order wins when two pages share an id.
            if (page.getPageEndPoint().getStrID().equals(strId)) {
                return page;
            }
        }
        return null;
    }
}
