package com.ixromex.multiserviceoperator.models;

/**
 * Answer of ProxyPayTransaction: the status of a ProxyPay reference payment (SUCCESS, FAILED or PENDING).
 */
public class ModelProxyTransaction {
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
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
