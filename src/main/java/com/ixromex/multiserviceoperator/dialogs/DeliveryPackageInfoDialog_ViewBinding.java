/*
 * Connects the dialog's view fields to views in an inflated layout, looking each one up by id with
 * a type check, and clears them again in unbind.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class DeliveryPackageInfoDialog_ViewBinding implements Unbinder {
  private DeliveryPackageInfoDialog target;

  public DeliveryPackageInfoDialog_ViewBinding(DeliveryPackageInfoDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has the wrong type, so a
    // layout change shows up here rather than as a null field later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", LinearLayout.class);
    target.imageContainerSecond = Utils.findRequiredViewAsType(source, R.id.image_container_second, "field 'imageContainerSecond'", LinearLayout.class);
    target.uploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'uploadingLayout'", LinearLayout.class);
    target.packageInfoText = Utils.findRequiredViewAsType(source, R.id.package_info_text, "field 'packageInfoText'", TextView.class);
    target.uploadPics = Utils.findRequiredViewAsType(source, R.id.upload_pics, "field 'uploadPics'", TextView.class);
    target.uploadedByYouText = Utils.findRequiredViewAsType(source, R.id.uploaded_by_you_text, "field 'uploadedByYouText'", TextView.class);
    target.uploaderImage = Utils.findRequiredViewAsType(source, R.id.uploader_image, "field 'uploaderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliveryPackageInfoDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the bound views are no longer
    // referenced afterwards.
    this.target = null;

    target.rootView = null;
    target.okButton = null;
    target.imageContainer = null;
    target.imageContainerSecond = null;
    target.uploadingLayout = null;
    target.packageInfoText = null;
    target.uploadPics = null;
    target.uploadedByYouText = null;
    target.uploaderImage = null;
  }
}
