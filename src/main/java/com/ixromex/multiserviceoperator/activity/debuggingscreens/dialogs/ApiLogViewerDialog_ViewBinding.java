package com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

import g.b.a;

/**
 * Fills the eight dialog views from the inflated root and nulls them in unbind. There is no
 * one-argument constructor, so a source view must always be passed.
 */
public class ApiLogViewerDialog_ViewBinding implements Unbinder {
  private ApiLogViewerDialog target;

  public ApiLogViewerDialog_ViewBinding(ApiLogViewerDialog target, View source) {
    this.target = target;

    target.header = a.b(source, R.id.header, "field 'header'", TextView.class);
    target.shareWithResponseBtn = a.b(source, R.id.share_with_response_btn, "field 'shareWithResponseBtn'", TextView.class);
    target.shareBtn = a.b(source, R.id.share_btn, "field 'shareBtn'", TextView.class);
    target.closeBtn = a.b(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.url = a.b(source, R.id.url, "field 'url'", TextView.class);
    target.postingParam = a.b(source, R.id.posting_param, "field 'postingParam'", TextView.class);
    target.rvJson = a.b(source, R.id.rv_json, "field 'rvJson'", JsonRecyclerView.class);
    target.errorText = a.b(source, R.id.error_text, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    ApiLogViewerDialog target = this.target;
    // unbind works once; a second call throws, because target is already null.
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
