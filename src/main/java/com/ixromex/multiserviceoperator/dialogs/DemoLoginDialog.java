/*
 * Collects a name, last name, email and phone for a demo account, posts them with the device's
 * ANDROID_ID and the chosen segment group, and on success stores the returned login data in the
 * session and opens MainActivity. onCreateView binds the views, wires the country picker, the
 * cancel image and the submit button, then calls setWorkMode to choose a segment group id. Submit
 * runs validate and then fetchdemoLoginApi. Its callbacks lock and unlock the form through
 * setProgress and pass a success payload to saveDetailsToSession. selectedgroup_id is the state
 * shared by setWorkMode, validate and the request.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.ixromex.multiserviceoperator.models.ModelLogin;
import com.ixromex.multiserviceoperator.models.WorkArea;
import com.ixromex.multiserviceoperator.models.WorkConfig;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;

import com.androidnetworking.error.ANError;
import app.listeners.dialogs.DemoCancelClickListener;
import app.listeners.dialogs.InitListener;
import app.listeners.dialogs.SegmentSelectListener;
import j.u.q1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DemoLoginDialog extends BaseDialoge {


    @BindView(R.id.name_edt) public EditText nameEdt;
    @BindView(R.id.last_name_edt) public EditText lastnameEdt;
    @BindView(R.id.email_edt) public EditText emailEdt;
    @BindView(R.id.phone_edt) public EditText phoneEdt;
    @BindView(R.id.submit_button) public Button submitButton;
    @BindView(R.id.cancel) public ImageView cancel;
    @BindView(R.id.countryCodePicker) public CountryCodePicker countryCodePicker;
    @BindView(R.id.horizontal_selector_view) public HorizontalSelectorView horizontalSelectorView;
    @BindView(R.id.work_mode_layout) public LinearLayout workModeLayout;
    @BindView(R.id.root_view) public LinearLayout rootView;


    /**
     * "NA" means no segment group is chosen, and validate refuses to submit while it holds that
     * value. setWorkMode leaves it unchanged when the configuration lists no segments.
     */
    public String selectedgroup_id="NA";
    /**
     * Sent as the player_id parameter. It starts as "NA", so that is what is sent unless some
     * other code assigns this field before submit.
     */
    public String playerId="NA";

    /**
     * Returns a new dialog with the default field values. The caller is responsible for showing
     * it.
     */
    public static DemoLoginDialog getInstance() {
        return new DemoLoginDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        q1.v(new InitListener(this));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.demo_login_layout, container, false);
        ButterKnife.bind(this,view);

        // Back presses and taps outside cannot dismiss the dialog. Closing depends on the cancel
        // image, or on the host activity finishing after a successful login.
        setCancelable(false);

        // When the country changes, the phone length limit is reset for the new country and the
        // field is cleared. This stops a number typed under the old country's limit from staying
        // longer than the new limit.
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                setPhoneLength(countryCodePicker.getSelectedCountryNameCode());
                phoneEdt.setText("");
            }
        });

        cancel.setOnClickListener(new DemoCancelClickListener(this));

        // The request is sent only if every field is filled and a segment is chosen. Otherwise a
        // toast appears and nothing is sent.
        submitButton.setOnClickListener(v -> {

            if (validate()){

                fetchdemoLoginApi();

            }else {

                Toast.makeText(context, "Required Field missing", Toast.LENGTH_SHORT).show();

            }


        });


        // This runs after ButterKnife.bind because setWorkMode touches horizontalSelectorView.
        setWorkMode();

        return view;
    }


    /**
     * Picks the segment group from the configured list. With zero segments the selector is hidden
     * and selectedgroup_id stays "NA", so validate always fails. With one segment the selector is
     * hidden and that segment is chosen automatically. With more, the selector is shown and the
     * first segment is preselected. Example: segments with ids 4 and 7 give two items,
     * selectedgroup_id becomes "4", and position 0 is highlighted.
     */
    private void setWorkMode(){

        List<ModelConfiguration.DataBean.SegmentGroupBean> listSegphases = getConfigurationManager().getSegments();

        if (listSegphases.size()==0){
            horizontalSelectorView.setVisibility(View.GONE);
        }

        if (listSegphases.size()==1){
            horizontalSelectorView.setVisibility(View.GONE);
            selectedgroup_id=""+listSegphases.get(0).getId();
        }


        if (listSegphases.size()>1){

            horizontalSelectorView.setVisibility(View.VISIBLE);

            final ArrayList<HorizontalSelectorView.ModelSelcterItem> items=new ArrayList<>();
            for (int i=0;i<listSegphases.size();i++){
                // Each item takes the segment id and group name as strings. "33" and false are
                // passed unchanged for every item.
                items.add(new HorizontalSelectorView.ModelSelcterItem(""+listSegphases.get(i).getId(),""+listSegphases.get(i).getGroup_name(),"33",false));
            }

            selectedgroup_id=""+listSegphases.get(0).getId();

            horizontalSelectorView.setData(items, new SegmentSelectListener(this),0,false);
        }




    }




    /**
     * Builds the form parameters and posts them to the DemoLogin endpoint. Every value is built
     * with ""+..., so a null becomes the text "null" rather than a missing key.
     */
    private void fetchdemoLoginApi(){

        final HashMap<String,String> params =new HashMap<>();
        params.put("player_id",""+playerId);
        params.put("ats_id",""+j.e.a.a.a());
        // The secure ANDROID_ID setting is sent as unique_number. This needs getActivity() to
        // return an attached activity at the moment of the call.
        params.put("unique_number",""+ Settings.Secure.getString(getActivity().getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("segment_group_id",""+selectedgroup_id);
        params.put("name",""+nameEdt.getText().toString());
        params.put("last_name",""+lastnameEdt.getText().toString());
        params.put("email",""+emailEdt.getText().toString());
        params.put("phone",""+phoneEdt.getText().toString());

        getApiManager().postRequest(EndPoints.DemoLogin, new OnApiCallListeners() {
            @Override
            public void onProgress(String key, String percent) {
                // Every progress callback locks the form and hides submit. The snackbar appears
                // only for the start key.
                setProgress(true);
                if (percent.equals(ApiListenerKeys.ON_START)){
                    // LENGTH_INDEFINITE keeps this message up until another snackbar replaces it
                    // or it is dismissed.
                    Snackbar.make(rootView,""+getString(R.string.creating_demo_account),Snackbar.LENGTH_INDEFINITE).show();
                }
            }

            @Override
            public void onResultOne(String key, String data) {
                setProgress(false);

                // Any exception while parsing the response or writing the session, such as a
                // missing nested object, is shown in an indefinite snackbar. The dialog then stays
                // open with the form unlocked by the setProgress(false) above.
                try{


                    saveDetailsToSession(data);

                }catch (Exception e){
                    Snackbar.make(rootView,""+e.getMessage(),Snackbar.LENGTH_INDEFINITE).show();
                }

            }

            @Override
            public void onResultZero(String key, String message) {
                setProgress(false);

                Snackbar.make(rootView,""+message,Snackbar.LENGTH_SHORT).show();

            }

            @Override
            public void onError(String key, ANError error) {
                setProgress(false);

                Snackbar.make(rootView,""+error.h,Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onApiParseException(String key, String message) {
                setProgress(false);

                Snackbar.make(rootView,""+message,Snackbar.LENGTH_SHORT).show();

            }
        },params);

    }





    /**
     * Parses the response into ModelLogin and writes push, work-config, profile, token, radius and
     * optional address values to sessionManager. It then starts MainActivity and finishes the host
     * activity. Every session write happens before MainActivity is started.
     */
    private void saveDetailsToSession(String data){

        final ModelLogin modelLogin = MainApplication.getgson().fromJson(data,ModelLogin.class);

        sessionManager.setFriebase(modelLogin.getData().getPush_notification().isFire_base());

        // WorkConfig receives the individual work_set fields as strings. Its last argument is the
        // whole work_set object serialised back to JSON.
        sessionManager.saveWorkConfigHighlights(new WorkConfig(
        ""+modelLogin.getData().getDriver().getWork_set().getImage(),
        ""+modelLogin.getData().getDriver().getWork_set().getCountry_area_id(),
        ""+modelLogin.getData().getDriver().getWork_set().getVehicle_detail(),
        ""+modelLogin.getData().getDriver().getWork_set().getDriver_vehicle_id(),
        ""+modelLogin.getData().getDriver().getWork_set().getVehicle_type_id(),
        ""+modelLogin.getData().getDriver().getWork_set().getSegment_name(),
        ""+modelLogin.getData().getDriver().getWork_set().getService_type(),
        ""+modelLogin.getData().getDriver().getWork_set().getSlider_type(),
        ""+modelLogin.getData().getDriver().getWork_set().getSegment_slug(),
        ""+MainApplication.getgson().toJson(modelLogin.getData().getDriver().getWork_set())
        ));

        sessionManager.setDriverImage(""+modelLogin.getData().getDriver().getProfile_image());
        // The full raw response string is stored under the key "DRIVER_DETAILS".
        sessionManager.setData(data+"","DRIVER_DETAILS");
        sessionManager.setDriveronlineAble(modelLogin.getData().getDriver().isOnline_enable());
        sessionManager.setWorkConfigEnable(modelLogin.getData().getDriver().isOnline_config_status());
        sessionManager.setAccessToken(""+modelLogin.getData().getAccess_token());
        sessionManager.setHomeAddressEnable(modelLogin.getData().getDriver().isHome_address_enable());
        sessionManager.setDriverRadiusDeails(
                modelLogin.getData().getDriver().getDriver_radius().isEnable(),
                modelLogin.getData().getDriver().getDriver_radius().getMin_radius(),
                modelLogin.getData().getDriver().getDriver_radius().getMax_radius(),
                modelLogin.getData().getDriver().getDriver_radius().getDefault_radius()

        );

        // The work area is saved only when the address name is non-empty. An empty name leaves
        // whatever work area was stored before untouched.
        if (modelLogin.getData().getDriver().getDriver_address().getName().length()!=0){
            sessionManager.setWorArea(

                    new WorkArea(
                            ""+modelLogin.getData().getDriver().getDriver_address().getId(),
                            ""+modelLogin.getData().getDriver().getDriver_address().getLatitude(),
                            ""+modelLogin.getData().getDriver().getDriver_address().getLongitude(),
                            ""+modelLogin.getData().getDriver().getDriver_address().getRadius(),
                            ""+modelLogin.getData().getDriver().getDriver_address().getLocation())
            );

        }
        // Country code, driver id and country area id are passed as string extras.
        startActivity(new Intent(getActivity(), MainActivity.class)
                .putExtra("COUNTRY_CODE", ""+modelLogin.getData().getDriver().getCountry_code())
                .putExtra("DRIVER_ID",""+modelLogin.getData().getDriver().getId())
                .putExtra("COUNTRY_AREA_ID",""+modelLogin.getData().getDriver().getCountry_area_id()));

        // Finishing the host activity means back navigation from MainActivity does not return to
        // this login screen.
        getActivity().finish();

    }




    /**
     * Returns true only when selectedgroup_id is not "NA" and all four text fields are non-empty.
     * A field holding only spaces passes, because only the length is checked.
     */
    private boolean validate(){

        return !selectedgroup_id.equals("NA") && emailEdt.getText().toString().length() != 0 && phoneEdt.getText().toString().length() != 0 && nameEdt.getText().toString().length() != 0 && lastnameEdt.getText().toString().length() != 0 ;

    }





    /**
     * Passing true disables every input and hides submit, so a second request cannot start while
     * one is running. Passing false reverses every change. Each result callback passes false
     * first.
     */
    private void setProgress(boolean check){
        if (check){
            nameEdt.setEnabled(false);
            lastnameEdt.setEnabled(false);
            emailEdt.setEnabled(false);
            phoneEdt.setEnabled(false);
            horizontalSelectorView.setEnabled(false);
            countryCodePicker.setEnabled(false);
            submitButton.setVisibility(View.GONE);
        }else {
            nameEdt.setEnabled(true);
            lastnameEdt.setEnabled(true);
            emailEdt.setEnabled(true);
            phoneEdt.setEnabled(true);
            horizontalSelectorView.setEnabled(true);
            countryCodePicker.setEnabled(true);
            submitButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Replaces all of phoneEdt's input filters with a single LengthFilter, so any other filter set
     * earlier is removed. Example: if the configuration returns 10 for the selected code, typing
     * stops at 10 characters.
     */
    private void setPhoneLength(String countrycode){

        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(getConfigurationManager().getPhoneLength(countrycode));
        phoneEdt.setFilters(FilterArray);


    }
}
