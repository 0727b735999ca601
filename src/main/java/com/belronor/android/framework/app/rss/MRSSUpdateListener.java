/*
 * Callbacks a listener receives for each phase of a media RSS update.
 */
package com.belronor.android.framework.app.rss;

import java.util.Set;

public interface MRSSUpdateListener extends UpdateListener {

	void onPreMRSSUpdate();

	void onMRSSUpdated(Set<RSSFeed> rssFeeds);

	void onMRSSUpdateFailed();
}
