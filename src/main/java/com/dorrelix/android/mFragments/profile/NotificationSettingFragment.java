/*
 * Shows whether the app may post notifications and offers to grant that or to send a test
 * notification. The binding's confirmed flag holds the status. It is set from NotificationManager
 * when the view is built and on every resume, and from the permission result after a request. On
 * Android 13 and later the POST_NOTIFICATIONS runtime permission is requested, and a refusal leads
 * to a dialog offering the app's system settings; older versions go to those settings at once. The
 * test button sends the stored FCM token to the server, whose answer is only logged.
 */
package com.dorrelix.android.mFragments.profile;

import app.res.ApiClient;
import com.dorrelix.android.R;
import app.binding2.ConfirmButtonsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NotificationSettingFragment extends Fragment implements View.OnClickListener {

    private UserPreferences preferences;
    private ContextHelper uriFileHelper;
    private String apiKey;
    private APIInterface apiService;
    private int professionalId;
    private Context context;
    private ConfirmButtonsBinding binding;

    /**
     * Registered at construction, as registerForActivityResult requires. The result writes to
     * binding, which onCreateView sets before any button can launch this.
     */
    ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            granted -> {
                if (granted) {
                    // Permission granted
                    binding.setConfirmed(true);
                } else {
                    binding.setConfirmed(false);
                    showSettingsDialog();
                }
            });
    /**
     * Single-entry array; only index 0 is ever read.
     */
    private String[] permissions = new String[] {
            Manifest.permission.POST_NOTIFICATIONS
    };

    public NotificationSettingFragment() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.permissionButton) {
            requestPermission();
        } else if (id == R.id.testButton) {
            // Nothing is sent when no token is stored or it is empty.
            String token = preferences.getString("fcmToken");
            if (!TextUtils.isEmpty(token)) {
                sendTestNotification(token);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        preferences = new UserPreferences(context);
        // Read once here and sent with the test request.
        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");

        uriFileHelper = new ContextHelper(context);
        Retrofit retrofit = ApiClient.getClient(context);
        apiService = retrofit.create(APIInterface.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_setting, parent, false);
        // Starts as false, then refreshNotificationStatus sets the real value before the view is
        // returned.
        binding.setConfirmed(false);
        View root = binding.getRoot();

        MaterialButton permissionBtn = root.findViewById(R.id.permissionButton);
        MaterialButton testBtn = root.findViewById(R.id.testButton);

        permissionBtn.setOnClickListener(this);
        testBtn.setOnClickListener(this);

        refreshNotificationStatus();

        return root;
    }

    private void refreshNotificationStatus() {

        // areNotificationsEnabled reports whether the system currently lets the app post
        // notifications, so it also reflects notifications switched off in settings.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Check if notifications are enabled
        boolean enabled = notificationManager.areNotificationsEnabled();
        binding.setConfirmed(enabled);
    }

    private Call getTestNotificationRequest(String token) {
        // Sends the token with the fixed type professional and the stored professional id.
        return apiService.getTestNotification(apiKey, "professional", professionalId, token);
    }

    private void sendTestNotification(String token) {
        getTestNotificationRequest(token).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    Log.d("NotiSettingFragment", "finish get test notification");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("NotiSettingFragment", "test notification request failed", t);
                call.cancel();
            }
        });
    }

    private void requestPermission() {
        // The runtime permission exists only from API 33. The check first avoids launching a
        // request for a permission already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if the notification permission is granted
            if (ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                binding.setConfirmed(true);
            } else {
                // Request the notification permission
                permissionLauncher.launch(permissions[0]);
            }
        } else {
            // For versions below Android 13, directly navigate to the app settings
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Below API 33 there is no permission prompt, so the package URI built from this app's
            // own name opens its details page in system settings.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    private void showSettingsDialog() {

        String message = context.getResources().getString(R.string.notification_open_settings);
        String postMessage = context.getResources().getString(R.string.action_yes);
        String cancelMessage = context.getResources().getString(R.string.action_no);

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);

        dialog.setTitle(message).setPositiveButton(postMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the same app details page that requestPermission uses below API 33.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }).setNegativeButton(cancelMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reading the status on resume picks up changes the user made in system settings while
        // away from this screen.
        refreshNotificationStatus();
    }


}
