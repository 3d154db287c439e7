package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of SOS: the emergency contacts, each with a name and a number to dial.
 */
public class ModelSos {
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
        private String name;
        private String number;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }
    }
}
