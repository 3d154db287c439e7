/*
 * The app's name for PlaceHolderView's SwipeDirectionalView.SwipeDirectionalOption (the library is not served):
 * a swipe option that also knows the directions a card may leave in.
 */
package j.q.a;

public class f_2 extends i_2 {
}
