package com.belronor.android.framework.app.analytics;

/**
 * Application-specific analytics events, each identified by an event ID
 * and a descriptive event name.
 */

public enum ApplicationEvent implements IApplicationEvent
{
    /**
     * These IDs share lookup tables with DestinationEndPoint event IDs and must stay distinct from
     * them.
     */
    RSS_OPENED(1000, "news")
    {
        @Override
        public int getEventType()
        {
            return 4;
        }
    },
    VIDEO_OPENED(1001, "video")
    {
        @Override
        public int getEventType()
        {
            return 3;
        }
    },
    LEGEND(1002, "key")
    {
        @Override
        public int getEventType()
        {
            return 1;
        }
    },
    POPUP_DAILY_DETAILS(1003, "Daily details")
    {
        @Override
        public int getEventType()
        {
            return 1;
        }
    };


    /**
     * Descriptive integer event ID:
     */
    private final int mEventID;

    /**
     * Plain text event name:
     */
    private String mEventName;


    /**
     * Enum constants constructor:
     * 
     * @param eventID
     *            A ID of the event.
     * @param eventName
     *            A user-friendly name of the event.
     */
    private ApplicationEvent(int eventID, String eventName)
    {
        mEventID = eventID;
        mEventName = eventName;
    }

    @Override
    public int getEventID()
    {
        return mEventID;
    }

    @Override
    public String getEventName()
    {
        return mEventName;
    }

    /**
     * Changes the name on the shared enum constant, so every holder of this constant sees the new
     * name.
     */
    @Override
    public void setEventName(String eventNameDetails) {
        mEventName = eventNameDetails;
    }

    @Override
    public abstract int getEventType();
}
