/*
 * An RSS item that exposes a link to its full content.
 */
package com.belronor.android.framework.app.rss;

public interface SimpleRSSItem extends RSSItem {

	public String getLinkToRSSContent();
}
