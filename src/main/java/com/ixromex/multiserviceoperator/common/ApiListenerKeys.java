package com.ixromex.multiserviceoperator.common;

/**
 * The state strings that ApiManager hands to OnApiCallListeners.onProgress.
 */
public class ApiListenerKeys {
    public static final String ON_START = "ON_START";
    public static final String ON_END = "ON_END";
}
