/*
 * Binds an UploadWorkPhotoHolder to upload_work_phoot_layout for an expandable row. bindViews
 * fills the holder's image and spin_kit fields, resolveView runs setdataOnView, and bindClick
 * routes image taps to onPhotoClick. bindToggle makes a tap anywhere on the parent view switch
 * between expand() and collapse(). Unlike the other binders, unbind here is empty, so the holder
 * keeps its views, context and activity.
 */
package com.ixromex.multiserviceoperator.holders;

import android.view.View;
import android.widget.ImageView;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep 
public class UploadWorkPhotoHolder$ExpandableViewBinder extends b<UploadWorkPhotoHolder,View> {

  
  public UploadWorkPhotoHolder$ExpandableViewBinder(UploadWorkPhotoHolder resolver) {
    super(resolver, R.layout.upload_work_phoot_layout, false, false, false);
  }
  

  @Override
  public void bindViews(final UploadWorkPhotoHolder resolver, View view) {
    
    resolver.image = (ImageView)view.findViewById(R.id.image);
    resolver.spin_kit = (SpinKitView)view.findViewById(R.id.spin_kit);

    
  }
  
  @Override 
  public void resolveView(UploadWorkPhotoHolder resolver) {
    // Each resolve reloads the photo; the one-time upload runs only while the holder's tobeUpload
    // flag is still true.
    resolver.setdataOnView();
  }
  
  @Override 
  public void recycleView() {
    UploadWorkPhotoHolder resolver = getResolver();
    
  }
  
  @Override 
  public void bindClick(final UploadWorkPhotoHolder resolver, View view) {
    // Only the image view opens the viewer; the parent view's own listener, set in bindToggle,
    // handles expansion.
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
  @Deprecated 
  public void unbind() {
    
  }
  
  /**
   * The expand and collapse hooks add no behaviour; the state change itself comes from expand()
   * and collapse() in bindToggle.
   */
  @Override 
  public void bindExpand(UploadWorkPhotoHolder resolver) {
    
  }
  
  @Override 
  public void bindCollapse(UploadWorkPhotoHolder resolver) {
    
  }
  
  @Override 
  public void bindToggle(final UploadWorkPhotoHolder resolver, View parentView) {
    parentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The current state is read on each tap, so taps alternate: a collapsed row expands and an
        // expanded row collapses.
        if (isExpanded()) {
          collapse();
        } else {
          expand();
        }
      }
    });
  }
  
  @Override 
  @Deprecated 
  public void bindAnimation(int height, int duration, View parentView) {
    
  }
  
  @Override 
  public void bindViewPosition(final UploadWorkPhotoHolder resolver, int parentPosition) {
    
  }
  
  @Override 
  public void bindChildPosition(int parentPosition) {
    
  }
  
  @Override 
  public void bindParentPosition(int parentPosition) {
    
  }
}
