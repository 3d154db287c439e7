package com.ixromex.multiserviceoperator.common;

/**
 * Event with the distance driven on the current ride (km) and the time stood still (seconds), posted on
 * EventBus for the tracking screen.
 */
public class DistanceClass {
    public final Double distance;
    public final long time;

    public DistanceClass(Double distance, long time) {
        this.distance = distance;
        this.time = time;
    }
}
