/*
 * Describes a tracked page or event by numeric id, type and a name that can be changed after
 * creation.
 */
package com.belronor.android.framework.app.analytics;

/**
 * Something that analytics track: a page or an event.
 */
public interface IApplicationEvent {

    int getEventID();

    String getEventName();

    void setEventName(String eventName);

    int getEventType();
}
