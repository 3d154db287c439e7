package com.ixromex.multiserviceoperator.db;

/**
 * One recorded driver location (a row of the analytics database's location_logs table).
 */
public class LocationLogTable {
    private String latitude;
    private String longitude;
    private String accuracy;
    private String bearing;
    private String syncAtBe;
    private String timestamp;
    private String rideId;

    public LocationLogTable(String latitude, String longitude, String accuracy, String bearing, String syncAtBe, String timestamp, String rideId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.syncAtBe = syncAtBe;
        this.timestamp = timestamp;
        this.rideId = rideId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getBearing() {
        return bearing;
    }

    /** Whether the location was sent to the server ("1") or only kept ("0"). */
    public String getSyncAtBe() {
        return syncAtBe;
    }

    /** Milliseconds since the epoch, as text. */
    public String getTimestamp() {
        return timestamp;
    }

    /** The ride the location belongs to, "" when none. */
    public String getRideId() {
        return rideId;
    }
}
