/*
 * Collects and posts an SOS registration form. The screen prefills the phone and full name from
 * the stored session details, and the user picks gender, date of birth, hospital, insurer and
 * policy number. callSOSRegistrationApi checks the required fields, builds a form map and hands it
 * to apiManager with onApiCallListeners. Those callbacks close the screen on either server answer,
 * or offer a retry on a network error. The date picker writes the chosen date as text into
 * date_of_birth, and that text is what the request sends.
 */
package com.ixromex.multiserviceoperator.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import app.ui.callbacks.RetryCallback;
import com.androidnetworking.error.ANError;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SosRegistarationActivity extends BaseActivity {

  @BindView(R.id.back_button)
  public ImageView back_button;

  @BindView(R.id.btnContinue)
  public CardView btnContinue;

  @BindView(R.id.date_of_birth)
  public TextView date_of_birth;

  @BindView(R.id.gender_radio_group)
  public RadioGroup gender_radio_group;

  @BindView(R.id.edit_name)
  public TextView edit_name;

  @BindView(R.id.phone_number)
  public TextView phone_number;

  @BindView(R.id.female_radio_button)
  public RadioButton female_radio_button;

  @BindView(R.id.male_radio_button)
  public RadioButton male_radio_button;

  @BindView(R.id.hospital_name)
  public EditText hospital_name;

  @BindView(R.id.insurances_name)
  public EditText insurances_name;

  @BindView(R.id.insurances_policy_number)
  public EditText insurances_policy_number;


  /**
   * Created in onCreate and null until then, so callSOSRegistrationApi must not run before
   * onCreate.
   */
  public SessionManager sessionManager ;
  /**
   * Receives the same zero-padded year-month-day string written into date_of_birth each time a
   * date is chosen. It stays empty until then.
   */
  private String DOCUMENT_EXPIRY_DTAE="";
  /**
   * Set to MALE, FEMALE or empty on every send attempt, from whichever radio button is checked.
   */
  public String GENDER_TEXT="";
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sos_registaration);
    ButterKnife.bind(this, getWindow().getDecorView()) ;
    sessionManager = new SessionManager(this) ;
    // StringBuilder turns a null phone number into the text "null" rather than failing. A null at
    // any step of the getDriverDetails chain throws instead.
    phone_number.setText(new StringBuilder("").append(sessionManager.getDriverDetails().getData().getDriver().getPhone_number()).toString());
    // First and last name are joined with one space, so first name A and last name B give "A B".
    // This text is later sent as fullname.
    edit_name.setText(new StringBuilder("").append(sessionManager.getDriverDetails().getData().getDriver().getFirst_name()).append(" ").append(sessionManager.getDriverDetails().getData().getDriver().getLast_name()).toString());
    btnContinue.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Any exception thrown while validating or sending is printed and swallowed, so the screen
        // stays open with no message.
        try {
          callSOSRegistrationApi() ;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    back_button.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  public final void callSOSRegistrationApi(){
    // Gender is read at sending time. With nothing checked it stays empty and fails the check
    // below.
    if (gender_radio_group.getCheckedRadioButtonId()==R.id.male_radio_button) {
      GENDER_TEXT="MALE" ;
    }else if (gender_radio_group.getCheckedRadioButtonId()==R.id.female_radio_button) {
      GENDER_TEXT="FEMALE" ;
    }else GENDER_TEXT="" ;
    // Hospital, insurer and policy number must be non-empty and a gender must be checked. The name
    // and date of birth are not checked, so dob goes out as whatever date_of_birth currently
    // shows. Text made only of spaces passes.
    if (GENDER_TEXT.equalsIgnoreCase("")||hospital_name.getText().toString().equalsIgnoreCase("")||insurances_name.getText().toString().equalsIgnoreCase("")||insurances_policy_number.getText().toString().equalsIgnoreCase("")){
      Toast.makeText(this, "Required Field is missing", Toast.LENGTH_SHORT).show();
      return;
    }
    HashMap<String, String> hashMap = new HashMap<>();
    // The phone is read from the session again, not from the phone_number view, so it matches the
    // stored details even if the view's text differs.
    hashMap.put("phone", new StringBuilder("").append(sessionManager.getDriverDetails().getData().getDriver().getPhone_number()).toString());
    hashMap.put("fullname", "" + edit_name.getText().toString());
    hashMap.put("dob", "" + date_of_birth.getText().toString());
    hashMap.put("gender", new StringBuilder("").append(GENDER_TEXT).toString());
    hashMap.put("preferredHospitalText", hospital_name.getText().toString());
    hashMap.put("insurerText", "" + insurances_name.getText().toString());
    hashMap.put("insurancePolicyNumber", new StringBuilder("").append(insurances_policy_number.getText().toString()).toString());
    // The server's answer comes back through onApiCallListeners, not through this method.
    apiManager.postRequest(EndPoints.SOS_REGISTARTION, onApiCallListeners, hashMap);
  }
  /**
   * Built when the activity object is created, so it already exists for every send.
   */
  private OnApiCallListeners onApiCallListeners = new OnApiCallListeners() {
    @Override
    public void onResultOne(String tag, String response) {
      Toast.makeText(SosRegistarationActivity.this, "Registration Successful", Toast.LENGTH_SHORT).show();
      finish() ;
    }

    @Override
    public void onResultZero(String tag, String response) {
      // A non-success answer also closes the screen, so the user has to reopen it to try again.
      Toast.makeText(SosRegistarationActivity.this, "Somthing went wrong", Toast.LENGTH_SHORT).show();
      finish() ;
    }

    @Override
    public void onError(String tag, ANError apiErrorInfo) {
      // The retry path calls callSOSRegistrationApi again, which rereads and revalidates the
      // current fields rather than resending the old map.
      handleApiErroCode(apiErrorInfo, new RetryCallback() {
        @Override
        public void onRetry() {
          callSOSRegistrationApi();
        }
      });
    }

    // The progress and parse-failure callbacks do nothing, so the user sees no message for either.
    @Override
    public void onProgress(String tag, String message) {

    }

    @Override
    public void onApiParseException(String tag, String message) {

    }
  };

  public void onDatePickClick(View view) {
    // The dialog opens on today's date. Calendar.MONTH is zero-based, which matches the month the
    // picker expects.
    final Calendar c = Calendar.getInstance();
    DatePickerDialog datePickerDialog = new DatePickerDialog(this,
      new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

          // monthOfYear is zero-based, so the displayed month is monthOfYear + 1
          if (monthOfYear < 9) {

            // Both month and day get a leading zero: year 1990, monthOfYear 2 and day 5 give
            // "1990-03-05".
            if (dayOfMonth < 10) {
              date_of_birth.setText(new StringBuilder()
                .append(year).append("-0")
                .append(monthOfYear + 1).append("-0").append(dayOfMonth));
              DOCUMENT_EXPIRY_DTAE = new StringBuilder()
                .append(year).append("-0")
                .append(monthOfYear + 1).append("-0").append(dayOfMonth).toString();
            }
            else {
              // The month is padded but the day is not: monthOfYear 0 and day 15 give
              // "yyyy-01-15".
              date_of_birth.setText(new StringBuilder()
                .append(year).append("-0")
                .append(monthOfYear + 1).append("-").append(dayOfMonth));
              DOCUMENT_EXPIRY_DTAE = new StringBuilder()
                .append(year).append("-0")
                .append(monthOfYear + 1).append("-").append(dayOfMonth).toString();
            }
          } else {
            // Months 10 to 12 need no pad: monthOfYear 10 and day 3 give "yyyy-11-03".
            if (dayOfMonth < 10) {
              date_of_birth.setText(new StringBuilder()
                .append(year).append("-")
                .append(monthOfYear + 1).append("-0").append(dayOfMonth));
              DOCUMENT_EXPIRY_DTAE = new StringBuilder()
                .append(year).append("-")
                .append(monthOfYear + 1).append("-0").append(dayOfMonth).toString();
            }
            else {
              // Neither part is padded: monthOfYear 11 and day 25 give "yyyy-12-25".
              date_of_birth.setText(new StringBuilder()
                .append(year).append("-")
                .append(monthOfYear + 1).append("-").append(dayOfMonth));
              DOCUMENT_EXPIRY_DTAE = new StringBuilder()
                .append(year).append("-")
                .append(monthOfYear + 1).append("-").append(dayOfMonth).toString();
            }
          }

        }
      }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
      c.get(Calendar.DAY_OF_MONTH));
    // Nothing changes until the user confirms a date. Cancelling leaves date_of_birth as it was.
    datePickerDialog.show();
  }
}
