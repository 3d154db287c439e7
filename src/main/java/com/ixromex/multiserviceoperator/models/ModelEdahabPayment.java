package com.ixromex.multiserviceoperator.models;

/**
 * Answer of OnlinePayment (Zaad / eDahab push to the driver's phone): result and message.
 */
public class ModelEdahabPayment {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
