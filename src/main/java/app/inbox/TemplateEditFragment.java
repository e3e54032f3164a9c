/*
 * Edits one message template on a screen hosted inside a MessageTemplateDialog parent fragment.
 * onCreate reads the professional id and API key from UserPreferences and builds the API
 * interface. onCreateView binds the template into the layout and routes the back, cancel, save and
 * delete views to onClick. Save creates a template when none was given and updates it otherwise.
 * Delete asks for confirmation first, and back or cancel return to the list unchanged. Each
 * request shows a non-cancelable loading dialog and dismisses it in its callback; it toasts the
 * server message when the body reports an error and otherwise returns to the template list.
 */
package app.inbox;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.MessageTemplate;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.res.ApiClient;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.ResourceIds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding2.MessageTemplateBinding2;

public class TemplateEditFragment extends Fragment implements View.OnClickListener {
    private APIInterface api;
    private String apiKey;
    private Activity activity;
    private MessageTemplateBinding2 binding;
    private Context context;
    private TextInputEditText input;
    /**
     * Parent fragment, cast in onCreateView. Every path that leaves this screen goes through its
     * showTemplateList, and the cast fails if the parent is a different fragment type.
     */
    private MessageTemplateDialog listener;
    private LoadingDialog progressDialog;
    private UserPreferences prefs;
    private int professionalId;
    /**
     * Null puts the screen in create mode, so onClick sends save to createTemplate instead of
     * updateTemplate. It is held only in this field and not in the arguments bundle, so an
     * instance built by the no-argument constructor starts with it null.
     */
    private MessageTemplate template;

    public TemplateEditFragment(MessageTemplate template) {
        this.template = template;
    }

