package com.ixromex.multiserviceoperator.events;

/**
 * Posted on the EventBus when a push arrives that an open screen may react to; the subscribers
 * compare NotificatioType (the push's notification_type).
 */
public class NotificationEvent {
    /** One of the ZNotificationManager notification ids. */
    public int notificationKey;
    public String NotificatioType;
    public String segmentType;
    public String data;

    public NotificationEvent(int notificationKey, String NotificatioType, String segmentType, String data) {
        this.notificationKey = notificationKey;
        this.NotificatioType = NotificatioType;
        this.segmentType = segmentType;
        this.data = data;
    }
}
