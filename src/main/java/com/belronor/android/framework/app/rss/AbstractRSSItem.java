/*
 * Holds the title, description and thumbnail every feed item shares. The parsers fill these
 * through the package-private setters while an item's elements are read, and readers use the
 * getters afterwards. Here isSimpleRSSItem is false and asSimpleRSSItem is null, so an item
 * reports itself as plain only if a subclass overrides both.
 */
package com.belronor.android.framework.app.rss;

/**
 * Base of the feed items: the title, text and picture that every item has.
 */
abstract class AbstractRSSItem implements RSSItem {

    private String mTitle;
    private String mDescription;
    private RSSThumbnail mThumbnail;

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public RSSThumbnail getThumbnail() {
        return mThumbnail;
    }

    @Override
    public boolean isSimpleRSSItem() {
        return false;
    }

    @Override
    public SimpleRSSItem asSimpleRSSItem() {
        return null;
    }

    @Override
    public String toString() {
        // Gives the title, which is null until a title element has been read.
        return mTitle;
    }

    void setTitle(final String title) {
        mTitle = title;
    }

    void setDescription(final String description) {
        mDescription = description;
    }

    void setThumbnail(final RSSThumbnail thumbnail) {
        mThumbnail = thumbnail;
    }
}
