/*
 * The app's name for a font library's context wrapper (CalligraphyContextWrapper-like; not served): a(base) wraps
 * the activity's base context. The stand-in applies no custom font, so the wrapper hands everything on to base.
 */
package o.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

public class f_2 extends ContextWrapper {

    private f_2(Context base) {
        super(base);
    }

    public static ContextWrapper a(Context base) {
        return new f_2(base);
    }
}
