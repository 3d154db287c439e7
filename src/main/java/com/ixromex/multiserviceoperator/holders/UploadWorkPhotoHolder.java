/*
 * Shows one work photo in a list row and, when built with tobeUpload true, uploads it once. After
 * a binder fills image and spin_kit, setdataOnView loads path into image with Glide. When the flag
 * is set, it also encodes the file to Base64 on the io scheduler and passes the text to
 * fetchUploadImage. That method posts the image with segmentId to EndPoints.UploadWorkPhoto
 * through apiManager and shows spin_kit while the request runs. Tapping the image calls
 * onPhotoClick, which opens WorkPhotoViewerActivity with path and a shared-element transition from
 * image.
 */
package com.ixromex.multiserviceoperator.holders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotoViewerActivity;
import com.ixromex.multiserviceoperator.common.AppUitls;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.annotations.Layout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import java.util.HashMap;


@Layout(R.layout.upload_work_phoot_layout)
public class UploadWorkPhotoHolder
{

    /**
     * Public so the binder classes can assign them in bindViews and null them in unbind; they stay
     * null until a binder has run.
     */
    public ImageView image;
    public SpinKitView spin_kit;


    public Context context;
    public String path;
    public String segmentId;
    /**
     * Read and reset by setdataOnView, so at most one upload is started per holder.
     */
    public boolean tobeUpload;
    public Activity activity;
    public ApiManager apiManager;


    public UploadWorkPhotoHolder(Context context, Activity activity, String segmentId, String path, boolean tobeUpload, ApiManager apiManager)
    {
        this.context = context;
        this.path = path;
        this.activity = activity;
        this.tobeUpload = tobeUpload;
        this.segmentId = segmentId;
        this.apiManager = apiManager;
    }

    public void onPhotoClick()
    {
        Intent intent = new Intent(context, WorkPhotoViewerActivity.class);
        intent.putExtra("PHOTO_LINK","" + path);
        // shared-element transition using the image's transition name
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, image, ViewCompat.getTransitionName(image));
        // context starts the activity, but the transition needs activity and image as well; all
        // three must be set, and an unbind nulls them.
        context.startActivity(intent, options.toBundle());
    }


    public void setdataOnView()
    {
        try
        {
            // Runs on every bind, so the image reloads each time, even after the upload flag has
            // been cleared.
            Glide.with(context).load(""+path).into(image);


            // A call with tobeUpload set starts an upload and then clears the flag, so a rebind
            // does not upload again. The Base64 encoding runs on the io scheduler, and its
            // exceptions reach onError and show as a toast.
            if (tobeUpload)
            {
                // encode the photo, then upload it once delivered on the main thread
                rx.Observable.fromCallable(() -> AppUitls.getBase64mage(context, path))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(x.g.b.a.a())
                        .subscribe(new rx.Observer<String>() {
                            @Override
                            public void onCompleted(){ }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(String v) {

                                Log.e("- - - - - - -- - ","onNext: ");
                                try {
                                    // The Base64 text from AppUitls.getBase64mage becomes the
                                    // request body; an exception thrown while starting the request
                                    // is only logged, never shown.
                                    fetchUploadImage(v);

                                } catch (Exception ee) {
                                    Log.e("******* ", "Exceptions: " + ee.getMessage());
                                }
                            }
                        });
                // The flag is cleared right after subscribing, not when the upload ends, so a
                // failed encode or request is not retried by a later bind.
                tobeUpload = false;

            }
        } catch (Exception e)
        {
            // Catches synchronous failures from the Glide call or the subscription; if the throw
            // came before the flag was cleared, tobeUpload stays true and the next bind tries
            // again.
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }




    private void fetchUploadImage(String base64Image)
    {

        HashMap<String ,String > params=new HashMap<>();
        // The Base64 text is always labelled PNG, whatever the file's real format; for example,
        // encoded text abc is sent as data:image/png;base64,abc.
        params.put("image","data:image/png;base64,"+base64Image);
        params.put("segment_id",""+segmentId);

        // Every outcome callback only hides spin_kit, so the spinner shows from onProgress until
        // the first result, error or parse failure, and the user is never told whether the upload
        // succeeded.
        apiManager.postRequest(EndPoints.UploadWorkPhoto, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String message) {
                spin_kit.setVisibility(android.view.View.VISIBLE);

            }

            @Override
            public void onResultOne(String tag, String res) {
                spin_kit.setVisibility(android.view.View.GONE);
            }

            @Override
            public void onResultZero(String tag, String res) {
                spin_kit.setVisibility(android.view.View.GONE);
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                spin_kit.setVisibility(android.view.View.GONE);
            }

            @Override
            public void onApiParseException(String tag, String res) {

                spin_kit.setVisibility(android.view.View.GONE);

            }
        },params);







    }




}
