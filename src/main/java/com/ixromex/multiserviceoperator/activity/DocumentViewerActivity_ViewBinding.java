/*
 * Generated-style binder that fills fifteen DocumentViewerActivity view fields from one view
 * hierarchy and later sets them all back to null. The one-argument constructor hands the
 * activity's window decor view to the two-argument one, which does every lookup. Each lookup goes
 * through ButterKnife's findRequiredViewAsType, which throws if the id is absent or the view has
 * another type. unbind works once per binder; a second call throws because the target reference is
 * already cleared.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.barteksc.pdfviewer.PDFView;

import butterknife.internal.Utils;

public class DocumentViewerActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: non-null from construction until the first unbind.
   */
  private DocumentViewerActivity target;

  public DocumentViewerActivity_ViewBinding(DocumentViewerActivity target) {
    // The decor view is the root of the whole window, so any id set by the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentViewerActivity_ViewBinding(DocumentViewerActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception raised when this id is missing or of
    // the wrong view class.
    target.llBackSignup = Utils.findRequiredViewAsType(source, R.id.ll_back_signup, "field 'llBackSignup'", LinearLayout.class);
    target.documentImage = Utils.findRequiredViewAsType(source, R.id.document_image, "field 'documentImage'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.documentNameText = Utils.findRequiredViewAsType(source, R.id.document_name_text, "field 'documentNameText'", TextView.class);
    target.documentNumberEdt = Utils.findRequiredViewAsType(source, R.id.document_number_edt, "field 'documentNumberEdt'", EditText.class);
    target.documentNumberLayout = Utils.findRequiredViewAsType(source, R.id.document_number_layout, "field 'documentNumberLayout'", LinearLayout.class);
    target.expiryDateLayout = Utils.findRequiredViewAsType(source, R.id.expiry_date_layout, "field 'expiryDateLayout'", LinearLayout.class);
    target.updateButton = Utils.findRequiredViewAsType(source, R.id.update_button, "field 'updateButton'", Button.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.doucmentNoHeadText = Utils.findRequiredViewAsType(source, R.id.doucment_no_head_text, "field 'doucmentNoHeadText'", TextView.class);
    target.expiryDateHeadText = Utils.findRequiredViewAsType(source, R.id.expiry_date_head_text, "field 'expiryDateHeadText'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentViewerActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null the fields of an
    // activity no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even if clearing stopped partway
    // a later call would still hit the guard above.
    this.target = null;

    // Nulling each field removes the activity's hold on the views, so the old hierarchy can be
    // collected.
    target.llBackSignup = null;
    target.documentImage = null;
    target.rootView = null;
    target.pdfview = null;
    target.dateText = null;
    target.backButton = null;
    target.documentNameText = null;
    target.documentNumberEdt = null;
    target.documentNumberLayout = null;
    target.expiryDateLayout = null;
    target.updateButton = null;
    target.loadingLayout = null;
    target.mainLayout = null;
    target.doucmentNoHeadText = null;
    target.expiryDateHeadText = null;
  }
}
