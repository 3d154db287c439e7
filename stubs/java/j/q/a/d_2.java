/*
 * The app's name for PlaceHolderView's SwipeDecor (the library is not served): the look of a swipe deck.
 */
package j.q.a;

public class d_2 {
}
