package com.ixromex.multiserviceoperator.models;

/**
 * Answer of AddVehicle and AddRequestVehicle: the driver's new vehicle.
 */
public class ModelVehicle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int driver_vehicle_id;

        public int getDriver_vehicle_id() {
            return driver_vehicle_id;
        }
    }
}
