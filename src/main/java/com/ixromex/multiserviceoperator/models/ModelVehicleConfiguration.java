/*
 * Groups the option lists of the add-vehicle form under one DataBean. Vehicle types and makes come
 * as id and name pairs, while model years, vehicle codes and colors come as key and value pairs.
 * The three key/value classes have the same shape but stay separate types, so each list is typed
 * on its own. There is no result or message field, and any list left out reads null.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of VehicleConfiguration: the choices of the add-vehicle form for one area.
 */
public class ModelVehicleConfiguration {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VehicleTypeBean> vehicle_type;
        private List<VehicleMakeBean> vehicle_make;
        private List<ArrModelYearBean> arr_model_year;
        private List<ArrVehicleCodeBean> arr_vehicle_code;
        private List<ArrVehicleColorBean> arr_vehicle_color;

        public List<VehicleTypeBean> getVehicle_type() {
            return vehicle_type;
        }

        public List<VehicleMakeBean> getVehicle_make() {
            return vehicle_make;
        }

        public List<ArrModelYearBean> getArr_model_year() {
            return arr_model_year;
        }

        public List<ArrVehicleCodeBean> getArr_vehicle_code() {
            return arr_vehicle_code;
        }

        public List<ArrVehicleColorBean> getArr_vehicle_color() {
            return arr_vehicle_color;
        }

        /**
         * Pairs an id with a display name. Unlike the snake_case fields elsewhere in this answer,
         * the name field is in camel case.
         */
        public static class VehicleTypeBean {
            private String id;
            private String vehicleTypeName;

            public String getId() {
                return id;
            }

            public String getVehicleTypeName() {
                return vehicleTypeName;
            }
        }

        public static class VehicleMakeBean {
            private String id;
            private String vehicleMakeName;

            public String getId() {
                return id;
            }

            public String getVehicleMakeName() {
                return vehicleMakeName;
            }
        }

        /**
         * A key/value option with both parts as strings. The two classes below share this exact
         * shape, but with no common type, code for one cannot take the others.
         */
        public static class ArrModelYearBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ArrVehicleCodeBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ArrVehicleColorBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
