/*
 * Binds the views of a WorkAreaSetterActivity layout to that activity's fields, and clears them
 * again later. The constructor looks up each required id in the source view, checks the view's
 * type and assigns it to the matching field. unbind drops the stored activity reference before it
 * nulls the fields, so each binding can be unbound only once.
 */
package com.ixromex.multiserviceoperator.activity.workarea;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;

public class WorkAreaSetterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private WorkAreaSetterActivity target;

  public WorkAreaSetterActivity_ViewBinding(WorkAreaSetterActivity target) {
    // With no source given, the search starts from the window's decor view, which holds the whole
    // content layout, so every id below must be in the layout already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public WorkAreaSetterActivity_ViewBinding(WorkAreaSetterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that exception.
    target.multimapView = Utils.findRequiredViewAsType(source, R.id.multimap_view, "field 'multimapView'", MultiMapView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.radiusSetterLayout = Utils.findRequiredViewAsType(source, R.id.radius_setter_layout, "field 'radiusSetterLayout'", LinearLayout.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.discrete_seek_bar, "field 'seek_bar'", SeekBar.class);
    target.radiusText = Utils.findRequiredViewAsType(source, R.id.radius_text, "field 'radiusText'", TextView.class);
    target.tittleText = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittleText'", TextView.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'addressEdt'", EditText.class);
    target.saveTextButton = Utils.findRequiredViewAsType(source, R.id.save_text_button, "field 'saveTextButton'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkAreaSetterActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still exists.
    target.multimapView = null;
    target.rootView = null;
    target.radiusSetterLayout = null;
    target.seek_bar = null;
    target.radiusText = null;
    target.tittleText = null;
    target.addressEdt = null;
    target.saveTextButton = null;
  }
}
