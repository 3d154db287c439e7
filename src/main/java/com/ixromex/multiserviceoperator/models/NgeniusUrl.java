package com.ixromex.multiserviceoperator.models;

/**
 * Answer of the N-Genius order call: the hosted payment page and the order reference to poll.
 */
public class NgeniusUrl {
    public String result;
    public String message;
    public Data data;

    public static class Data {
        public String payment_url;
        public String reference;
    }
}
