package com.ixromex.multiserviceoperator.models;

/**
 * Answer of DirectionApi: the route between two points as an encoded polyline.
 */
public class ModelDirection {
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
        private String poly_point;

        public String getPoly_point() {
            return poly_point;
        }
    }
}
