/*
 * RSS item whose identity is its content link, which only package code sets through setLink.
 */
package com.belronor.android.framework.app.rss;

class SimpleRSSItemImpl extends AbstractRSSItem implements SimpleRSSItem {

	private String mUrl;

	@Override
	public String getLinkToRSSContent() {
		return mUrl;
	}

	@Override
	public boolean isSimpleRSSItem() {
		return true;
	}

	@Override
	public SimpleRSSItem asSimpleRSSItem() {
		return this;
	}
	
	void setLink(String link) {
		mUrl = link;
	}

	@Override
	public String toString() {
		// Uses the title from the base item, so it can differ between items that are equal.
		return getTitle();
	}
	
	@Override
	public int hashCode() {
		// Returns 0 for a null link, which stays consistent with equals treating two null links as
		// equal.
		return mUrl == null ? 0 : mUrl.hashCode();
	}

	/**
	 * Items are equal when both links are null or the links match; other types and subclasses of
	 * other item types are never equal.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (this != obj) {			
			if (obj instanceof SimpleRSSItemImpl) {
				SimpleRSSItemImpl rssItem = (SimpleRSSItemImpl)obj;
				if (mUrl == null) {
					result = rssItem.getLinkToRSSContent() == null;
				} else {
					result = mUrl.equals(rssItem.getLinkToRSSContent());
				}
			} else {
				result = false;
			}
		}
		return result;
	}	
}
