/*
 * Wraps only a list of segments, each with an id, a display name, a slug and an icon string.
 * Unlike ModelSegments it carries no result or message, and the segments sit directly under data
 * rather than in a nested array.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of GetSegmentsList: the segments this driver works in.
 */
public class ModelSegmentList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String segment_name;
        private String segment_slug;
        private String icon;

        public String getId() {
            return id;
        }

        public String getSegment_name() {
            return segment_name;
        }

        public String getSegment_slug() {
            return segment_slug;
        }

        public String getIcon() {
            return icon;
        }
    }
}
