/*
 * Bottom sheet that holds the message-template screens in one child container and swaps between
 * the template list and the edit screen. currentScreen records which screen is showing, so the
 * back key returns from editing to the list and closes the sheet from the list. A chosen template
 * goes to the parent fragment manager as a fragment result under the key messageTemplate before
 * the sheet closes.
 */
package app.inbox;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.dorrelix.android.mModels.MessageTemplate;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.res.LayoutIds;
import app.res.ViewIds;

public class MessageTemplateDialog extends BottomSheetDialogFragment {

    private String currentScreen = "messageTemplate";

    public static MessageTemplateDialog newInstance() {
        return new MessageTemplateDialog();
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), LayoutIds.bottomSheetMessageTemplate, null);
        dialog.setContentView(contentView);
        FragmentTransaction fragmentTransaction =
                getChildFragmentManager().beginTransaction();
        MessageTemplateFragment templateListFragment = new MessageTemplateFragment();
        fragmentTransaction.replace(ViewIds.fragmentContainer,
                templateListFragment);
        fragmentTransaction.commit();
        // The behavior is looked up on the parent of the content view, the container the dialog
        // wraps around it; skipping the collapsed state and expanding opens the sheet fully and
        // lets it hide in one step.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Shows the edit screen for the given template; the add button passes null.
     */
    public void openEditTemplate(MessageTemplate messageTemplate) {
        currentScreen = "editMessageTemplate";
        FragmentTransaction fragmentTransaction =
                getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.fragmentContainer,
                new TemplateEditFragment(messageTemplate));
        fragmentTransaction.commit();
    }

    public void showTemplateList() {
        currentScreen = "messageTemplate";
        FragmentTransaction fragmentTransaction =
                getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.fragmentContainer,
                new MessageTemplateFragment());
        fragmentTransaction.commit();
    }

    public void selectTemplate(String message) {
        // An empty or null message only closes the sheet, without posting a result.
        if (!TextUtils.isEmpty(message)) {
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            getParentFragmentManager()
                    .setFragmentResult("messageTemplate", bundle);
        }
        this.getDialog().dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizing for the soft keyboard keeps the edit fields above it.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // getAction is to restrict
                // the keyevent 2 times
                if ((keyCode == KeyEvent.KEYCODE_BACK))
                {
                    // Back arrives as a down event and an up event; only the down event acts and
                    // the up event is consumed, so one press changes the screen once.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (currentScreen.equals("editMessageTemplate")) {
                        showTemplateList();
                    } else getDialog().dismiss();
                    return true;
                }
                else return false;
            }
        });
    }

}
