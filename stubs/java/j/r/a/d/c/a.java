/*
 * Stand-in for the MyFatoorah SDK's MFExecutePaymentRequest (named j.r.a.d.c.a in the app): payment method id and
 * invoice amount.
 */
package j.r.a.d.c;

public class a {
    public final int a;
    public final double b;

    public a(int paymentMethodId, double invoiceValue) {
        this.a = paymentMethodId;
        this.b = invoiceValue;
    }
}
