/*
 * Shows a plain dialog fragment with one inflated info layout. It takes no arguments and returns
 * no result, so newInstance is a bare constructor call.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Explains what marking interest in a pre-booking means; its button closes it.
 */
public class PreBookingInfoDialog extends DialogFragment {

    public static PreBookingInfoDialog newInstance() {
        return new PreBookingInfoDialog();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialogPreBookingInfo, container, false);
        // The button only dismisses. No fragment result is set, so the caller sees nothing beyond
        // the dialog closing.
        view.findViewById(ViewIds.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
