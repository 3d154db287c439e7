/*
 * Models the answer to switching the driver online or offline. It has a result and message, then
 * DataBean with the new state code, the vehicle type id and a socket_data list. Each socket_data
 * entry is a segment id with its list of service ids. All ids are strings. An absent key leaves
 * its field null, including online_offline, which then matches neither "1" nor "2".
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of OnlineOffline: the driver's state after the change, and the services the driver now
 * receives requests for.
 */
public class ModelOnlineOffline {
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
        /** "1" online, "2" offline. */
        private String online_offline;
        private String vehicle_type_id;
        /**
         * Null when the key is absent. Each entry nests one more list, arr_service, which can also
         * be null.
         */
        private List<SocketDataBean> socket_data;

        public String getOnline_offline() {
            return online_offline;
        }

        public String getVehicle_type_id() {
            return vehicle_type_id;
        }

        public List<SocketDataBean> getSocket_data() {
            return socket_data;
        }

        /**
         * A segment with its services.
         */
        public static class SocketDataBean {
            private String id;
            private List<ArrServiceBean> arr_service;

            public String getId() {
                return id;
            }

            public List<ArrServiceBean> getArr_service() {
                return arr_service;
            }

            /**
             * Holds only a service id, kept as a string.
             */
            public static class ArrServiceBean {
                private String id;

                public String getId() {
                    return id;
                }
            }
        }
    }
}
