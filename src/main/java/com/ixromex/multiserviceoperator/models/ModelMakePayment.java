package com.ixromex.multiserviceoperator.models;

/**
 * Answer of MakePaymentOnline for a polled gateway: the transaction whose status SquarePayment is then asked for.
 */
public class ModelMakePayment {
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String transaction_id;

        public String getTransaction_id() {
            return transaction_id;
        }
    }
}
