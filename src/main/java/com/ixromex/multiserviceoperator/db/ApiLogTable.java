package com.ixromex.multiserviceoperator.db;

/**
 * One logged API call (a row of the analytics database's api_logs table).
 */
public class ApiLogTable {
    private String apiname;
    private String url;
    private String postingparams;
    private String response;
    private String tmestamp;

    public ApiLogTable(String apiname, String url, String postingparams, String response, String tmestamp) {
        this.apiname = apiname;
        this.url = url;
        this.postingparams = postingparams;
        this.response = response;
        this.tmestamp = tmestamp;
    }

    public String getApiname() {
        return apiname;
    }

    public String getUrl() {
        return url;
    }

    public String getPostingparams() {
        return postingparams;
    }

    public String getResponse() {
        return response;
    }

    /** Milliseconds since the epoch, as text. */
    public String getTmestamp() {
        return tmestamp;
    }
}
