package com.ixromex.multiserviceoperator.models;

/**
 * The segment_data of a promotional push (NOTIFICATION, TERMS_AND_CONDITIONS): its picture and the page it opens.
 */
public class ModelNotificationSegmentData {

    /**
     * image : https://.../offer.png (or "NA")
     * url : https://.../offer.html
     */

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
