/*
 * Shows and edits one experience for a professional user. onCreate reads the experience id from
 * the host activity's intent, builds the API client and fills the service, province and status
 * option maps, and onViewCreated fetches the detail into the data binding and a horizontal photo
 * strip. Text fields are edited in EditDetailActivity and come back through fieldEditLauncher,
 * where they change only the local model. Service, province and status choices come back from a
 * bottom sheet as a "formData" fragment result and are sent to the server one field at a time.
 * Photo screens answer through photoEditLauncher, which rebuilds the strip or reloads the detail,
 * and each returned edit marks the host EditExperienceActivity as edited.
 */
package com.dorrelix.android.mFragments.experience;

import app.adapters.ExperiencePhotoAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ExperienceDetailBinding;

import app.res.AttrIds;
import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.EditDetailActivity;
import com.dorrelix.android.mActivities.EditExperienceActivity;
import com.dorrelix.android.mActivities.EditExperiencePhotoActivity;
import com.dorrelix.android.mActivities.ManageExperiencePhotoActivity;
import com.dorrelix.android.mActivities.ReviewActivity;
import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mFragments.booking.dialogs.BasicListBottomSheet;
import com.dorrelix.android.mModels.ExperiencePhoto;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseExperienceDetail;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditExperienceFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView; the network callbacks and result handlers all write to it, so they
     * assume the view has already been inflated.
     */
    private ExperienceDetailBinding binding;
    private APIInterface apiService;
    private UserPreferences prefs;

    private Context context;
    private Activity hostActivity;

    private ContextHelper lookupHelper;

    private Gson gson;

    /**
     * Read from the host intent extras in onCreate and left at 0 when there are none. It is used
     * for the fetch, the photo manager and the preview, share and review actions, while updates
     * use the id inside the loaded detail.
     */
    private int experienceId;

    private String apiKey;

    /**
     * Current selections, passed to the picker as the preselected id; each is set from the loaded
     * detail and again from every picker result.
     */
    private int serviceId = 0;
    private int provinceId = 0;
    private int activeStatus = 0;

    /**
     * Null until the first successful fetch. openDetailEditor, the picker result handler and
     * buildUpdateCall all dereference it, so they rely on that fetch having finished.
     */
    private ResponseExperienceDetail experienceDetail = null;

    /**
     * The list the adapter shows: up to five entries of photos plus a trailing null tile. The
     * adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned after setupPhotoList.
     */
    private ArrayList displayedPhotos;
    /**
     * Full photo list, taken from the server detail or from the photo manager's result; it is
     * replaced as a whole rather than copied into.
     */
    private ArrayList photos;
    private ExperiencePhotoAdapter photoAdapter;
    /**
     * Option maps from id to label, handed to BasicListBottomSheet; filled by loadLookupData.
     */
    private LinkedHashMap services;
    private LinkedHashMap provinces;

    private LinkedHashMap activeStatuses;

    /**
     * Sends the full photo list as JSON so the manager screen can show it without fetching; its
     * answer arrives in photoEditLauncher.
     */
    private void openPhotoManagerScreen() {
        String experiencePhotos = gson.toJson(photos);

        Intent photoIntent = new Intent(context, ManageExperiencePhotoActivity.class);
        photoIntent.putExtra("experienceId", experienceId);
        photoIntent.putExtra("experiencePhotos", experiencePhotos);

        photoEditLauncher.launch(photoIntent);
    }

    /**
     * Sends a single photo as JSON. The same launcher handles its result, so a deletion there ends
     * in a detail reload.
     */
    private void openPhotoEditor(ExperiencePhoto experiencePhoto) {
        String experiencePhotoData = gson.toJson(experiencePhoto);

        Intent photoIntent = new Intent(context, EditExperiencePhotoActivity.class);
        photoIntent.putExtra("experiencePhoto", experiencePhotoData);

        photoEditLauncher.launch(photoIntent);
    }

    /**
     * Builds the update body with org.json, then parses its text again into the Gson JsonObject
     * the API method takes. Example: (42, "province_id", 7) gives {"id":42,"province_id":7}. A
     * JSONException is only printed, and whatever was put before it is still returned.
     */
    private static JsonObject buildIntFieldJson(int entityId, String fieldName, int value) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("id", entityId);
            payload.put(fieldName, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return (JsonObject) JsonParser.parseString(payload.toString());
    }

    private Call fetchExperienceDetailCall() {
        return apiService.getExperienceDetail(apiKey, "professional", experienceId);
    }

    /**
     * Every clickable row routes to this fragment's onClick, which tells them apart by view id.
     * setupPhotoList runs here because it needs the inflated RecyclerView.
     */
    private View createContentView() {
        View view = binding.getRoot();
        LinearLayout specialServiceContainer = (LinearLayout) view.findViewById(ViewIds.layoutPreview);
        LinearLayout reviewContainer = (LinearLayout) view.findViewById(ViewIds.layoutReviews);
        LinearLayout shareContainer = (LinearLayout) view.findViewById(ViewIds.layoutShare);
        LinearLayout serviceOptionContainer = (LinearLayout) view.findViewById(ViewIds.layoutService);
        LinearLayout provinceOptionContainer = (LinearLayout) view.findViewById(ViewIds.layoutProvince);
        LinearLayout photoOptionContainer = (LinearLayout) view.findViewById(ViewIds.layoutPhotos);
        LinearLayout titleOptionContainer = (LinearLayout) view.findViewById(ViewIds.layoutTitle);
        LinearLayout aboutOptionContainer = (LinearLayout) view.findViewById(ViewIds.layoutAbout);
        LinearLayout descriptionOptionContainer = (LinearLayout) view.findViewById(ViewIds.layoutDescription);
        LinearLayout remarkOptionContainer = (LinearLayout) view.findViewById(ViewIds.layoutRemark);
        LinearLayout activeStatusOptionContainer = (LinearLayout) view.findViewById(ViewIds.layoutStatus);
        LinearLayout manageOptionButton = (LinearLayout) view.findViewById(ViewIds.layoutManagePhotos);
        specialServiceContainer.setOnClickListener(this);
        reviewContainer.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        serviceOptionContainer.setOnClickListener(this);
        provinceOptionContainer.setOnClickListener(this);
        photoOptionContainer.setOnClickListener(this);
        titleOptionContainer.setOnClickListener(this);
        aboutOptionContainer.setOnClickListener(this);
        descriptionOptionContainer.setOnClickListener(this);
        remarkOptionContainer.setOnClickListener(this);
        activeStatusOptionContainer.setOnClickListener(this);
        manageOptionButton.setOnClickListener(this);
        setupPhotoList(view);
        return view;
    }

    /**
     * Only a 200 response whose body has error false changes state; other codes and error bodies
     * are dropped without a message. On success the binding, the three selected ids and the photo
     * list are all replaced, then the strip is rebuilt.
     */
    private void loadExperienceDetail() {
        fetchExperienceDetailCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    experienceDetail = (ResponseExperienceDetail) response.body();
                    if (!experienceDetail.getError()) {
                        binding.setExperienceDetail(experienceDetail);
                        serviceId = experienceDetail.getServiceId();
                        provinceId = experienceDetail.getProvinceId();
                        activeStatus = experienceDetail.getActive();
                        photos = experienceDetail.getExperiencePhotos();
                        rebuildPhotoList();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                // A network failure only shows the throwable's message and leaves the current
                // state as it was.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The whole detail is serialised so the editor can show the current value of fieldName. The
     * transition override comes right after launch so it applies to the activity just started: API
     * 34 and later use overrideActivityTransition, older versions overridePendingTransition.
     */
    private void openDetailEditor(String fieldName) {
        String experienceData = gson.toJson(experienceDetail);

        Intent intent = new Intent(context, EditDetailActivity.class);
        intent.putExtra("fieldName", fieldName);
        intent.putExtra("experience", experienceData);

        fieldEditLauncher.launch(intent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            hostActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AttrIds.openEnter, AttrIds.openExit);
        } else {
            hostActivity.overridePendingTransition(AttrIds.openEnter, AttrIds.openExit);
        }
    }

    /**
     * Any returned Intent counts, whatever the result code. The value changes only the local model
     * and binding; no update request is sent from here.
     */
    ActivityResultLauncher fieldEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object obj) {
            handleResult((ActivityResult) obj);
        }

        public void handleResult(ActivityResult result) {
            Intent data = result.getData();
            if (data != null) {
                setEditorActivityEditing();

                Bundle extras = data.getExtras();
                // Expects the extras "fieldName" and "value". An unknown field name leaves the
                // model unchanged, though it is still bound again.
                String fieldName = extras.getString("fieldName");
                String fieldValue = extras.getString("value");

                applyLocalStringField(fieldName, fieldValue);
            }
        }
    });

    /**
     * The adapter receives the displayedPhotos list itself, so rebuildPhotoList changes that list
     * in place and then only calls notifyDataSetChanged.
     */
    private void setupPhotoList(View view) {
        displayedPhotos = new ArrayList();
        photoAdapter = new ExperiencePhotoAdapter(hostActivity, displayedPhotos, new ExperiencePhotoAdapter.PhotoClickListener() {
            @Override
            public void onPhotoClick(int position, ExperiencePhoto photo) {
                // A null item is the trailing tile that opens the photo manager
                if (photo == null) {
                    openPhotoManagerScreen();
                } else {
                    openPhotoEditor(photo);
                }
            }
        });
        Context context = hostActivity;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.recyclerViewPhotos);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(photoAdapter);
    }

    /**
     * -1 is Activity.RESULT_OK; any other result code changes nothing here.
     */
    ActivityResultLauncher photoEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object obj) {
            handleResult((ActivityResult) obj);
        }

        public void handleResult(ActivityResult result) {
            if (result.getResultCode() == -1) {
                Intent data = result.getData();
                String photoData = data.getExtras().getString("experiencePhotos");
                setEditorActivityEditing();
                // The photo editor answers without "experiencePhotos" (a deleted photo): the
                // experience's photos are then loaded again.
                photos.clear();
                photoAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(photoData)) {
                    // A list returned by the manager replaces photos directly, with no request to
                    // the server.
                    photos = (ArrayList) gson.fromJson(photoData, new TypeToken<ArrayList<ExperiencePhoto>>() {
                    }.getType());
                    rebuildPhotoList();
                } else {
                    loadExperienceDetail();
                }
            }
        }
    });

    /**
     * Service and province labels are parsed for the language code "th" from JSON cached in
     * UserPreferences under "services" and "provinces". The empty maps made first are replaced by
     * the helper's results. The status map is keyed 0 and 1, and LinkedHashMap keeps that order
     * for the picker.
     */
    private void loadLookupData() {
        services = new LinkedHashMap();
        provinces = new LinkedHashMap();
        activeStatuses = new LinkedHashMap();
        String serviceJson = prefs.getString("services");
        String provinceJson = prefs.getString("provinces");
        services = lookupHelper.parseServices(serviceJson, "th");
        provinces = lookupHelper.parseProvinces(provinceJson, "th");
        String activeLabel = context.getResources().getString(ResourceIds.statusActive);
        String inactiveLabel = context.getResources().getString(ResourceIds.statusInactive);
        activeStatuses.put(0, activeLabel);
        activeStatuses.put(1, inactiveLabel);
    }

    /**
     * Casts the host to EditExperienceActivity, so this fragment works only inside that activity.
     */
    private void setEditorActivityEditing() {
        EditExperienceActivity activity = (EditExperienceActivity) getActivity();
        activity.setEdited(true);
    }

    /**
     * Example: 8 photos give five photos plus the null tile, 6 items; 3 photos give 4 items; a
     * null or empty list gives an empty strip with no manage tile. The do-while checks hasNext
     * before each read, so the iterator is never overrun, and visibleCount stops the copying at
     * five.
     */
    private void rebuildPhotoList() {
        binding.setItems(photos);
        displayedPhotos.clear();
        if (photos != null && !photos.isEmpty()) {
            ArrayList photoItems = photos;
            Iterator photoIterator = photoItems.iterator();
            int visibleCount = 0;

            // Show at most five photos, followed by the null manage tile
            do {
                if (!photoIterator.hasNext())
                    break;

                ExperiencePhoto photo = (ExperiencePhoto) photoIterator.next();
                displayedPhotos.add(photo);
                ++visibleCount;
            } while (visibleCount < 5);

            displayedPhotos.add(null);
        }

        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The sheet answers through the child fragment manager with the request key "formData",
     * handled in onCreate, where dataType selects the field that changes.
     */
    private void showOptionPicker(String title, int selectedId, LinkedHashMap options, String dataType) {
        BasicListBottomSheet pickerSheet = BasicListBottomSheet.newInstance(title, selectedId, options, dataType);
        pickerSheet.show(getChildFragmentManager(), pickerSheet.getTag());
    }

    /**
     * The local model and binding change before this call. A failed update shows a message and
     * reloads the detail from the server.
     */
    private void updateRemoteIntField(String fieldName, int value) {
        buildUpdateCall(fieldName, value).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    ResponseBasic responseBasic = (ResponseBasic) response.body();
                    if (!responseBasic.getError()) {
                        Log.d("EditExperienceFragment", "Update successful");
                        return;
                    } else {
                        Log.d("EditExperienceFragment", "Failed to update");
                    }
                }
                Toast.makeText(context, "Failed to update", Toast.LENGTH_SHORT).show();
                loadExperienceDetail();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                loadExperienceDetail();
            }
        });
    }

    /**
     * Uses the id from the loaded detail, not the experienceId taken from the intent.
     */
    private Call buildUpdateCall(String fieldName, int updatedValue) {
        int experienceId = experienceDetail.getId();
        JsonObject payload = buildIntFieldJson(experienceId, fieldName, updatedValue);
        return apiService.updateExperience(apiKey, "professional", experienceId, payload);
    }

    /**
     * A title also updates the host's toolbar, which again needs the host to be
     * EditExperienceActivity.
     */
    private void applyLocalStringField(String fieldName, String fieldValue) {
        switch (fieldName) {
            case "title":
                experienceDetail.setTitle(fieldValue);
                EditExperienceActivity activity = (EditExperienceActivity) hostActivity;
                activity.setToolbarTitle(fieldValue);
                break;
            case "about":
                experienceDetail.setAbout(fieldValue);
                break;
            case "description":
                experienceDetail.setDescription(fieldValue);
                break;
            case "remark":
                experienceDetail.setRemark(fieldValue);
                break;
            default:
                break;
        }

        binding.setExperienceDetail(experienceDetail);
    }

    /**
     * Preview and share both build a web address that ends in experienceId. The photo row and the
     * manage button both open the manager, and a picker row does nothing while its map is null.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.layoutPreview) {
            String experienceUrl = "https://app.example/special-services/" + experienceId;
            Intent browserIntent = new Intent(hostActivity, WebViewActivity.class);
            browserIntent.putExtra("title", getResources().getString(ResourceIds.previewTitle));
            browserIntent.putExtra("url", experienceUrl);
            startActivity(browserIntent);
        } else if (viewId == ViewIds.layoutReviews) {
            Intent reviewIntent = new Intent(hostActivity, ReviewActivity.class);
            reviewIntent.putExtra("experienceId", experienceId);
            startActivity(reviewIntent);
        } else if (viewId == ViewIds.layoutShare) {
            String experienceUrl = "https://app.example/special-services/" + experienceId;
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", experienceUrl);
            shareIntent.setType("text/plain");
            Intent chooser = Intent.createChooser(shareIntent, "Share via");
            startActivity(chooser);
        } else if (viewId == ViewIds.layoutService) {
            if (services != null) {
                showOptionPicker("Service", serviceId, services, "service");
            }
        } else if (viewId == ViewIds.layoutProvince) {
            if (provinces != null) {
                showOptionPicker("Province", provinceId, provinces, "province");
            }
        } else if (viewId == ViewIds.layoutPhotos || viewId == ViewIds.layoutManagePhotos) {
            openPhotoManagerScreen();
        } else if (viewId == ViewIds.layoutTitle) {
            openDetailEditor("title");
        } else if (viewId == ViewIds.layoutAbout) {
            openDetailEditor("about");
        } else if (viewId == ViewIds.layoutDescription) {
            openDetailEditor("description");
        } else if (viewId == ViewIds.layoutRemark) {
            openDetailEditor("remark");
        } else if (viewId == ViewIds.layoutStatus) {
            if (activeStatuses != null) {
                showOptionPicker("ActiveStatus", activeStatus, activeStatuses, "active_status");
            }
        }
    }

    /**
     * Order matters: hostActivity and context are set before prefs, the helper and the API client
     * are built from them, and loadLookupData needs both prefs and lookupHelper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        context = hostActivity;
        prefs = new UserPreferences(context);
        apiKey = prefs.getString("apiKey");
        lookupHelper = new ContextHelper(context);
        apiService = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();
        Bundle args = hostActivity.getIntent().getExtras();
        if (args != null) {
            experienceId = args.getInt("experienceId");
        }

        loadLookupData();
        // Registered with this fragment as the lifecycle owner. Each case updates its id field,
        // the model and the binding, then sends only that one field; a bundle without "selectedId"
        // yields 0.
        getChildFragmentManager().setFragmentResultListener("formData", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle bundle) {
                String dataType = bundle.getString("dataType");
                switch (dataType) {
                    case "service":
                        serviceId = bundle.getInt("selectedId", 0);
                        experienceDetail.setServiceId(serviceId);
                        binding.setExperienceDetail(experienceDetail);
                        updateRemoteIntField("service_id", serviceId);
                        return;
                    case "province":
                        provinceId = bundle.getInt("selectedId", 0);
                        experienceDetail.setProvinceId(provinceId);
                        binding.setExperienceDetail(experienceDetail);
                        updateRemoteIntField("province_id", provinceId);
                        return;
                    case "active_status":
                        activeStatus = bundle.getInt("selectedId", 0);
                        experienceDetail.setActive(activeStatus);
                        binding.setExperienceDetail(experienceDetail);
                        updateRemoteIntField("active", activeStatus);
                        return;
                    default:

                }
            }
        });
    }

    /**
     * experienceDetail and photos are usually still null at this point; the real values are bound
     * when loadExperienceDetail completes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = (ExperienceDetailBinding) DataBindingUtil.inflate(inflater, LayoutIds.fragmentEditExperience, parent, false);
        binding.setExperienceDetail(experienceDetail);
        binding.setItems(photos);
        return createContentView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts only once the view exists, because its callback writes to the binding
        // and the adapter.
        loadExperienceDetail();
    }
}
