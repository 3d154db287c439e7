/*
 * Carries the driver's segments, each with an id, a name, an icon and the list of services
 * configured in it, beside the call's result and message. Fields are private and have no setters,
 * so they can be set only through reflection, and until then the lists read null.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * The driver's segments with the services configured in each, as shown in the main screen's
 * segment selection.
 */
public class ModelSegmentConfiguration {
    private String result;
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One segment. arr_services reads null when it is never set, so callers check it before
     * iterating.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String segment_icon;
        private List<ArrServicesBean> arr_services;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSegment_icon() {
            return segment_icon;
        }

        public List getArr_services() {
            return arr_services;
        }

        public static class ArrServicesBean {
            private String id;
            private String serviceName;

            public String getId() {
                return id;
            }

            public String getServiceName() {
                return serviceName;
            }
        }
    }
}
