package com.ixromex.multiserviceoperator.models;

/**
 * Answer of AddMoneyinWallet and of the gateway calls that only report an outcome: result and message.
 */
public class ModelAddMoney {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
