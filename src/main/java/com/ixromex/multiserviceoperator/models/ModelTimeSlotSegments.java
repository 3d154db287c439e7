/*
 * Wraps the time-slot segment answer: data holds arr_segment, a list of segments, each with an id,
 * a name, an icon and a selected flag. There is no result or message field, and values are
 * reachable only through getters.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of GetSegmentsList for time slots: each segment says whether its slots are set.
 */
public class ModelTimeSlotSegments {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ArrSegmentBean> arr_segment;

        public List<ArrSegmentBean> getArr_segment() {
            return arr_segment;
        }

        public static class ArrSegmentBean {
            private String id;
            private String segment_name;
            private String icon;
            /**
             * Primitive, so it reads false when the answer leaves it out.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getSegment_name() {
                return segment_name;
            }

            public String getIcon() {
                return icon;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}
