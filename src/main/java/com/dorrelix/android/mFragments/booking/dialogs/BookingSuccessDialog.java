/*
 * Shows a non-cancellable confirmation dialog whose only exit is its OK button, which sends the
 * user back to MainActivity on a fresh task.
 */
package com.dorrelix.android.mFragments.booking.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.dorrelix.android.mActivities.MainActivity;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public class BookingSuccessDialog {


    public void show(Activity activity) {

        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialogBookingSuccess);
        // Back presses and outside taps do not close the dialog, so the button below is the only
        // way out.
        dialog.setCancelable(false);

        MaterialButton OKButton = (MaterialButton) dialog.findViewById(ViewIds.okButton);

        OKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK drops the whole back stack, so Back cannot
                // return to the screens behind this dialog.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("fragment_name", "MainFragment");
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
