/*
 * Shows the phone-entry step of login and requests a one-time code for the entered number.
 * onAttach stores the host activity, which onCreate then uses to build preferences, the loading
 * dialog and the API client, and to skip ahead to MainActivity if a session already exists.
 * Tapping the send button trims the phone number and posts it. A successful reply opens
 * ConfirmOtpActivity with the phone as an extra, using a custom transition, while an error reply
 * shows the server's message.
 */
package com.dorrelix.android.mFragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding2.ToggleFieldBaseBinding;
import app.res.AttrIds;
import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.ConfirmOtpActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mResponses.ResponseRequestOtp;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private Activity activity;
    private ToggleFieldBaseBinding binding;
    private LoadingDialog progressDialog;
    private APIInterface apiInterface;
    private UserPreferences session;

    private TextInputLayout phoneLayout;
    private TextInputEditText phoneInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having run first, which sets activity; when the host is not an
        // Activity both fields are null.
        context = activity;
        session = new UserPreferences(activity);

        if (session.isLoggedIn()) {
            // onCreate continues after this call, so the dialog and API client are still built
            // while the activity finishes.
            navigateToMain();
        }

        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);


        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentLogin, container, false);
        // Reads a stored demo flag, defaulting to false, and passes it to the layout through data
        // binding.
        boolean isDemoMode = session.getBoolean("isDemoMode", false);
        binding.setEnabled(isDemoMode);

        View view = binding.getRoot();

        phoneLayout = view.findViewById(ViewIds.textInputLayoutPhone);
        phoneInput = view.findViewById(ViewIds.editTextPhone);

        TextView termsCondition = view.findViewById(ViewIds.textViewTerms);

        MaterialButton sendOtpButton = view.findViewById(ViewIds.buttonSendOtp);
        sendOtpButton.setOnClickListener(this);

        new ContextHelper(context).setupTermsCondition(activity, termsCondition);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach is called before onCreate, so this assignment is what gives onCreate a non-null
        // activity.
        activity = context instanceof Activity ? ((Activity) context) : null;
    }

    private void navigateToMain() {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
        // Finishing the login activity removes it from the back stack, so back from MainActivity
        // does not return here.
        activity.finish();
    }

    private Call createOtpCall(String phone) {
        return apiInterface.requestOtp(phone);
    }

    private void sendOtpRequest(String phone) {
        progressDialog.show();
        Call call = createOtpCall(phone);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    ResponseRequestOtp responseSendOtp = (ResponseRequestOtp) response.body();
                    if (!responseSendOtp.getError()) {
                        Intent codeIntent = new Intent(activity, ConfirmOtpActivity.class);
                        // The "phone" key must match the one ConfirmOtpFragment reads from its
                        // intent.
                        codeIntent.putExtra("phone", phone);
                        startActivity(codeIntent);

                        // API 34 added overrideActivityTransition; older releases use
                        // overridePendingTransition with the same two animations.
                        if (Build.VERSION.SDK_INT >= 34) {
                            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AttrIds.enterAnimation, AttrIds.exitAnimation);
                        } else {
                            activity.overridePendingTransition(AttrIds.enterAnimation, AttrIds.exitAnimation);
                        }
                    } else {
                        // The server's own message is shown; a non-200 code shows nothing.
                        String message = responseSendOtp.getMessage();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                // Only the dialog is closed on failure; no message is shown to the user.
                call.cancel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.buttonSendOtp) {
            // Trimming turns "  5550100 " into "5550100", and input made only of spaces becomes
            // empty, which sets the field error below.
            String phone = phoneInput.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                sendOtpRequest(phone);
                // The error is cleared only after the request starts, so the field stays marked
                // until a valid number is sent.
                phoneLayout.setError(null);
                return;
            }

            String message = context.getResources().getString(StringIds.errorPhoneRequired);
            phoneLayout.setError(message);
        }
    }
}
