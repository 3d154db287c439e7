/*
 * Binds an UploadWorkPhotoHolder to upload_work_phoot_layout for a swipeable row. bindViews writes
 * the row's image and spin_kit views into the holder, resolveView calls setdataOnView to load the
 * photo and possibly start its upload, and bindClick routes image taps to onPhotoClick. Both of
 * those need the image field, so bindViews has to run first. unbind releases the holder's
 * references, and the swipe callbacks are all empty.
 */
package com.ixromex.multiserviceoperator.holders;

import android.view.View;
import android.widget.ImageView;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep 
public class UploadWorkPhotoHolder$SwipeViewBinder extends j_2<UploadWorkPhotoHolder,h_2,i_2,d_2> {

  
  public UploadWorkPhotoHolder$SwipeViewBinder(UploadWorkPhotoHolder resolver) {
    super(resolver, R.layout.upload_work_phoot_layout, false);
  }
  

  @Override 
  public void bindViews(final UploadWorkPhotoHolder resolver, h_2 view) {
    
    // A missing id leaves the field null, and setdataOnView's load and onPhotoClick's transition
    // both rely on image being set.
    resolver.image = (ImageView)view.findViewById(R.id.image);
    resolver.spin_kit = (SpinKitView)view.findViewById(R.id.spin_kit);

    
  }
  
  @Override 
  public void resolveView(UploadWorkPhotoHolder resolver) {
    // Safe to call on every rebind: the upload branch inside runs only once, because the holder
    // clears tobeUpload after starting it.
    resolver.setdataOnView();
  }
  
  @Override 
  public void recycleView() {
    UploadWorkPhotoHolder resolver = getResolver();
    
  }
  
  @Override 
  public void bindClick(final UploadWorkPhotoHolder resolver,
      h_2 view) {
    // The listener captures this holder, so each rebind replaces the image's listener with one
    // pointing at the current holder.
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
    // Clearing requires both a holder still attached and isNullable() returning true; once
    // setResolver(null) has run, a repeat call does nothing.
    if(resolver != null && isNullable) {
      
      resolver.image = null;
      resolver.spin_kit = null;
      resolver.context = null;
      resolver.path = null;
      resolver.segmentId = null;
      resolver.activity = null;
      resolver.apiManager = null;
// The binder lets go of the holder only after its fields have been cleared through it.
setResolver(null);
          setAnimationResolver(null);
    }
    
  }
  
  /**
   * The swipe and position hooks below do nothing, so swiping leaves the holder and its upload
   * untouched.
   */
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
  public void bindViewPosition(final UploadWorkPhotoHolder resolver,int position){
    
  }
  
  @Override
  public void bindSwipeHead(final UploadWorkPhotoHolder resolver){
    
  }
}
