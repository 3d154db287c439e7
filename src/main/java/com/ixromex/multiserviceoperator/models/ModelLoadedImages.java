package com.ixromex.multiserviceoperator.models;

/**
 * Answer of UploadLoadedItemImage: the address of the photo of the loaded goods just uploaded.
 */
public class ModelLoadedImages {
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
        private String uploaded_image;

        public String getUploaded_image() {
            return uploaded_image;
        }
    }
}
