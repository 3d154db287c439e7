package com.ixromex.multiserviceoperator.db;

/**
 * One received push (a row of the analytics database's notification_logs table): its title and JSON body.
 */
public class NotificationLogTable {
    private String title;
    private String body;

    public NotificationLogTable(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
