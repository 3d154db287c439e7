package com.ixromex.multiserviceoperator.events;

/**
 * Posted on the EventBus when the offered booking was taken by another driver.
 */
public class AllotmentCancelEvent {
    public String id;

    public AllotmentCancelEvent(String id) {
        this.id = id;
    }
}
