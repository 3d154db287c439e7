/*
 * Binds an UploadWorkPhotoHolder to the upload_work_phoot_layout row in a plain list. bindViews
 * fills the holder's image and spin_kit fields, resolveView then loads the photo and perhaps
 * starts its one-time upload through setdataOnView, and bindClick opens the viewer from the image.
 * unbind clears the holder's fields and the binder's reference to it.
 */
package com.ixromex.multiserviceoperator.holders;

import android.view.View;
import android.widget.ImageView;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep 
public class UploadWorkPhotoHolder$ViewBinder extends l_2<UploadWorkPhotoHolder,View> {

  
  public UploadWorkPhotoHolder$ViewBinder(UploadWorkPhotoHolder resolver) {
    super(resolver, R.layout.upload_work_phoot_layout, false);
  }
  

  @Override 
  public void bindViews(final UploadWorkPhotoHolder resolver, View view) {
    
    // These assignments must come before resolveView, since setdataOnView loads into image and
    // fetchUploadImage toggles spin_kit.
    resolver.image = (ImageView)view.findViewById(R.id.image);
    resolver.spin_kit = (SpinKitView)view.findViewById(R.id.spin_kit);

    
  }
  
  @Override 
  public void resolveView(UploadWorkPhotoHolder resolver) {
    // The photo is reloaded on every resolve, while the upload runs only while tobeUpload is still
    // true.
    resolver.setdataOnView();
  }
  
  @Override 
  public void recycleView() {
    UploadWorkPhotoHolder resolver = getResolver();
    
  }
  
  @Override 
  public void bindClick(final UploadWorkPhotoHolder resolver, View view) {
    // Only taps on the image are handled; they go to onPhotoClick on the holder captured here.
    view.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        resolver.onPhotoClick();
      }
    });
  }
  
  @Override 
  public void bindLongClick(final UploadWorkPhotoHolder resolver, View view) {
  }
  
  @Override 
  public void unbind() {
    UploadWorkPhotoHolder resolver = getResolver();
    boolean isNullable = isNullable();
    // Nothing is cleared unless a holder is attached and isNullable() is true, which makes a
    // repeat unbind a no-op.
    if(resolver != null && isNullable) {
      
      resolver.image = null;
      resolver.spin_kit = null;
      resolver.context = null;
      resolver.path = null;
      resolver.segmentId = null;
      resolver.activity = null;
      resolver.apiManager = null;
setResolver(null);
          setAnimationResolver(null);
    }
    
  }
  
  @Override
  public void bindViewPosition(final UploadWorkPhotoHolder resolver,int position){
    
  }
}
