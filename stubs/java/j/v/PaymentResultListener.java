/*
 * Stand-in for the Razorpay Checkout SDK's PaymentResultListener (com.razorpay.PaymentResultListener, named
 * j.v.PaymentResultListener in the app): the activity that opened the checkout hears the outcome here.
 */
package j.v;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
