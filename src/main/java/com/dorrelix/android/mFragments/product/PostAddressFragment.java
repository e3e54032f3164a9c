/*
 * Shows and edits a professional's postal address. onCreate reads the API key and professional id
 * from preferences and takes the professional from the host intent's JSON extra when present;
 * otherwise bindViews fetches the profile and fills the form through the binding. Submitting hides
 * the keyboard, checks that the trimmed text is not blank, and sends it as the post_address field
 * of a profile update. A successful reply finishes the host activity with RESULT_OK.
 */
package com.dorrelix.android.mFragments.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseProfessionalProfile;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding2.ProfessionalFormBinding;

public class PostAddressFragment extends Fragment implements View.OnClickListener {

    private ProfessionalFormBinding binding;
    private APIInterface apiInterface;
    private Gson gson;

    private Activity activity;
    private Context context;
    private LoadingDialog progressDialog;
    private TextInputLayout addressLayout;
    private TextInputEditText addressInput;
    private String apiKey;
    private int professionalId;
    /**
     * Bound to the form; it comes from the intent extra, or from the profile fetch when that extra
     * is missing.
     */
    private Professional professional;

    public PostAddressFragment() {
    }

    /**
     * Builds {"post_address": address} with org.json and reparses its text into a Gson JsonObject
     * for the update call. toString escapes quotes and backslashes, so the reparsed value equals
     * the input, and the top level is an object, so the cast holds.
     */
    private static JsonObject buildAddressPayload(String address) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("post_address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return (JsonObject) JsonParser.parseString(jsonObject.toString());
    }

    private Call createProfileCall() {
        return apiInterface.getProfessionalProfile(apiKey, "professional", professionalId);
    }

    private void bindViews(View view) {
        addressLayout = view.findViewById(ViewIds.layout_post_address);
        addressInput = view.findViewById(ViewIds.input_post_address);
        MaterialButton btnSubmit = view.findViewById(ViewIds.button_submit);
        btnSubmit.setOnClickListener(this);


        // The profile is fetched only when no professional came from the intent; its callback
        // updates the binding created just before bindViews.
        if (professional == null) {
            fetchProfessionalProfile();
        }
    }


    private void fetchProfessionalProfile() {
        progressDialog.show();
        Call call = createProfileCall();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                // Status 200 with error false replaces the professional and rebinds the form; any
                // other status leaves the form as bound.
                if (response.code() == 200) {
                    ResponseProfessionalProfile responseProfessionalProfile = (ResponseProfessionalProfile) response.body();
                    if (!responseProfessionalProfile.getError()) {
                        professional = responseProfessionalProfile.getProfessional();
                        binding.setProfessional(professional);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                // A network failure only shows the load-failed toast, and the form stays as bound.
                Toast.makeText(context, context.getResources().getString(ResourceIds.load_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void submitAddress() {

        // The keyboard is hidden before validation, so it also closes when the field is blank and
        // only the error shows.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
        if (validateAddress()) {
            progressDialog.show();
            Call call = createUpdateCall();
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    progressDialog.dismiss();
                    // Only status 200 with error false finishes the activity with RESULT_OK; other
                    // replies and failures just dismiss the dialog and leave the form open for
                    // another try.
                    if (response.code() == 200) {
                        ResponseBasic responseTruck = (ResponseBasic) response.body();
                        if (!responseTruck.getError()) {

                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressDialog.dismiss();
                    call.cancel();
                }
            });
        }
    }


    private Call createUpdateCall() {
        // Trimmed here, as validateAddress checked the trimmed text.
        String address = addressInput.getText().toString().trim();
        JsonObject attributesData = buildAddressPayload(address);
        return apiInterface.updateProfessionalProfile(apiKey, "professional", professionalId, attributesData);
    }

    /**
     * Sets or clears the layout's error, so a corrected entry removes an earlier message.
     */
    private boolean validateAddress() {
        // A field that is empty or made only of spaces fails.
        if (TextUtils.isEmpty(addressInput.getText().toString().trim())) {
            addressLayout.setError(getString(ResourceIds.address_required));
            return false;
        } else {
            addressLayout.setError(null);

        }


        return true;
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Only the submit button is registered with this listener.
        if (id == ViewIds.button_submit) {
            submitAddress();
        }
    }

    /**
     * The professional extra is read only when its key is present, so a missing key leaves
     * professional null, which makes bindViews fetch the profile.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        context = this.activity;

        UserPreferences preferences = new UserPreferences(activity);
        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");

        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();
        progressDialog = new LoadingDialog(this.activity);
        progressDialog.setCancelable(false);

        Bundle extras = this.activity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("professional")) {
                String professionalJson = extras.getString("professional");
                professional = gson.fromJson(professionalJson, Professional.class);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before bindViews so that a fetch started there has a binding to
        // update.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_post_address, container, false);
        binding.setProfessional(professional);
        View root = binding.getRoot();
        bindViews(root);
        return root;
    }


}
