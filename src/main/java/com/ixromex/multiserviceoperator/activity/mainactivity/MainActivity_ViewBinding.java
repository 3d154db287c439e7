/*
 * Fills seven MainActivity view fields by resource id, either from a given source view or, with
 * the one-argument constructor, from the window's decor view. Each lookup requires the view to
 * exist with the stated type. unbind clears the target reference first, then sets every field back
 * to null, so a second call throws an IllegalStateException. Field names such as mainSceenMenuView
 * and doc_expire_view must match the activity's fields exactly.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.DocExpireView;
import com.ixromex.multiserviceoperator.customviews.GoToHomeButton;
import com.ixromex.multiserviceoperator.customviews.WorkAreaSetterButton;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.MainScreenActionbar;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;
import com.github.clans.fab.FloatingActionMenu;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the whole window's content, so all seven ids are searched from the top
    // of the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainSceenMenuView = Utils.findRequiredViewAsType(source, R.id.main_sceen_menu_view, "field 'mainSceenMenuView'", MainScreenActionbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", CoordinatorLayout.class);
    target.multimapView = Utils.findRequiredViewAsType(source, R.id.multimapView, "field 'multimapView'", MultiMapView.class);
    target.goToHomeButton = Utils.findRequiredViewAsType(source, R.id.go_to_home_button, "field 'goToHomeButton'", GoToHomeButton.class);
    target.doc_expire_view = Utils.findRequiredViewAsType(source, R.id.doc_expire_view, "field 'doc_expire_view'", DocExpireView.class);
    target.radius_setter = Utils.findRequiredViewAsType(source, R.id.radius_setter, "field 'radius_setter'", WorkAreaSetterButton.class);
    target.floating_menu = Utils.findRequiredViewAsType(source, R.id.floating_menu, "field 'floating_menu'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainSceenMenuView = null;
    target.rootView = null;
    target.multimapView = null;
    target.goToHomeButton = null;
    target.doc_expire_view = null;
    target.radius_setter = null;
    target.floating_menu = null;
  }
}
