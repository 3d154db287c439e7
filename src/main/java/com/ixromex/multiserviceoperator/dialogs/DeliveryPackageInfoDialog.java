/*
 * Shows one delivery package as a bottom dialog: its item list, its own images, and the images
 * uploaded for the booking, with a way to add a new one by camera. onCreateView binds the views,
 * writes the item text and builds both thumbnail rows through addImages; tapping any thumbnail
 * opens showImagePreview. Tapping the upload text starts the camera with request code 444.
 * onActivityResult turns the returned bitmap into Base64 PNG, and fetchUploadImage posts it with
 * bookingId. On success the second row and product_loaded_images are replaced by the one returned
 * URL, and onDismiss hands that same list object to the listener.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelLoadedImages;
import com.ixromex.multiserviceoperator.models.ModelTaxiRideInfo;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

public class DeliveryPackageInfoDialog extends BaseBottomDialouge {
  /**
   * Stays null when the no-argument constructor is used, which is why onDismiss checks it.
   */
  private DeliveryPackageInfoDialog.onDismissListener onDismissListener;
  @BindView(R.id.root_view)
  public LinearLayout rootView;
  @BindView(R.id.ok_button)
  public Button okButton;
  @BindView(R.id.image_container)
  public LinearLayout imageContainer;
  @BindView(R.id.image_container_second)
  public LinearLayout imageContainerSecond;
  @BindView(R.id.uploading_layout)
  public LinearLayout uploadingLayout;
  @BindView(R.id.package_info_text)
  public TextView packageInfoText;
  @BindView(R.id.upload_pics)
  public TextView uploadPics;
  @BindView(R.id.uploaded_by_you_text)
  public TextView uploadedByYouText;
  @BindView(R.id.uploader_image)
  public ImageView uploaderImage;

  /**
   * Source of both the first thumbnail row (getImages) and the item text (getItems); null means
   * the dialog was re-created without its data.
   */
  public ModelTaxiRideInfo.DataBean.PackagesBean mData;
  public String bookingId = "";

  /**
   * The caller's list, held by reference, so the clear and add after an upload change the caller's
   * object too; addImages calls size() on it, so it must not be null.
   */
  public List<String> product_loaded_images;

  public DeliveryPackageInfoDialog() {
  }

  public DeliveryPackageInfoDialog(ModelTaxiRideInfo.DataBean.PackagesBean mData, List<String> product_loaded_images, String bookingId, DeliveryPackageInfoDialog.onDismissListener onDismissListener) {
    this.mData = mData;
    this.bookingId = bookingId;
    this.product_loaded_images = product_loaded_images;
    this.onDismissListener = onDismissListener;
  }

  /**
   * Only forwards to the four-argument constructor.
   */
  public static DeliveryPackageInfoDialog getInstance(ModelTaxiRideInfo.DataBean.PackagesBean mData, List<String> product_loaded_images, String bookingId, DeliveryPackageInfoDialog.onDismissListener onDismissListener) {
    return new DeliveryPackageInfoDialog(mData, product_loaded_images, bookingId, onDismissListener);
  }

  /**
   * Both containers are emptied before filling, so a second call rebuilds the rows instead of
   * appending duplicates; each thumbnail is 300 by 300 raw pixels.
   */
  private void addImages() {
    imageContainer.removeAllViews();
    for (int i = 0; i < mData.getImages().size(); i++) {
      // Effectively final copy of the index, needed because the click lambda captures it.
      final int position = i;

      // dynamically create the imageview

      RoundedImageView imageView = new RoundedImageView(getActivity());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
      params.setMargins(5, 10, 20, 20);
      imageView.setLayoutParams(params);
      imageView.setCornerRadius(10);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

      imageView.setTransitionName("photo_transition");
      // load image into imageview
      Glide.with(getActivity()).load("" + mData.getImages().get(i)).into(imageView);
      imageView.setOnClickListener(v -> showImagePreview("" + mData.getImages().get(position)));
      // add imageview as children of its parent
      imageContainer.addView(imageView);
    }

    // Logs the uploaded-image list as JSON at error level.
    Log.e("**********", MainApplication.getgson().toJson(product_loaded_images));
    // The label is only ever made visible here, when at least one uploaded image exists.
    if (product_loaded_images.size() > 0) {
      uploadedByYouText.setVisibility(View.VISIBLE);
    }

    imageContainerSecond.removeAllViews();
    for (int i = 0; i < product_loaded_images.size(); i++) {
      final int position = i;

      // dynamically create the imageview

      RoundedImageView imageView = new RoundedImageView(getActivity());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
      params.setMargins(5, 10, 20, 20);
      imageView.setLayoutParams(params);
      imageView.setCornerRadius(10);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

      imageView.setTransitionName("photo_transition");
      // load image into imageview
      Glide.with(getActivity()).load("" + product_loaded_images.get(i)).into(imageView);
      imageView.setOnClickListener(v -> showImagePreview("" + product_loaded_images.get(position)));
      // add imageview as children of its parent
      imageContainerSecond.addView(imageView);
    }
  }

  // shows the tapped image full screen
  private void showImagePreview(String imageUrl) {
    // Full-screen black theme with no title bar; tapping the image dismisses it.
    Dialog previewDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    ImageView previewImage = new ImageView(getActivity());
    previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    Glide.with(getActivity()).load(imageUrl).into(previewImage);
    previewImage.setOnClickListener(v -> previewDialog.dismiss());
    previewDialog.setContentView(previewImage);
    previewDialog.show();
  }

  private void openDocumentUploader() {
    // The camera is launched only when the permission check returns true.
    if (permissionManager.isCameraPermission(true, getActivity())) {
      Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      try {
        // 444 must match the request code tested in onActivityResult; if no app handles the
        // capture intent, the exception message is shown as a toast.
        startActivityForResult(cameraIntent, 444);
      } catch (ActivityNotFoundException e) {

        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
      }
    }

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled capture, another request code or a null intent skips the upload, but super is
    // still called for every result.
    if (requestCode == 444 && resultCode == Activity.RESULT_OK && data != null) {
      // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small thumbnail bitmap in the
      // "data" extra.
      Bitmap photo = (Bitmap) data.getExtras().get("data");
      ByteArrayOutputStream stream = new ByteArrayOutputStream();

      // PNG is lossless, so the quality value 100 has no effect.
      photo.compress(Bitmap.CompressFormat.PNG, 100, stream);

      byte[] byteArray = stream.toByteArray();
      try {
        // Base64.DEFAULT inserts line breaks into the encoded text; the same flag is used to
        // decode it in fetchUploadImage.
        fetchUploadImage("" + Base64.encodeToString(byteArray, Base64.DEFAULT));
      } catch (Exception e) {

        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
      }

    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Shows the captured image in uploaderImage before the request is sent, then posts it with the
   * booking id.
   */
  private void fetchUploadImage(String image) {

    Glide.with(getActivity()).load(Base64.decode(image, Base64.DEFAULT)).into(uploaderImage);
    HashMap<String, String> params = new HashMap<>();

    // The prefix turns the raw Base64 into a PNG data URI.
    params.put("image", "data:image/png;base64," + image);
    params.put("booking_id", "" + bookingId);

    getApiManager().postRequest(EndPoints.UploadLoadedItemImage, new OnApiCallListeners() {
      @Override
      public void onResultOne(String apiName, String response) {

        // On success the whole second row is replaced by a single thumbnail, so after an upload
        // the row holds exactly one image.
        ModelLoadedImages modelLoadedImages = MainApplication.getgson().fromJson(response, ModelLoadedImages.class);
        imageContainerSecond.removeAllViews();
        // dynamically create the imageview
          RoundedImageView imageView = new RoundedImageView(getActivity());
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
          params.setMargins(5, 10, 20, 20);
          imageView.setLayoutParams(params);
          imageView.setCornerRadius(10);
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

          imageView.setTransitionName("photo_transition");
        // load image into imageview
          Glide.with(getActivity()).load("" + modelLoadedImages.getData().getUploaded_image()).into(imageView);
          imageView.setOnClickListener(v -> showImagePreview("" + modelLoadedImages.getData().getUploaded_image()));
        // add imageview as children of its parent
          imageContainerSecond.addView(imageView);

        // The list is emptied and refilled in place, so it ends with exactly one URL, the latest
        // upload.
        product_loaded_images.clear();

        product_loaded_images.add("" + modelLoadedImages.getData().getUploaded_image());
      }

      @Override
      public void onResultZero(String apiName, String response) {
        Toast.makeText(getActivity(), "" + response, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onProgress(String apiName, String progressState) {
        // ON_START shows the label and the uploading indicator; every other state hides the
        // indicator.
        if (progressState.equals(ApiListenerKeys.ON_START)) {
          uploadedByYouText.setVisibility(View.VISIBLE);
          uploadingLayout.setVisibility(View.VISIBLE);
        } else {
          uploadingLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void onError(String apiName, com.androidnetworking.error.ANError errorInfo) {
        Toast.makeText(getActivity(), "Error occurred, Please check your internet connection.", Toast.LENGTH_SHORT).show();

      }

      @Override
      public void onApiParseException(String apiName, String exceptionMessage) {
        Toast.makeText(getActivity(), "" + exceptionMessage, Toast.LENGTH_SHORT).show();


      }
    }, params);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.package_info_dialog, container, false);
    // Binding must precede every use of the view fields below.
    ButterKnife.bind(this, view);
    // Re-created by the framework without its package, booking and listener.
    if (mData == null) {
      // Dismisses early, skipping the setup below, because it needs mData.
      dismiss();
      return view;
    }
    attachRootView(rootView);
    uploadPics.setBackground(StatusUtil.getRoundCornerBackground("FFFFFF"));
    addImages();
    okButton.setOnClickListener(v -> dismiss());
    String text = "";
    // Joins items as "quantity x unit name" with a newline between items but none after the last;
    // for example, items of 2 kg Rice and 1 pcs Bag give "2x kg Rice\n1x pcs Bag", and no items
    // give an empty text.
    for (int i = 0; i < mData.getItems().size(); i++) {
      text = text + "" + (i == mData.getItems().size() - 1 ? mData.getItems().get(i).getQuantity() + "x " + mData.getItems().get(i).getWeight_unit() + " " + mData.getItems().get(i).getProduct_name() : mData.getItems().get(i).getQuantity() + "x " + mData.getItems().get(i).getWeight_unit() + " " + mData.getItems().get(i).getProduct_name() + "\n");
    }
    packageInfoText.setText("" + text);
    uploadPics.setOnClickListener(view1 -> openDocumentUploader());
    // Back press and outside taps do not close it; only the OK button dismisses.
    setCancelable(false);
    return view;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // The listener, null only in a re-created dialog, receives the list as changed by any upload in
    // this dialog.
    if (onDismissListener != null) {
      onDismissListener.onDismiss(product_loaded_images);
    }
  }

  /**
   * Receives the uploaded-image list when the dialog is dismissed.
   */
  public interface onDismissListener {
    void onDismiss(List<String> loaded_images);
  }
}
