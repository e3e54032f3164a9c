/*
 * Shows a bottom sheet for editing one description field of the stored professional profile and
 * sends the trimmed text to the server. newInstance puts the title, field type and old text into
 * the arguments; onCreate reads the api key and professional id from preferences and builds the
 * API client; setupDialog then inflates the layout and fills it from the arguments. Pressing
 * submit shows a non-cancelable loading dialog, sends a JSON body keyed by the field type, and on
 * a successful, error-free reply posts a formData result to the parent and closes the sheet.
 */
package app.profile2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.ViewIds;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DescriptionEditSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private Activity activity;
    private Context context;
    private LoadingDialog progressDialog;
    private UserPreferences preferences;
    private APIInterface apiInterface;
    private String apiKey, dataType;
    private TextInputEditText descriptionInput;
    private int professionalId;

    public static DescriptionEditSheet newInstance(
            String title, String type, String oldText
    ) {
        DescriptionEditSheet fragment = new DescriptionEditSheet();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("data_type", type);
        args.putString("description", oldText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View rootView = View.inflate(getContext(),
                LayoutIds.editDescriptionSheet, null);
        dialog.setContentView(rootView);

        Bundle arguments = getArguments();
        String title = arguments.getString("title");
        dataType = arguments.getString("data_type");
        String description = arguments.getString("description");

        TextView titleTxt = rootView.findViewById(ViewIds.titleText);
        descriptionInput = rootView.findViewById(ViewIds.descriptionInput);
        MaterialButton submitBtn = rootView.findViewById(ViewIds.submitButton);
        titleTxt.setText(title);
        descriptionInput.setText(description);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.submitButton) {
            submitDescription();
        }
    }

    private void submitDescription() {
        // The loader was made non-cancelable in onCreate, so only the dismiss calls in the two
        // callbacks below close it.
        progressDialog.show();
        Call<ResponseBasic> call = buildUpdateCall();
        call.enqueue(new Callback<ResponseBasic>() {
            @Override
            public void onResponse(
                    Call<ResponseBasic> call, Response<ResponseBasic> response
            ) {
                progressDialog.dismiss();
                // A non-200 status or a body whose error flag is true leaves the sheet open with
                // no message, so the user can edit and submit again.
                if (response.code() == 200) {
                    if (!response.body().getError()) {
                        Bundle b = new Bundle();
                        // The parent listens under the formData key; the dataType sent back is
                        // always edit_description, whichever field was edited.
                        b.putString("dataType", "edit_description");
                        getParentFragmentManager().setFragmentResult("formData", b);
                        getDialog().dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBasic> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure only dismisses the loader; the sheet stays open with the
                // entered text.
                call.cancel();
            }
        });
    }

    private Call<ResponseBasic> buildUpdateCall() {
        JsonObject jsonObject = buildRequestBody();
        return apiInterface.updateProfessionalDescription(
                apiKey, "professional", professionalId, jsonObject
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        preferences = new UserPreferences(activity);
        professionalId = preferences.getInt("professionalId");
        apiKey = preferences.getString("apiKey");

        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);
        apiInterface = ApiClient.getClient(context).create(
                APIInterface.class);
    }

    private JsonObject buildRequestBody() {
        String description = descriptionInput.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        try {
            // Each branch writes the same key as the unconditional put below, and put replaces an
            // existing value, so the body always holds one entry keyed by dataType, for example
            // {"description_en": "text"}; an unlisted type is still sent under its own name.
            if (dataType.equals("short_description")) {
                jsonObject.put("short_description", description);
            } else if (dataType.equals("description")) {
                jsonObject.put("description", description);
            } else if (dataType.equals("description_en")) {
                jsonObject.put("description_en", description);
            }
            jsonObject.put(dataType, description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built with org.json and reparsed from its string form into a Gson
        // JsonObject, the type the update call takes.
        return (JsonObject) JsonParser.parseString(jsonObject.toString());
    }

}
