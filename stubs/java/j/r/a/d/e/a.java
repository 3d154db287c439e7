/*
 * Stand-in for the MyFatoorah SDK's MFInitiatePaymentRequest (named j.r.a.d.e.a in the app): amount and currency.
 */
package j.r.a.d.e;

public class a {
    public final Double a;
    public final String b;

    public a(Double invoiceAmount, String currencyIso) {
        this.a = invoiceAmount;
        this.b = currencyIso;
    }
}
