/*
 * Carries one segment's weekly slots as data: a list of day entries, each with a status code, a
 * day title and its list of service slots. Each slot has an int id, display text and two separate
 * flags, one for selection and one for booking.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of GetTimeSlot: the week's days of one segment and their slots.
 */
public class ModelTimeSlots {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TimeSlotsBean> time_slots;

        public List<TimeSlotsBean> getTime_slots() {
            return time_slots;
        }

        public static class TimeSlotsBean {
            /**
             * The day status is an int code. It reads 0 when it is left out.
             */
            private int status;
            private String day_title;
            private List<ServiceTimeSlotBean> service_time_slot;

            public int getStatus() {
                return status;
            }

            public String getDay_title() {
                return day_title;
            }

            public List<ServiceTimeSlotBean> getService_time_slot() {
                return service_time_slot;
            }

            public static class ServiceTimeSlotBean {
                private int id;
                /**
                 * selected and booked are separate flags, so a slot can be both, either one or
                 * neither. Both read false when left out.
                 */
                private boolean selected;
                private boolean booked;
                private String slot_time_text;

                public int getId() {
                    return id;
                }

                public boolean isSelected() {
                    return selected;
                }

                public boolean isBooked() {
                    return booked;
                }

                public String getSlot_time_text() {
                    return slot_time_text;
                }
            }
        }
    }
}
