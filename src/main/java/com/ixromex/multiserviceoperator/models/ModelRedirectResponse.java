package com.ixromex.multiserviceoperator.models;

/**
 * Answer of a gateway's redirect call: the page the payment continues on.
 */
public class ModelRedirectResponse {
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
        private String webview_url;

        public String getWebview_url() {
            return webview_url;
        }
    }
}
