package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dorrelix.android.mModels.PreBooking;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import app.binding2.PreBookingBinding;
import app.res.LayoutIds;

/**
 * Shows the pre-booking that overlaps the one the professional wants. Its button confirms anyway:
 * the sheet posts an empty "confirmOverlapped" result to the fragment manager that showed it and
 * closes. Closing it any other way posts nothing.
 */
public class OverlappedPreBookingDialog extends BottomSheetDialogFragment {

    public static OverlappedPreBookingDialog newInstance(PreBooking preBooking) {
        OverlappedPreBookingDialog dialog = new OverlappedPreBookingDialog();
        Bundle args = new Bundle();
        args.putString("preBooking", new Gson().toJson(preBooking));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreBookingBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.bottom_sheet_overlapped_pre_booking, container, false);
        binding.setPreBooking(new Gson().fromJson(requireArguments().getString("preBooking"), PreBooking.class));
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().setFragmentResult("confirmOverlapped", new Bundle());
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
