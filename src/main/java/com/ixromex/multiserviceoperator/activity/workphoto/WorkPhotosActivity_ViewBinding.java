/*
 * Copies the five view references that WorkPhotosActivity declares into its fields from a view
 * tree, and clears them again on unbind. findRequiredViewAsType looks up each id and checks the
 * view's type, failing with the field's name in the message when the view is missing or of another
 * type. unbind works once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.ixromex.multiserviceoperator.activity.workphoto;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class WorkPhotosActivity_ViewBinding implements Unbinder {
    private WorkPhotosActivity target;

    public WorkPhotosActivity_ViewBinding(WorkPhotosActivity target) {
        // Searches the window's decor view, the same root that onCreate passes to
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public WorkPhotosActivity_ViewBinding(WorkPhotosActivity target, View source) {
        this.target = target;
        target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        target.horizontalSelectorView = Utils.findRequiredViewAsType(source, R.id.horizontal_selector_view, "field 'horizontalSelectorView'", HorizontalSelectorView.class);
        target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    }

    
    public void unbind() {
        WorkPhotosActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that a repeated unbind is detected by the check
        // above.
        this.target = null;

        target.placeholder = null;
        target.rootView = null;
        target.horizontalSelectorView = null;
        target.spinKit = null;
        target.contentLayout = null;
    }
}
