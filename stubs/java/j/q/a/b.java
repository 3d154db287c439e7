/*
 * The app's name for PlaceHolderView's ExpandableViewBinder (the library is not served): a ViewBinder whose
 * row can be expanded and collapsed; bindToggle wires the toggle view, expand()/collapse() keep the state and
 * call bindExpand/bindCollapse.
 */
package j.q.a;

import android.view.View;

public class b<T, V extends View> extends l_2<T, V> {
    private boolean expanded;

    public b(T resolver, int layoutId, boolean nullable, boolean isParent, boolean isSingleTop) {
        super(resolver, layoutId, nullable);
    }

    @Override
    public void bindView(V view, int position) {
        super.bindView(view, position);
        bindToggle(getResolver(), view);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        bindExpand(getResolver());
    }

    public void collapse() {
        expanded = false;
        bindCollapse(getResolver());
    }

    public void bindToggle(T resolver, V view) {
    }

    public void bindExpand(T resolver) {
    }

    public void bindCollapse(T resolver) {
    }

    public void bindParentPosition(int position) {
    }

    public void bindChildPosition(int position) {
    }

    @Deprecated
    public void bindAnimation(int parentPosition, int childPosition, View view) {
    }
}
