/*
 * Holds one DataBean describing a vehicle: its id, type, make, model, number and two image
 * references as text, plus three optional feature values. There is no result or message field.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of VehicleRequest: the vehicle that a share code stands for.
 */
public class ModelVehicleDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text here, while ModelVehicle's answer gives driver_vehicle_id as an int, so comparing
         * the two needs a conversion.
         */
        private String driver_vehicle_id;
        private String vehicle_type_name;
        private String vehicle_make_name;
        private String vehicle_model_name;
        private String vehicle_number;
        private String vehicle_image;
        private String vehicle_number_plate_image;
        /**
         * baby_seat, ac_nonac and wheel_chair are boxed Integer, so they can be null when absent.
         * Unboxing a null, as in int x = getBaby_seat(), throws NullPointerException.
         */
        private Integer baby_seat;
        private Integer ac_nonac;
        private Integer wheel_chair;

        public String getDriver_vehicle_id() {
            return driver_vehicle_id;
        }

        public String getVehicle_type_name() {
            return vehicle_type_name;
        }

        public String getVehicle_make_name() {
            return vehicle_make_name;
        }

        public String getVehicle_model_name() {
            return vehicle_model_name;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getVehicle_image() {
            return vehicle_image;
        }

        public String getVehicle_number_plate_image() {
            return vehicle_number_plate_image;
        }

        public Integer getBaby_seat() {
            return baby_seat;
        }

        public Integer getAc_nonac() {
            return ac_nonac;
        }

        public Integer getWheel_chair() {
            return wheel_chair;
        }
    }
}
