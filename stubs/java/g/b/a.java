/*
 * The app's name for ButterKnife's butterknife.internal.Utils (the real runtime is on the class path): the view
 * look-ups of the checked-in *_ViewBinding classes, handed on to it. a = findRequiredView, b = findRequiredViewAsType.
 */
package g.b;

import android.view.View;

import butterknife.internal.Utils;

public final class a {
    private a() {
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
