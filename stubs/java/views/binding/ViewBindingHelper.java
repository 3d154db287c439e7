/*
 * Another name for ButterKnife's butterknife.internal.Utils (the real runtime is on the class path), used by some
 * checked-in *_ViewBinding classes: findViewAsType(source, id, who, class) is findRequiredViewAsType.
 */
package views.binding;

import android.view.View;

import butterknife.internal.Utils;

public final class ViewBindingHelper {
    private ViewBindingHelper() {
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
