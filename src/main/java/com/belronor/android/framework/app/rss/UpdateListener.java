/*
 * Empty package-private marker shared by both listener interfaces, so the single-listener notify
 * hooks can accept either kind.
 */
package com.belronor.android.framework.app.rss;

interface UpdateListener {
}
