package com.ixromex.multiserviceoperator.activity.workphoto;

/**
 * Answer of UPDATEISSUR (an issue reported with its photos): result and message.
 */
public class ModelUpdateIssue {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
