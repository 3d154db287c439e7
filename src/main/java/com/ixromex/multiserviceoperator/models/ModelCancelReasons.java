/*
 * Lists cancellation reasons as id and text pairs under a result and message. Getters hand back
 * the fields unchanged, and data is null when nothing filled it.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of CancelReasons: the reasons a driver may give when cancelling.
 */
public class ModelCancelReasons {
    private String result;
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String reason;

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }
    }
}
