package com.ixromex.multiserviceoperator.models;

/**
 * Answer of OTP: the code sent to the phone or e-mail, and whether the app may fill it in itself.
 */
public class ModelOTPVerifier {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String otp;
        private boolean auto_fill;

        public String getOtp() {
            return otp;
        }

        public boolean isAuto_fill() {
            return auto_fill;
        }
    }
}
