/*
 * Lists spots as latitude and longitude string pairs under a result and message; nothing here
 * parses them.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of DemandSpot: the pickup points of recent requests around the driver.
 */
public class ModelDemandSpot {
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
        /**
         * Each coordinate must be parsed to a number before it can mark a map, for example
         * Double.parseDouble("2.04"). A null value makes that call throw.
         */
        private String pickup_latitude;
        private String pickup_longitude;

        public String getPickup_latitude() {
            return pickup_latitude;
        }

        public String getPickup_longitude() {
            return pickup_longitude;
        }
    }
}
