/*
 * Shows the sewage screen: it inflates activity_sewage, binds rootLayout and placeholder, hands
 * rootLayout to the base class, and adds one HolderMap to the placeholder.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.holders.sewage.HolderMap;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.Map;

public class SewageActivity extends BaseActivity {

  @BindView(R.id.root_layout)
  public LinearLayout rootLayout;

  @BindView(R.id.placeholder)
  public PlaceHolderView placeholder;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sewage);
    // Binding must follow setContentView, or else the required view lookups fail.
    ButterKnife.bind(this, getWindow().getDecorView()) ;
    attachRootView(rootLayout) ;
    // HolderMap is given the support fragment manager to work with.
    placeholder.addView(new HolderMap(getSupportFragmentManager()));
  }
}
