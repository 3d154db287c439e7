/*
 * Nests the online flag two levels deep, data inside data, under a result and message.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of CompleteOrder: whether the driver is online again once the order is closed.
 */
public class ModelCompleteRide {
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
        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public static class DataBeanX {
            /**
             * Reading it takes getData().getData().isDriver_online(). Either missing level throws
             * NullPointerException, and an absent flag reads as false.
             */
            private boolean driver_online;

            public boolean isDriver_online() {
                return driver_online;
            }
        }
    }
}
