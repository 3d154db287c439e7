/*
 * The app's name for PlaceHolderView's SwipePlaceHolderView.SwipeOption (the library is not served): how a
 * swipe card may move.
 */
package j.q.a;

public class i_2 {
}
