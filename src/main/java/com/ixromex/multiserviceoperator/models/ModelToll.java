/*
 * Wraps a result, a message and one DataBean holding the toll cost as text, so callers parse it
 * before adding it to any amount.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of TollApi: the toll cost of a booking's route.
 */
public class ModelToll {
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
        private String toll_cost;

        public String getToll_cost() {
            return toll_cost;
        }
    }
}
