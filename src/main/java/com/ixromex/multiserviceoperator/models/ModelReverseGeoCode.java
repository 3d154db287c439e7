/*
 * Models the reverse-geocode answer: a result, a message and a DataBean with the address text at a
 * point plus the two-letter country code. Both values are strings and read as null when absent.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of ReverseGeoCode: the address at a point and its country's two-letter code.
 */
public class ModelReverseGeoCode {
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
        private String address;
        /**
         * The two-letter code, kept as sent.
         */
        private String country_code;

        public String getAddress() {
            return address;
        }

        public String getCountry_code() {
            return country_code;
        }
    }
}
