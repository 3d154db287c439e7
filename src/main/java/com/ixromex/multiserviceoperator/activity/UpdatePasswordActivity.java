/*
 * Lets a user set a new password from two masked entry fields and sends it to the UpdatePassword
 * endpoint. onCreate binds the views, adjusts paddings for the Arabic locale and wires eye icons
 * that swap masking per field. onUpdatePasswordClick runs validateFields, which recolors labels
 * and outlines, then either posts the request or shows one snackbar explaining the rejection.
 * Results come back through onApiCallListeners: progress toggles the spinner against the submit
 * button, and success swaps the form for a confirmation header and an OK button.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import app.common.text.helpers.TextBuilderHelper;
import com.androidnetworking.error.ANError;

import java.util.HashMap;

public class UpdatePasswordActivity extends BaseActivity {

    /**
     * These fields stay public because the companion binding class assigns them directly and nulls
     * them on unbind; ButterKnife.bind fills them in onCreate, so none may be read before that
     * call.
     */
    @BindView(R.id.header_text)
    public TextView headerText;
    @BindView(R.id.ll_back_signup)
    public LinearLayout llBackSignup;
    @BindView(R.id.update_password_txt)
    public TextView updatePasswordTxt;
    @BindView(R.id.update_password_edt)
    public TextInputEditText updatePasswordEdt;
    @BindView(R.id.confirm_password_txt)
    public TextView confirmPasswordTxt;
    @BindView(R.id.confirm_password_edt)
    public TextInputEditText confirmPasswordEdt;
    @BindView(R.id.spin_kit)
    public SpinKitView spinKit;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.update_password_button)
    public Button updatePasswordButton;
    /**
     * Each field has a show/hide icon pair; the click handlers in onCreate swap each pair's
     * visibility so the visible icon tracks whether that field is masked.
     */
    @BindView(R.id.passwordshow_update)
    public ImageView passwordshow_update;
    @BindView(R.id.passwordhide_update)
    public ImageView passwordhide_update;
    @BindView(R.id.passwordshow_confirmupdate)
    public ImageView passwordshow_confirmupdate;
    @BindView(R.id.passwordhide_confirmupdate)
    public ImageView passwordhide_confirmupdate;

    @BindView(R.id.password_layout)
    public LinearLayout passwordLayout;
    @BindView(R.id.confirm_password_layout)
    public LinearLayout confirmPasswordLayout;
    /**
     * Made visible by onResultOne once the update succeeds, at the same time the submit button is
     * hidden.
     */
    @BindView(R.id.ok_button)
    public Button okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Binding must follow setContentView, since the views are looked up in the inflated decor
        // view; attachRootView then receives the already bound root.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);

        // Mirror the paddings for the right-to-left Arabic layout
        if (getSessionmanager().getLocale().equals("ar")){
            // Puts 15 px of padding on the right of each text field and on the left of each icon
            // (setPadding takes left, top, right, bottom), with every other side set to zero.
            updatePasswordEdt.setPadding(0,0,15,0);
            confirmPasswordEdt.setPadding(0,0,15,0);
            passwordhide_update.setPadding(15,0,0,0);
            passwordshow_update.setPadding(15,0,0,0);
            passwordshow_confirmupdate.setPadding(15,0,0,0);
            passwordhide_confirmupdate.setPadding(15,0,0,0);
        }

        // Tapping the hide icon unmasks the field, since HideReturnsTransformationMethod shows
        // characters as typed, and the show icon takes its place so the next tap masks again.
        passwordhide_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               passwordshow_update.setVisibility(View.VISIBLE);
               passwordhide_update.setVisibility(View.GONE);
               updatePasswordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        // Reverse of the handler above: PasswordTransformationMethod masks the text again and the
        // hide icon returns.
        passwordshow_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordhide_update.setVisibility(View.VISIBLE);
                passwordshow_update.setVisibility(View.GONE);
                updatePasswordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // Same toggle pair for the confirmation field, kept separate so each field can be revealed
        // on its own.
        passwordhide_confirmupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordshow_confirmupdate.setVisibility(View.VISIBLE);
                passwordhide_confirmupdate.setVisibility(View.GONE);
                confirmPasswordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        passwordshow_confirmupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordhide_confirmupdate.setVisibility(View.VISIBLE);
                passwordshow_confirmupdate.setVisibility(View.GONE);
                confirmPasswordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    /**
     * Hides the keyboard first, then either sends the request or shows a snackbar for the first
     * rule the input breaks.
     */
    public void onUpdatePasswordClick(View v) {
        hidekeyBoard();
        Snackbar snackbar;

        // validateFields passes only when both fields hold at least 6 characters, so equality is
        // the remaining rule checked before sending.
        if (validateFields()) {
            try {
                if (updatePasswordEdt.getText().toString().equals("" + confirmPasswordEdt.getText().toString())) {

                    // The request body holds the new password, a "for" value of PHONE or EMAIL
                    // chosen by whether phone login is available, and the "value" extra of the
                    // launching intent, sent under the "phone" key in both cases.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("password", "" + confirmPasswordEdt.getText().toString());
                    map.put("for", configurationManager.isPhoneLoginAvailable() ? "PHONE" : "EMAIL");
                    // If the intent carries no extras, getExtras() returns null and the resulting
                    // exception lands in the catch below, which shows its message instead of
                    // sending.
                    map.put("phone", "" + getIntent().getExtras().getString("value"));
                    // No result comes back from this call; progress and outcome are handled
                    // through onApiCallListeners.
                    apiManager.postRequest(EndPoints.UpdatePassword, onApiCallListeners, map);

                } else {
                    snackbar = Snackbar.make(rootView, "" + getString(R.string.password_does_not_matches), Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
            } catch (Exception e) {
                snackbar = Snackbar.make(rootView, TextBuilderHelper.createBuilder("").append(e.getMessage()).toString(), Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
        }

        else {
            // Reached when validation failed; the branches are tried in order so only the first
            // failing rule is shown. For example, both fields holding the same 5 characters pass
            // the empty and match checks and stop at the minimum-length message, while 8 and 5
            // characters stop at the mismatch message.
            if (TextBuilderHelper.textLength(updatePasswordEdt) == 0 || TextBuilderHelper.textLength(confirmPasswordEdt) == 0) {
                snackbar = Snackbar.make(rootView, new StringBuilder().append("").append(getString(R.string.required_field_missing)).toString(), Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
            else if(!updatePasswordEdt.getText().toString().equals(confirmPasswordEdt.getText().toString())){
                snackbar = Snackbar.make(rootView, getResources().getString(R.string.password_not_match), Snackbar.LENGTH_SHORT);
                snackbar.show();
            } else if (TextBuilderHelper.textLength(updatePasswordEdt) < 6) {
                snackbar = Snackbar.make(rootView, getResources().getString(R.string.password_minimum_6_or_8), Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
            else if(TextBuilderHelper.textLength(updatePasswordEdt) > 6){
                snackbar = Snackbar.make(rootView, rootView.getResources().getText(R.string.pass_max_15), Snackbar.LENGTH_SHORT);

                snackbar.show();

            }else {
                snackbar = Snackbar.make(rootView, new StringBuilder().append("").append(getString(R.string.required_field_missing)).toString(), Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
        }
    }

    /**
     * Returns false if either field is empty or shorter than 6 characters, recoloring each label
     * and outline as it goes. A non-empty field is first reset to grey and the later checks
     * repaint it red, so a field fixed since the last tap loses its red outline. For a 3-character
     * password the grey reset runs, then the length check paints it red again and valid ends
     * false.
     */
    private boolean validateFields() {
        boolean valid = true;
        if (TextBuilderHelper.textLength(updatePasswordEdt) != 0) {
            updatePasswordTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
            passwordLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
        } else {
            valid = false;
        }

        if (TextBuilderHelper.textLength(confirmPasswordEdt) != 0) {
            confirmPasswordTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
            confirmPasswordLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));

        } else {
            valid = false;
        }

        if (TextBuilderHelper.textLength(updatePasswordEdt) == 0) {
            updatePasswordTxt.setTextColor(getResources().getColor(R.color.muted_red));
            passwordLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            valid = false;
        }

        if (TextBuilderHelper.textLength(updatePasswordEdt) < 6) {
            updatePasswordTxt.setTextColor(getResources().getColor(R.color.muted_red));
            passwordLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            valid = false;
        }

        if (TextBuilderHelper.textLength(confirmPasswordEdt) == 0) {
            confirmPasswordTxt.setTextColor(getResources().getColor(R.color.muted_red));
            confirmPasswordLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            valid = false;
        }

        if (TextBuilderHelper.textLength(confirmPasswordEdt) < 6) {
            confirmPasswordTxt.setTextColor(getResources().getColor(R.color.muted_red));
            confirmPasswordLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            valid = false;
        }


        return valid;
    }

    /**
     * Receives every callback for the request; the key argument is never consulted, so any request
     * sent with this listener lands in the same handlers.
     */
    public OnApiCallListeners onApiCallListeners = new OnApiCallListeners() {
        @Override
        public void onError(String key, ANError error) {
            // A failed request shows the ANError message as-is.
            Snackbar.make(rootView, TextBuilderHelper.createBuilder("").append(error.getMessage()).toString(), Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onApiParseException(String key, String exception) {
            TextBuilderHelper.showSnackbar("", exception, rootView, -1);
        }

        @Override
        public void onProgress(String key, String progress) {
            // The spinner replaces the submit button while progress matches
            // ApiListenerKeys.ON_START; any other progress value hides the spinner and restores
            // the button.
            if (TextBuilderHelper.isKeyMatch(TextBuilderHelper.createBuilder(""), ApiListenerKeys.ON_START, progress)) {
                spinKit.setVisibility(View.VISIBLE);
                updatePasswordButton.setVisibility(View.GONE);
            } else {
                spinKit.setVisibility(View.GONE);
                updatePasswordButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResultOne(String key, String value) {
            // Success replaces the form with the password_updated header and hides both fields,
            // their labels and the submit button, leaving the OK button as the way out.
            headerText.setText(TextBuilderHelper.createBuilder("").append(getString(R.string.password_updated)).toString());
            updatePasswordTxt.setVisibility(View.GONE);
            confirmPasswordTxt.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            confirmPasswordLayout.setVisibility(View.GONE);
            updatePasswordButton.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResultZero(String key, String message) {
            // A result that reports failure shows its message through
            // TextBuilderHelper.showSnackbar.
            TextBuilderHelper.showSnackbar("", message, rootView, -1);
        }
    };

    /**
     * Both handlers just finish the activity; neither sets a result for the caller.
     */
    public void okOkButtonClicked(View v) {
        finish();
    }

    public void onbackButtonCick(View view) {
        finish();
    }
}
