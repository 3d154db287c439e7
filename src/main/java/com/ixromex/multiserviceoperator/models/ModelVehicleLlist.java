/*
 * Wraps only a list of the driver's vehicles. Each entry holds its id, share code, model, make,
 * number, color and type image, plus a status message with its background color and a count of
 * pending items.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of GetVehiclesList: the driver's vehicles.
 */
public class ModelVehicleLlist {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String shareCode;
        private String vehicle_model;
        private String vehicle_make;
        private String vehicle_number;
        /**
         * show_message and message_background_color come as a pair of strings, and either reads
         * null when left out.
         */
        private String show_message;
        private String vehicle_color;
        private String message_background_color;
        private String vehicle_type_image;
        /**
         * An int, so it reads 0 when left out, and a real zero cannot be told apart from a missing
         * value.
         */
        private int other_pending;

        public String getId() {
            return id;
        }

        public String getShareCode() {
            return shareCode;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }

        public String getVehicle_make() {
            return vehicle_make;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getShow_message() {
            return show_message;
        }

        public String getVehicle_color() {
            return vehicle_color;
        }

        public String getMessage_background_color() {
            return message_background_color;
        }

        public String getVehicle_type_image() {
            return vehicle_type_image;
        }

        public int getOther_pending() {
            return other_pending;
        }
    }
}
