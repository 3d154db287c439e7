/*
 * Collects a drawn signature plus two typed values in a bottom dialog and hands them to a callback
 * supplied by the caller. onCreateView binds the views, styles them and wires four listeners: the
 * close icon, the clear icon, the pad's signing events and the save button. The pad listener keeps
 * isSignature in step with whether anything has been drawn since the last clear, and validate()
 * reads that flag together with the two text fields. Save either passes the encoded pad bitmap and
 * both strings to OnOkClick and dismisses, or shows a toast and leaves the dialog open.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.utils.ImageUtils;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.github.gcacace.signaturepad.views.SignaturePad;

import app.listeners.dialogs.SignatureClearClickListener;
import app.listeners.dialogs.SignatureInputDismissClickListener;

public class SignatureInputDialog extends BaseBottomDialouge {

  @BindView(R.id.signature_pad) public SignaturePad signaturePad;
  @BindView(R.id.root_view) public FrameLayout rootView;
  @BindView(R.id.save_button) public Button saveButton;
  @BindView(R.id.clear_btn) public ImageView clearBtn;
  @BindView(R.id.crn_edt) public EditText crnEdt;
  @BindView(R.id.receiver_phone_edt) public EditText receiverPhoneEdt;
  @BindView(R.id.close) public ImageView close;

  /**
   * True from the first stroke until the pad reports a clear, so a blank pad keeps save from
   * passing validation.
   */
  private boolean isSignature = false;

  public interface OnOkClick {
    void onClick(String encodedImageData, String crn, String receiverPhone);
  }

  /**
   * Null when the no-argument constructor was used, as Android does when it recreates a fragment;
   * save then dismisses without calling anything.
   */
  private OnOkClick onOkClick;

  public SignatureInputDialog() {
  }

  public SignatureInputDialog(SignatureInputDialog.OnOkClick onOkClick) {
    this.onOkClick = onOkClick;
  }

  public static SignatureInputDialog getInstance(OnOkClick onOkClick) {
    return new SignatureInputDialog(onOkClick);
  }

  /**
   * Each text field only has to be non-empty, so a value of just spaces passes; the signature
   * check relies on the flag rather than inspecting the bitmap.
   */
  private boolean validate() {
    if (crnEdt.getText().toString().length() == 0) return false;
    if (receiverPhoneEdt.getText().toString().length() == 0) return false;
    if (!isSignature) return false;
    return true;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.signature_input_dialog, container, false);
    // Binding must come first: every annotated field is null until this call, and the next line
    // already uses rootView.
    ButterKnife.bind(this, view);
    attachRootView(rootView);

    saveButton.setBackgroundDrawable(StatusUtil.getRoundCornerBackground("761827"));
    crnEdt.setBackground(StatusUtil.getRoundCornerBackground("FFFFFF"));
    receiverPhoneEdt.setBackground(StatusUtil.getRoundCornerBackground("FFFFFF"));

    close.setOnClickListener(new SignatureInputDismissClickListener(this));

    signaturePad.setOnSignedListener(
        new SignaturePad.OnSignedListener() {
          @Override
          public void onStartSigning() {
            // Hides the keyboard as soon as drawing starts so it does not cover the pad.
            hidekeyBoard();
            isSignature = true;
          }

          @Override
          public void onSigned() {}

          @Override
          public void onClear() {
            isSignature = false;
          }
        });

    clearBtn.setOnClickListener(new SignatureClearClickListener(SignatureInputDialog.this));

    saveButton.setOnClickListener(
        v -> {
          // Dismiss follows the callback even when no callback is set, so a valid save always
          // closes the dialog.
          if (validate()) {
            if (onOkClick != null) {
              onOkClick.onClick(
                  ImageUtils.bitmapToBase64(signaturePad.getSignatureBitmap()),
                  new StringBuilder("").append(crnEdt.getText().toString()).toString(),
                  new StringBuilder("").append(receiverPhoneEdt.getText().toString()).toString());
            }
            dismiss();

          } else {
            Toast.makeText(
                    getActivity(),
                    new StringBuilder("").append(getString(R.string.required_field_missing)).toString(),
                    Toast.LENGTH_SHORT)
                .show();
          }
        });

    return view;
  }
}
