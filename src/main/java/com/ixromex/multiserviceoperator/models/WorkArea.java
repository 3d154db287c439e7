package com.ixromex.multiserviceoperator.models;

/**
 * The area a driver works in (or a driver's home address): centre, radius and address.
 */
public class WorkArea {
    public String id;
    public String latitude;
    public String longitude;
    public String radius;
    public String address;

    public WorkArea(String id, String latitude, String longitude, String radius, String address) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.address = address;
    }
}
