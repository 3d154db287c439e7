/*
 * Plain holder for the GetWorkConfig answer, nested as data, then online_config (one entry per
 * vehicle), then arr_segment, then arr_service. Each level keeps its own selected flag, so the
 * current configuration is read by walking down from the selected vehicle to the selected services
 * of each of its segments. There are only getters and no setters, so the tree is read-only once it
 * has been deserialized.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of GetWorkConfig: the driver's vehicles, each with the segments it may work in and their
 * services, flagged where already chosen.
 */
public class ModelWorkConfiguration {
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OnlineConfigBean> online_config;

        public List<OnlineConfigBean> getOnline_config() {
            return online_config;
        }

        /**
         * One vehicle of the driver.
         */
        public static class OnlineConfigBean {
            /**
             * The id of this vehicle; it is the value a chosen configuration refers to, unlike
             * vehicle_type, which names the kind of vehicle.
             */
            private String driver_vehicle_id;
            private String vehicle_type;
            private String vehicle_model;
            private String vehicle_number;
            /** The vehicle of the current work configuration. */
            private boolean selected;
            /**
             * The segments this vehicle may work in; each one carries its own list of services.
             */
            private List<ArrSegmentBean> arr_segment;

            public String getDriver_vehicle_id() {
                return driver_vehicle_id;
            }

            public String getVehicle_type() {
                return vehicle_type;
            }

            public String getVehicle_model() {
                return vehicle_model;
            }

            public String getVehicle_number() {
                return vehicle_number;
            }

            public boolean isSelected() {
                return selected;
            }

            public List<ArrSegmentBean> getArr_segment() {
                return arr_segment;
            }

            public static class ArrSegmentBean {
                /**
                 * Unlike the vehicle fields, this is an int, so comparing it with string ids needs
                 * a conversion.
                 */
                private int segment_id;
                private String name;
                private String icon;
                private List<ArrServiceBean> arr_service;

                public int getSegment_id() {
                    return segment_id;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public List<ArrServiceBean> getArr_service() {
                    return arr_service;
                }

                /**
                 * One service within a segment; the screen combines selected and uncheck_enable to
                 * decide whether it shows as ticked and whether the driver may toggle it.
                 */
                public static class ArrServiceBean {
                    /**
                     * A numeric id, unique only as far as the answer makes it so; it is the value
                     * sent back when services are chosen.
                     */
                    private int id;
                    private String serviceName;
                    /** Already part of the work configuration. */
                    private boolean selected;
                    /** false: the driver may not change this service. */
                    private boolean uncheck_enable;

                    public int getId() {
                        return id;
                    }

                    public String getServiceName() {
                        return serviceName;
                    }

                    public boolean isSelected() {
                        return selected;
                    }

                    public boolean isUncheck_enable() {
                        return uncheck_enable;
                    }
                }
            }
        }
    }
}
