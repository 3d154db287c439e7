package com.ixromex.multiserviceoperator.db;

/**
 * One ride the driver worked on (a row of the analytics database's ride_jobs_logs table).
 */
public class RideJobsLogsTable {
    private String rideId;
    private String timestamp;

    public RideJobsLogsTable(String rideId, String timestamp) {
        this.rideId = rideId;
        this.timestamp = timestamp;
    }

    public String getRideId() {
        return rideId;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
