/*
 * Describes the dashboard answer: a result and a message around one DataBean that holds counters
 * and flags, the online state, the active work set and the list of live orders. The work set uses
 * the login model's WorkSetBean type, so the same code can read it from either answer. The flags
 * and counters are primitives, so an absent value reads false or 0 rather than null.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of MainScreenSlider: the driver's dashboard (online state, work set, live orders).
 */
public class ModelSliderData {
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
        /**
         * Nothing in this class ties this count to driver_mode.size(), so the two values can
         * differ.
         */
        private int driver_mode_count;
        private boolean driver_area_downgrade_config;
        private boolean rides_according_to_gender;
        /** true when the driver must first register for SOS membership. */
        public boolean sos_memebership_status;
        /** 1 = online. */
        private int driver_online_offline_status;
        /**
         * Same type as the work set in the login answer, so it can be passed anywhere that one is
         * accepted.
         */
        private ModelLogin.DataBean.DriverBean.WorkSetBean work_set;
        /**
         * Live orders. The list reads null when it is never set, so check it before showing it.
         */
        private List<DriverModeBean> driver_mode;

        public int getDriver_mode_count() {
            return driver_mode_count;
        }

        public boolean isDriver_area_downgrade_config() {
            return driver_area_downgrade_config;
        }

        public boolean isRides_according_to_gender() {
            return rides_according_to_gender;
        }

        public int getDriver_online_offline_status() {
            return driver_online_offline_status;
        }

        public ModelLogin.DataBean.DriverBean.WorkSetBean getWork_set() {
            return work_set;
        }

        public List<DriverModeBean> getDriver_mode() {
            return driver_mode;
        }

        /**
         * One live order of the driver.
         */
        public static class DriverModeBean {
            private String id;
            private String segment_slug;
            private String segment_sub_group;
            private String segment_name;
            private String segment_image;
            private String status_text;
            private String user_name;
            /**
             * Both addresses are plain display text. This bean holds no coordinates.
             */
            private String pick_up_address;
            private String drop_address;

            public String getId() {
                return id;
            }

            public String getSegment_slug() {
                return segment_slug;
            }

            public String getSegment_sub_group() {
                return segment_sub_group;
            }

            public String getSegment_name() {
                return segment_name;
            }

            public String getSegment_image() {
                return segment_image;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPick_up_address() {
                return pick_up_address;
            }

            public String getDrop_address() {
                return drop_address;
            }
        }
    }
}
