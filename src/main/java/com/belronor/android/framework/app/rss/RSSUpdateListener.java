/*
 * Callbacks a listener receives for each phase of a plain RSS update.
 */
package com.belronor.android.framework.app.rss;

import java.util.Set;

public interface RSSUpdateListener extends UpdateListener{

	void onPreRSSUpdate();

	void onRSSUpdated(Set<RSSFeed> rssFeeds);

	void onRSSUpdateFailed();
}
