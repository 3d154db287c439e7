/*
 * Models the gallery answer as a result, a message and one DataBean that pairs a photo cap with a
 * list of segments, each holding the photo entries uploaded so far. Images sit one level deeper as
 * SegmentImagesBean objects, each carrying only an image string.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of the work-photo gallery call: per segment the photos uploaded so far, and how many photos a segment may
 * hold at most.
 */
public class ModelSegmentGallery {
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
         * Kept as an int, so it reads 0 when it is never set. Comparing a segment's
         * segment_images.size() against it, for example 3 photos against a limit of 5, leaves room
         * for 2 more.
         */
        private int maximum_limit;
        private List<SegmentGalleryBean> segment_gallery;

        public int getMaximum_limit() {
            return maximum_limit;
        }

        public List<SegmentGalleryBean> getSegment_gallery() {
            return segment_gallery;
        }

        public static class SegmentGalleryBean {
            private int id;
            private String segment_name;
            private List<SegmentImagesBean> segment_images;

            public int getId() {
                return id;
            }

            public String getSegment_name() {
                return segment_name;
            }

            public List<SegmentImagesBean> getSegment_images() {
                return segment_images;
            }

            public static class SegmentImagesBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
