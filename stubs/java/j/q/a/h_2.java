/*
 * The app's name for PlaceHolderView's SwipePlaceHolderView.FrameView (the library is not served): the frame a
 * swipe card's layout is inflated into.
 */
package j.q.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public h_2(Context context) {
        super(context);
    }
}
