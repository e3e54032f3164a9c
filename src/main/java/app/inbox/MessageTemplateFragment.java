/*
 * Template list shown inside MessageTemplateDialog: it fetches the professional's message
 * templates when its view is created and passes every user action back to that parent dialog. A
 * plain tap selects a template's text, while the edit action and the add button open the edit
 * screen, with null for a new template. The close button closes the sheet without a result. The
 * fragment must be hosted as a child of MessageTemplateDialog, because onCreateView casts its
 * parent fragment to that type.
 */
package app.inbox;

import app.adapters.TemplateAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.MessageTemplate;
import com.dorrelix.android.mResponses.ResponseMessageTemplate;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;

import app.res.ApiClient;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.binding2.ItemListBinding2;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageTemplateFragment extends Fragment implements View.OnClickListener {
    private ItemListBinding2 binding;
    private APIInterface api;
    private UserPreferences preferences;
    private ArrayList<MessageTemplate> templates;
    private TemplateAdapter adapter;
    private Activity activity;
    private Context context;
    private int professionalId;
    private String apiKey;
    private MessageTemplateDialog parentDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session and API client are built from the host activity, so both are ready before
        // onCreateView starts the request.
        this.activity = getActivity();
        this.context = activity;
        this.preferences = new UserPreferences(context);
        this.templates = new ArrayList<>();
        professionalId = preferences.getInt("professionalId");
        apiKey = preferences.getString("apiKey");
        api = ApiClient.getClient(context).create(APIInterface.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentMessageTemplate, container, false);
        // The same list object is bound to the layout and passed to the adapter, and loadTemplates
        // fills it in place.
        binding.setItems(templates);
        View view = binding.getRoot();
        parentDialog = (MessageTemplateDialog) getParentFragment();
        setupViews(view);
        loadTemplates();
        return view;
    }

    private Call createTemplatesCall() {
        // Templates are requested for the professional account type with the session key and id.
        return api.getMessageTemplates(apiKey, "professional", professionalId);
    }

    private void setupViews(View view) {
        FontAwesome closeBtn = view.findViewById(ViewIds.closeButton);
        MaterialButton addBtn = view.findViewById(ViewIds.addButton);

        closeBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);

        adapter = new TemplateAdapter(templates, new TemplateAdapter.TemplateClickListener() {
            @Override
            public void onTemplateClick(int position, MessageTemplate item, boolean isEdit) {
                // isEdit chooses between returning the template's text and opening the template
                // for editing.
                if (!isEdit) {
                    parentDialog.selectTemplate(item.getMessage());
                    return;
                }
                parentDialog.openEditTemplate(item);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        DividerItemDecoration decoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
        RecyclerView recyclerView = view.findViewById(ViewIds.templateList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    private void loadTemplates() {
        Call<ResponseMessageTemplate> call = createTemplatesCall();
        call.enqueue(new Callback<ResponseMessageTemplate>() {
            @Override
            public void onFailure(Call<ResponseMessageTemplate> call, Throwable t) {
                // A failed request is only cancelled, and the list stays empty.
                call.cancel();
            }

            @Override
            public void onResponse(Call<ResponseMessageTemplate> call,
                                   Response<ResponseMessageTemplate> response) {
                if (response.code() == 200) {
                    ResponseMessageTemplate responseObj = response.body();
                    boolean error = responseObj.getError();
                    if (!error) {
                        // Items are appended to the list created empty in onCreate, so it holds
                        // what this request returned.
                        templates.addAll(responseObj.getMessageTemplates());
                        // Setting the same list on the binding again makes layout expressions that
                        // depend on it re-evaluate after the items are added.
                        binding.setItems(templates);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.closeButton) {
            // Passing null makes selectTemplate close the sheet without posting a result.
            parentDialog.selectTemplate(null);
        } else if (id == ViewIds.addButton) {
            //add template
            parentDialog.openEditTemplate(null);
        }
    }

}
