/*
 * Immutable snapshot of the driver's current work set, holding the vehicle, the segment, its slug
 * and the service type along with an image and area ids. It is built once with all ten values and
 * afterwards only read.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * The highlights of the driver's work set (vehicle, segment, services), kept in the session.
 */
public class WorkConfig {
    private String image;
    private String country_area_id;
    private String vehicle_detail;
    private String driver_vehicle_id;
    private String vehicle_type_id;
    private String segment_name;
    private String service_type;
    private String slider_type;
    private String segment_slug;
    private String work_set;

    /**
     * All ten parameters are Strings taken by position, so swapping two arguments compiles without
     * error and silently stores the values in the wrong fields. Callers must keep this exact
     * order.
     */
    public WorkConfig(String image, String country_area_id, String vehicle_detail, String driver_vehicle_id, String vehicle_type_id, String segment_name, String service_type, String slider_type, String segment_slug, String work_set) {
        this.image = image;
        this.country_area_id = country_area_id;
        this.vehicle_detail = vehicle_detail;
        this.driver_vehicle_id = driver_vehicle_id;
        this.vehicle_type_id = vehicle_type_id;
        this.segment_name = segment_name;
        this.service_type = service_type;
        this.slider_type = slider_type;
        this.segment_slug = segment_slug;
        this.work_set = work_set;
    }

    /**
     * Only six of the ten fields have getters; country_area_id, vehicle_type_id, slider_type and
     * work_set are stored but cannot be read from outside.
     */
    public String getImage() {
        return image;
    }

    public String getDriver_vehicle_id() {
        return driver_vehicle_id;
    }

    public String getVehicle_detail() {
        return vehicle_detail;
    }

    public String getSegment_name() {
        return segment_name;
    }

    public String getService_type() {
        return service_type;
    }

    public String getSegment_slug() {
        return segment_slug;
    }
}
