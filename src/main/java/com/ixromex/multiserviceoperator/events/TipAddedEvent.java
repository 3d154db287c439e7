package com.ixromex.multiserviceoperator.events;

/**
 * Posted on the EventBus when the customer has added a tip (push TIP_ADDED).
 */
public class TipAddedEvent {
    public TipAddedEvent() {
    }
}
