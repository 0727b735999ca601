/*
 * Declares the one action that NavigationDrawerItem.performAction calls.
 */
package com.belronor.android.framework.app.ui.widget.drawer;

/**
 * What a drawer item does when it is tapped.
 */
public interface NavigationItemCallback {

    void performAction();
}
