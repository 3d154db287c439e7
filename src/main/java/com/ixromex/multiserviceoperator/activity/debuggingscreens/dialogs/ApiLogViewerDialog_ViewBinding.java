/*
 * Binds ApiLogViewerDialog's eight view fields to views found by id under the dialog's inflated
 * root, and sets them back to null on unbind. Only the two-argument constructor exists, so the
 * caller must supply the root view, and onCreateView passes the view it just inflated. After
 * unbind the dialog's fields are null, and calling methods on them throws NullPointerException.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

import butterknife.internal.Utils;

public class ApiLogViewerDialog_ViewBinding implements Unbinder {
  private ApiLogViewerDialog target;

  public ApiLogViewerDialog_ViewBinding(ApiLogViewerDialog target, View source) {
    this.target = target;

    // Every id must be present with the stated type under the inflated root, otherwise the lookup
    // throws inside onCreateView. The quoted description names the field in that error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.shareWithResponseBtn = Utils.findRequiredViewAsType(source, R.id.share_with_response_btn, "field 'shareWithResponseBtn'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", TextView.class);
    target.postingParam = Utils.findRequiredViewAsType(source, R.id.posting_param, "field 'postingParam'", TextView.class);
    target.rvJson = Utils.findRequiredViewAsType(source, R.id.rv_json, "field 'rvJson'", JsonRecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    ApiLogViewerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.shareWithResponseBtn = null;
    target.shareBtn = null;
    target.closeBtn = null;
    target.url = null;
    target.postingParam = null;
    target.rvJson = null;
    target.errorText = null;
  }
}
