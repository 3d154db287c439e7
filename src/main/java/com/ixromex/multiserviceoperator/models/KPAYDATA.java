package com.ixromex.multiserviceoperator.models;

/**
 * Answer of MakePaymentOnline for KPAY: a card payment page (url, redirect_url) or a mobile-money transaction to poll.
 */
public class KPAYDATA {
    public String result;
    public String message;
    public Data data;

    public static class Data {
        public String url;
        public String redirect_url;
        public String transaction_id;
    }
}
