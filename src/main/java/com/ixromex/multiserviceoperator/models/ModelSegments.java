/*
 * Mirrors an answer whose data object nests the segment array under arr_segment, so callers read
 * getData().getArr_segment() rather than a list at the top level. Each segment entry carries an
 * id, a name and a slug. Fields are private with getters only, and any part left unset reads null.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of GetSegmentsList called for "SEGMENT": the segments of a vehicle (or of the driver when
 * no vehicle is given).
 */
public class ModelSegments {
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
        private List<ArrSegmentBean> arr_segment;

        public List<ArrSegmentBean> getArr_segment() {
            return arr_segment;
        }

        public static class ArrSegmentBean {
            private String id;
            private String segment_name;
            private String segment_slug;

            public String getId() {
                return id;
            }

            public String getSegment_name() {
                return segment_name;
            }

            public String getSegment_slug() {
                return segment_slug;
            }
        }
    }
}