    /**
     * Leaves template null, so saving creates a new template.
     */
    public TemplateEditFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The activity doubles as the context for preferences, dialogs, toasts and the API client;
        // later callbacks use the instance captured here.
        this.activity = getActivity();
        this.context = this.activity;
        this.prefs = new UserPreferences(this.context);
        this.progressDialog = new LoadingDialog(this.context);
        // Not cancelable, so the user cannot dismiss it while a request is in flight; only the
        // request callbacks dismiss it.
        this.progressDialog.setCancelable(false);
        // Both values are read once per fragment instance and sent with every request built below.
        this.professionalId = this.prefs.getInt("professionalId");
        this.apiKey = this.prefs.getString("apiKey");
        this.api = ApiClient.getClient(this.context).create(APIInterface.class);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        this.binding = (MessageTemplateBinding2) DataBindingUtil.inflate(inflater, LayoutIds.fragment_edit_message_template, container, false);
        // With a null template the bound fields start empty for a new entry.
        this.binding.setMessageTemplate(this.template);
        this.listener = (MessageTemplateDialog) getParentFragment();
        View contentView = this.binding.getRoot();
        // Kept as a field because the build methods and hasInput read its current text at click
        // time.
        this.input = (TextInputEditText) contentView.findViewById(ViewIds.inputField);
        FontAwesome backButton = (FontAwesome) contentView.findViewById(ViewIds.backButton);
        MaterialButton cancelButton = (MaterialButton) contentView.findViewById(ViewIds.cancelButton);
        MaterialButton saveButton = (MaterialButton) contentView.findViewById(ViewIds.saveButton);
        LinearLayout deleteButton = (LinearLayout) contentView.findViewById(ViewIds.deleteButton);
        cancelButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        return contentView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Back and cancel both end at showTemplateList with nothing saved; any unrecognised view
        // id returns without action.
        int id = view.getId();
        if (id != ViewIds.backButton) {
            if (id != ViewIds.cancelButton) {
                if (id == ViewIds.saveButton) {
                    if (this.template == null) {
                        createTemplate();
                        return;
                    } else {
                        updateTemplate();
                        return;
                    }
                } else if (id != ViewIds.deleteButton) {
                    return;
                } else {
                    // Deletion waits for the positive button of this confirmation; the negative
                    // button only closes the dialog.
                    String title = getResources().getString(ResourceIds.deleteTitle);
                    String confirmLabel = getResources().getString(ResourceIds.confirmLabel);
                    String cancelLabel = getResources().getString(ResourceIds.cancelLabel);
                    new MaterialAlertDialogBuilder(this.context).setTitle(title).setPositiveButton(confirmLabel, new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public void onClick(DialogInterface dialog, int which) {
                            TemplateEditFragment.this.deleteTemplate();
                        }
                    }).setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                    return;
                }
            } else {
                this.listener.showTemplateList();
                return;
            }
        }
        this.listener.showTemplateList();
    }

    /**
     * Returns silently when the input is empty, so no request is sent and no message is shown.
     */
    private void createTemplate() {
        if (hasInput()) {
            this.progressDialog.show();
            buildAddCall().enqueue(new Callback() {
                @Override // retrofit2.Callback
                public void onFailure(Call call, Throwable t) {
                    TemplateEditFragment.this.progressDialog.dismiss();
                    // A transport failure only closes the loading dialog, so the user stays on
                    // this screen with the text intact.
                    call.cancel();
                }

                @Override // retrofit2.Callback
                public void onResponse(Call call, Response response) {
                    TemplateEditFragment.this.progressDialog.dismiss();
                    // Responses other than HTTP 200 also close the dialog with no message. A 200
                    // body carries an error flag; when it is set, its message is toasted and the
                    // screen stays open.
                    if (response.code() == 200) {
                        ResponseBasic resultResponse = (ResponseBasic) response.body();
                        if (resultResponse.getError()) {
                            Toast.makeText(TemplateEditFragment.this.context, resultResponse.getMessage(), 0).show();
                        } else {
                            TemplateEditFragment.this.listener.showTemplateList();
                        }
                    }
                }
            });
        }
    }

    /**
     * Unlike save, there is no input check. It relies on template being non-null, because
     * buildDeleteCall reads its id.
     */
    private void deleteTemplate() {
        this.progressDialog.show();
        buildDeleteCall().enqueue(new Callback() {
            @Override // retrofit2.Callback
            public void onFailure(Call call, Throwable t) {
                TemplateEditFragment.this.progressDialog.dismiss();
                call.cancel();
            }

            @Override // retrofit2.Callback
            public void onResponse(Call call, Response response) {
                TemplateEditFragment.this.progressDialog.dismiss();
                if (response.code() == 200) {
                    ResponseBasic resultResponse = (ResponseBasic) response.body();
                    if (resultResponse.getError()) {
                        Toast.makeText(TemplateEditFragment.this.context, resultResponse.getMessage(), 0).show();
                    } else {
                        TemplateEditFragment.this.listener.showTemplateList();
                    }
                }
            }
        });
    }

    /**
     * Same flow as createTemplate, but sends the edited text for the existing template's id.
     */
    private void updateTemplate() {
        if (hasInput()) {
            this.progressDialog.show();
            buildUpdateCall().enqueue(new Callback() {
                @Override // retrofit2.Callback
                public void onFailure(Call call, Throwable t) {
                    TemplateEditFragment.this.progressDialog.dismiss();
                    call.cancel();
                }

                @Override // retrofit2.Callback
                public void onResponse(Call call, Response response) {
                    TemplateEditFragment.this.progressDialog.dismiss();
                    if (response.code() == 200) {
                        ResponseBasic resultResponse = (ResponseBasic) response.body();
                        if (resultResponse.getError()) {
                            Toast.makeText(TemplateEditFragment.this.context, resultResponse.getMessage(), 0).show();
                        } else {
                            TemplateEditFragment.this.listener.showTemplateList();
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes the literal "professional" with the id read in onCreate and the raw, untrimmed input
     * text.
     */
    private Call buildAddCall() {
        return this.api.addMessageTemplate(this.apiKey, "professional", this.professionalId, this.input.getText().toString());
    }

    private Call buildDeleteCall() {
        return this.api.deleteMessageTemplate(this.apiKey, "professional", this.template.getId());
    }

    /**
     * Sends the template's id with the current input text, untrimmed.
     */
    private Call buildUpdateCall() {
        return this.api.updateMessageTemplate(this.apiKey, "professional", this.template.getId(), this.input.getText().toString());
    }

    /**
     * TextUtils.isEmpty only tests for zero length, so input of only spaces, such as "  ", counts
     * as present and is sent.
     */
    private boolean hasInput() {
        return !TextUtils.isEmpty(this.input.getText().toString());
    }
}
