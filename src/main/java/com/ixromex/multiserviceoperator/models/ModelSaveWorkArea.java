/*
 * Models the answer to saving a work area or home address: a result, a message and one DataBean.
 * The DataBean holds the stored id, the location text, the coordinates and the radius in km. All
 * are strings, the same as DriverAddressBean in ModelLogin, and null when absent.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of SaveDriverAddress: the work area (or home address) as the server stored it.
 */
public class ModelSaveWorkArea {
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
        /**
         * The id the server assigned to the stored address.
         */
        private String id;
        private String location;
        /**
         * Latitude and longitude are text and must be parsed before use on a map.
         */
        private String latitude;
        private String longitude;
        /** km */
        private String radius;

        public String getId() {
            return id;
        }

        public String getLocation() {
            return location;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRadius() {
            return radius;
        }
    }
}
