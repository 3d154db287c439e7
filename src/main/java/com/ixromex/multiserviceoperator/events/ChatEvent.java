package com.ixromex.multiserviceoperator.events;

/**
 * One chat message that came in by push, posted on the EventBus for the open chat screen.
 */
public class ChatEvent {
    public String message;
    public String timestamp;
    public String name;
    public String type;

    public ChatEvent(String message, String timestamp, String name, String type) {
        this.message = message;
        this.timestamp = timestamp;
        this.name = name;
        this.type = type;
    }
}
