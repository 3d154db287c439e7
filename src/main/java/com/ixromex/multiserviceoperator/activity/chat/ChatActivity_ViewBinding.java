/*
 * Connects ChatActivity's ten view fields to the views with matching ids and releases them again.
 * The constructor assigns each view straight into the activity's fields. The one-argument form
 * searches the window's decor view, so it must run after the content view is set. unbind() clears
 * the binder's own reference before nulling each field, so a second call throws
 * IllegalStateException.
 */
package com.ixromex.multiserviceoperator.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {

  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not of the given class; place_holder and spin_kit must be a PlaceHolderView and a
    // SpinKitView, not plain layouts.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.horizontal_progress, "field 'horizontalProgress'", ProgressBar.class);
    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'placeHolderView'", PlaceHolderView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", ImageView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", ImageView.class);
    target.rideId = Utils.findRequiredViewAsType(source, R.id.ride_id, "field 'rideId'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this every bound field of the activity is null, so code that uses them after unbind()
    // gets null.
    target.rootView = null;
    target.horizontalProgress = null;
    target.placeHolderView = null;
    target.editText = null;
    target.spinKit = null;
    target.sendButton = null;
    target.userImage = null;
    target.userName = null;
    target.callButton = null;
    target.rideId = null;
  }
}
