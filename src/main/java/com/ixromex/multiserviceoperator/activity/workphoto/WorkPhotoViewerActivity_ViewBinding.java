/*
 * Assigns the image view of a WorkPhotoViewerActivity layout to the activity's image field, and
 * nulls it again in unbind.
 */
package com.ixromex.multiserviceoperator.activity.workphoto;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class WorkPhotoViewerActivity_ViewBinding implements Unbinder {
  private WorkPhotoViewerActivity target;

  public WorkPhotoViewerActivity_ViewBinding(WorkPhotoViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkPhotoViewerActivity_ViewBinding(WorkPhotoViewerActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkPhotoViewerActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
