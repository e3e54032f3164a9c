/*
 * Confirms a phone login with a one-time code and opens the main screen on success. The code is
 * read from the input and rejected if empty. If Google Play Services is present, it is signed, the
 * device subscribes to a messaging topic, and an FCM token is fetched. Only once that token
 * arrives is the login request sent with phone, signed code and token. A successful response is
 * stored through UserPreferences, and the task is cleared into MainActivity. The phone number
 * comes from the host activity's intent and is shown in the layout through data binding.
 */
package com.dorrelix.android.mFragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding2.TextInputBinding;
import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mResponses.ResponseLogin;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.RequestSigner;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmOtpFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private Activity activity;
    private TextInputBinding binding;
    private TextInputEditText otpInput;
    private TextInputLayout otpLayout;
    private LoadingDialog progressDialog;
    private UserPreferences session;
    private APIInterface apiInterface;

    /**
     * Stays null when the intent has no "phone" extra; it is then sent to the server as is.
     */
    private String phone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        session = new UserPreferences(activity);
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
        progressDialog = new LoadingDialog(activity);
        // Prevents dismissing the dialog by tapping outside it or pressing back while a login
        // request is running.
        progressDialog.setCancelable(false);

        Bundle data = activity.getIntent().getExtras();
        if (data != null) {
            if (data.containsKey("phone")) {
                phone = data.getString("phone");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentConfirmOtp, container, false);

        binding.setText(phone);

        View view = binding.getRoot();

        otpLayout = view.findViewById(ViewIds.textInputLayoutOtp);
        otpInput = view.findViewById(ViewIds.editTextOtp);

        MaterialButton confirmOtpButton = view.findViewById(ViewIds.buttonConfirmOtp);
        confirmOtpButton.setOnClickListener(this);

        return view;
    }


    /**
     * The argument order must match APIInterface.login: a fixed empty value and the professional
     * role come before the phone, signed code and token.
     */
    private Call login(String phone, String otp, String deviceToken) {
        String emptyFcm = "";
        String professionalString = "professional";
        return apiInterface.login(emptyFcm, professionalString, phone, otp, deviceToken);
    }

    /**
     * Login waits on the FCM token, so nothing is sent until getToken completes. If the token
     * fetch fails, a warning is logged and a login-failed message is shown to the user.
     */
    private void submitOtp(String phone, String otp) {
        try {
            if (isPlayServicesAvailable(activity)) {
                // The OTP is sent signed together with a fixed salt
                String signature = "OTP_SALT_PLACEHOLDER";
                // Only this signed value is passed on to login; the raw code typed by the user is
                // not sent.
                String signedOtp = RequestSigner.sign(otp + signature);

                String topicProfessional = "dorrelixProfessional";
                // The subscription result is not awaited, so login goes ahead whether or not
                // subscribing succeeds.
                FirebaseMessaging.getInstance().subscribeToTopic(topicProfessional);
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(Task task) {
                                if (task.isSuccessful()) {
                                    String fcmToken = (String) task.getResult();
                                    // The progress dialog appears only once a token exists; a
                                    // failed token fetch never shows it.
                                    progressDialog.show();

                                    Call call = login(phone, signedOtp, fcmToken);
                                    call.enqueue(new Callback() {
                                        @Override
                                        public void onResponse(Call call, Response response) {
                                            // Dismissed before the body is read, so the dialog
                                            // closes on every response path, including the
                                            // exception path below.
                                            progressDialog.dismiss();
                                            try {
                                                // A non-200 code shows nothing and leaves this
                                                // screen open.
                                                if (response.code() == 200) {
                                                    ResponseLogin responseLogin = (ResponseLogin) response.body();
                                                    if (!responseLogin.getError()) {
                                                        int id = responseLogin.getProfessionalId();
                                                        int cityId = responseLogin.getProvinceId();
                                                        int isSpecialist = responseLogin.getIsSpecialist();
                                                        String name = responseLogin.getName();
                                                        String picture = responseLogin.getPicture();
                                                        String apiKey = responseLogin.getToken();

                                                        // The session is written before navigating so
                                                        // MainActivity starts with the new login data. The
                                                        // province id is stored in the cityId slot.
                                                        session.saveLoginSession(id, name, picture, cityId, isSpecialist, apiKey);
                                                        session.setFcmToken(fcmToken);
                                                        navigateToMain();
                                                    } else {
                                                        // The stored session is cleared when the server
                                                        // reports an error, so no earlier login data stays
                                                        // behind.
                                                        session.clear();

                                                        String message = getResources().getString(StringIds.errorLoginFailed);
                                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                String message = e.getMessage();
                                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call call, Throwable t) {
                                            progressDialog.dismiss();
                                            call.cancel();


                                            Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                    // Returning here means the warning and toast below run only
                                    // when the token task did not succeed.
                                    return;
                                }

                                Log.w("ConfirmOtpFragment", "Fetching FCM registration token failed", task.getException());
                                String message = context.getResources().getString(StringIds.errorLoginFailed);
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                String message = "Error: Google Play Services is not supported on your device.";
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            String message = e.getMessage();
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    private void navigateToMain() {
        Intent mainIntent = new Intent(context, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so back from MainActivity
        // cannot return to the login screens.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(mainIntent);
        activity.finish();
    }

    private void validateAndSubmit() {
        // The text is used as typed; only a zero-length entry sets the field error and stops
        // submission.
        String otp = otpInput.getText().toString();
        if (TextUtils.isEmpty(otp)) {
            String message = context.getResources().getString(StringIds.errorOtpRequired);
            otpLayout.setError(message);

            return;
        }

        submitOtp(phone, otp);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.buttonConfirmOtp) {
            validateAndSubmit();
        }
    }

    public static boolean isPlayServicesAvailable(Context context) {
        if (context != null) {
            // A result of 0 is ConnectionResult.SUCCESS; any other status, or a null context,
            // counts as unavailable.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
        }
        return false;
    }
}
