package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.res.StringIds;

/**
 * Shown instead of the decline reasons when the server does not let this order be declined; it
 * only tells the professional so, and its button closes it.
 */
public class FeedbackDialog extends DialogFragment {

    public static FeedbackDialog newInstance() {
        return new FeedbackDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext())
                .setMessage(StringIds.decline_not_allowed)
                .setPositiveButton(StringIds.ok, null)
                .create();
    }
}
