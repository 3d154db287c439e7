/*
 * Binds an UploadWorkPhotoHolder to the upload_work_phoot_layout row. bindViews puts the row's
 * image and spin_kit views into the holder's public fields. resolveView then calls setdataOnView
 * to load the photo and, if the holder is flagged for it, start an upload. bindClick sends taps on
 * the image to onPhotoClick. Because resolveView and the click handler both use the image field,
 * bindViews has to fill it first. unbind drops the holder's references, and every swipe and
 * direction callback is left empty.
 */
package com.ixromex.multiserviceoperator.holders;

import android.view.View;
import android.widget.ImageView;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep 
public class UploadWorkPhotoHolder$DirectionalViewBinder extends g_2<UploadWorkPhotoHolder,h_2,f_2,d_2> {

  
  public UploadWorkPhotoHolder$DirectionalViewBinder(UploadWorkPhotoHolder resolver) {
    super(resolver, R.layout.upload_work_phoot_layout, false);
  }
  

  @Override 
  public void bindViews(final UploadWorkPhotoHolder resolver, h_2 view) {
    
    // The views are written straight into the holder's fields so that its own methods can reach
    // them; a layout without these ids leaves the fields null.
    resolver.image = (ImageView)view.findViewById(R.id.image);
    resolver.spin_kit = (SpinKitView)view.findViewById(R.id.spin_kit);

    
  }
  
  @Override 
  public void resolveView(UploadWorkPhotoHolder resolver) {
    // Each resolve reloads the image, but the upload starts only while the holder's tobeUpload
    // flag is still set, and setdataOnView clears that flag after starting it.
    resolver.setdataOnView();
  }
  
  @Override 
  public void recycleView() {
    UploadWorkPhotoHolder resolver = getResolver();
    
  }
  
  @Override 
  public void bindClick(final UploadWorkPhotoHolder resolver,
      h_2 view) {
    // Only the image view gets a listener; a tap opens WorkPhotoViewerActivity through
    // onPhotoClick, which also uses this image as the shared transition element.
    view.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        resolver.onPhotoClick();
      }
    });
  }
  
  @Override 
  public void bindLongClick(final UploadWorkPhotoHolder resolver,
      h_2 view) {
  }
  
  @Override 
  public void unbind() {
    UploadWorkPhotoHolder resolver = getResolver();
    boolean isNullable = isNullable();
    // Fields are cleared only when a holder is still attached and isNullable() is true, so a
    // second unbind after setResolver(null) does nothing.
    if(resolver != null && isNullable) {
      
      resolver.image = null;
      resolver.spin_kit = null;
      resolver.context = null;
      resolver.path = null;
      resolver.segmentId = null;
      resolver.activity = null;
      resolver.apiManager = null;
// The binder's own references are released last, after the holder's fields have been cleared
// through it.
setResolver(null);
          setAnimationResolver(null);
    }
    
  }
  
  /**
   * From here down every swipe, direction, touch and position hook is empty, so swiping this row
   * never changes the holder.
   */
  @Override 
  public void bindSwipeInDirectional(e_2 swipeIndirectional) {
    
  }
  
  @Override 
  public void bindSwipeOutDirectional(e_2 swipeOutDirectional) {
    
  }
  
  @Override 
  public void bindSwipeView(h_2 view) {
    
  }
  
  @Override 
  public void bindSwipeIn(UploadWorkPhotoHolder resolver) {
    
  }
  
  @Override 
  public void bindSwipeOut(UploadWorkPhotoHolder resolver) {
    
  }
  
  @Override 
  public void bindSwipeInState() {
    
  }
  
  @Override 
  public void bindSwipeOutState() {
    
  }
  
  @Override 
  public void bindSwipeCancelState() {
    
  }
  
  @Override 
  public void bindSwipingDirection(e_2 swipingDirection) {
    
  }
  
  @Override
  public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent){
    
  }
  
  @Override
  public void bindViewPosition(final UploadWorkPhotoHolder resolver,int position){
    
  }
  
  @Override
  public void bindSwipeHead(final UploadWorkPhotoHolder resolver){
    
  }
}
