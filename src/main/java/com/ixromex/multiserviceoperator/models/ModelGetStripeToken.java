package com.ixromex.multiserviceoperator.models;

/**
 * Answer of SaveCard: result and message.
 */
public class ModelGetStripeToken {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
