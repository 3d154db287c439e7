/*
 * The app's name for PlaceHolderView's SwipeDirection (the library is not served): where a card is swiped.
 */
package j.q.a;

public enum e_2 {
    LEFT, RIGHT, TOP, BOTTOM, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
}
