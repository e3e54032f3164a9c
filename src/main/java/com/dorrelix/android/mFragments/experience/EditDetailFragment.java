/*
 * Edits one text field of an experience record and saves it to the server. onCreate reads the API
 * key from UserPreferences and builds the Retrofit service. onCreateView calls initViews, which
 * decodes the record from the host intent's "experience" extra and, from the "fieldName" extra,
 * picks the label, hint and starting text. Tapping Save sends {"id": id, fieldName: text}. On a
 * success reply it returns fieldName and the text to the caller as the activity result, then
 * finishes. A counter shows how many characters remain under maxLength.
 */
package com.dorrelix.android.mFragments.experience;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseExperienceDetail;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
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

public class EditDetailFragment extends Fragment implements View.OnClickListener {
    private ResponseExperienceDetail experience;
    private Activity activity;
    private String fieldName;
    private Context context;
    private String apiKey;
    private APIInterface apiService;
    private EditText editText;
    /**
     * Only the counter uses this. No input filter is built from it here, so typing past 50 shows
     * negative numbers.
     */
    private int maxLength = 50;
    private TextView titleView;
    private TextView counterView;

    private final TextWatcher btnTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows 50 minus the current length. For example, 12 characters show 38
            // and 53 characters show -3.
            int length = s.length();
            int remaining = maxLength - length;
            counterView.setText(String.valueOf(remaining));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void initViews(View view) {
        titleView = view.findViewById(ViewIds.textTitle);
        counterView = view.findViewById(ViewIds.textCounter);
        editText = view.findViewById(ViewIds.editDetail);
        editText.addTextChangedListener(btnTextWatcher);
        MaterialButton saveBtn = view.findViewById(ViewIds.buttonSave);
        saveBtn.setOnClickListener(this);
        // This reads the host activity's intent. It depends on onCreate having set activity, which
        // it does before onCreateView calls this method.
        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String jsonedItem = bundle.getString("experience");
            Gson gson = new Gson();
            // Gson turns the JSON string extra back into a ResponseExperienceDetail. save() later
            // reads the record id from it.
            experience = gson.fromJson(jsonedItem, ResponseExperienceDetail.class);
            fieldName = bundle.getString("fieldName");
            // If fieldName is missing or empty, the views keep their layout defaults.
            if (!TextUtils.isEmpty(fieldName)) {
                String val = "";
                String hint ="";
                String hint2 ="";
                // Only these four keys are recognised. Any other name leaves the label, hint and
                // text set to empty strings.
                switch (fieldName){
                    case "about":
                        hint = context.getResources().getString(ResourceIds.aboutLabel);
                        hint2 = context.getResources().getString(ResourceIds.aboutHint);
                        val = experience.getAbout();
                        break;
                    case "remark":
                        hint = context.getResources().getString(ResourceIds.remarkLabel);
                        hint2 = context.getResources().getString(ResourceIds.remarkHint);
                        val = experience.getRemark();
                        break;
                    case "description":
                        hint = context.getResources().getString(ResourceIds.descriptionLabel);
                        hint2 = context.getResources().getString(ResourceIds.descriptionHint);
                        val = experience.getDescription();
                        break;
                    case "title":
                        hint = context.getResources().getString(ResourceIds.titleLabel);
                        hint2 = context.getResources().getString(ResourceIds.titleHint);
                        val = experience.getTitle();
                        break;
                }
                titleView.setText(hint);
                editText.setText(val);
                editText.setHint(hint2);
            }
        }
    }
    /**
     * Builds the body with org.json so the key can be the field name, then re-parses it into a
     * Gson JsonObject for Retrofit. For example, (7, "title", "Chef") becomes
     * {"id":7,"title":"Chef"}. If a put throws, the trace is printed and whatever was already
     * added is still returned.
     */
    private static JsonObject prepareData (int id, String name, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put(name, value);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return (JsonObject) JsonParser.parseString(params.toString());
    }

    private void save() {
        int id = experience.getId();
        // The text is taken at tap time. The callback below captures this value.
        String value = editText.getText().toString();
        JsonObject body = prepareData(id, fieldName, value);
        // enqueue runs the request in the background. Retrofit on Android delivers the callbacks
        // on the main thread, so they can touch views and the activity.
        Call<ResponseBasic> call = apiService.updateExperience(apiKey, "professional", id, body);
        call.enqueue(new Callback<ResponseBasic>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBasic> call, @NonNull Response<ResponseBasic> response) {
                // Only HTTP 200 is acted on. Any other status code leaves the screen open and
                // shows a message.
                if (response.code() == 200) {
                    // A 200 reply whose body sets the error flag is only logged. The user sees no
                    // message and the screen stays open.
                    if (response.body().getError()) {
                        Log.d("EditDetailFragment", "Failed to update");
                    } else {
                        // The value that was sent is returned, so edits made while the request
                        // was in flight are not passed back.
                        String text = value;
                        Intent intent = new Intent();
                        intent.putExtra("fieldName", fieldName);
                        intent.putExtra("value", text);
                        // RESULT_OK carries the field name and new text so the launching screen
                        // can update that one field.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                } else {
                    Toast.makeText(context, "Failed to update", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseBasic> call, @NonNull Throwable t) {
                // A network failure cancels the call and shows a message, and the activity
                // stays open.
                call.cancel();
                Toast.makeText(context, "Failed to update", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the save button starts a request, and each tap sends a separate one.
        if (view.getId() == ViewIds.buttonSave) {
            save();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context must be set here, before onCreateView, because initViews and the
        // API client use them.
        this.activity = getActivity();
        this.context = activity;
        UserPreferences preferences = new UserPreferences(activity);
        apiKey = preferences.getString("apiKey");
        apiService = ApiClient.getClient(context).create(APIInterface.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.fragmentEditDetail, container, false);
        initViews(view);
        return view;
    }
}
