package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of VehicleMake: the models of one make (names come under vehicleTypeName).
 */
public class Modelvehiclemodel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String vehicleTypeName;

        public String getId() {
            return id;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }
    }
}
