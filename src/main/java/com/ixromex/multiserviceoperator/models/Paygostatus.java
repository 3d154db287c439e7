package com.ixromex.multiserviceoperator.models;

/**
 * Answer of SquarePayment (status of a polled gateway transaction): data.request_status is
 * "success", "failed" or still pending.
 */
public class Paygostatus {
    public String result;
    public String message;
    public Data data;

    public static class Data {
        public String request_status;
    }
}
