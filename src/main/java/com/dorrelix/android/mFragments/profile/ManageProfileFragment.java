/*
 * Lets a professional view and edit their own profile, with one request per change or one per
 * save. onCreate reads the API key and professional id from preferences; onCreateView and
 * setUpViews build the views and adapters, and onViewCreated starts loadProfile, which fills every
 * list, id set, description, the cover card and the map. Each equipment, service or language
 * checkbox tap sends its own add or delete request right away. The transport choice and pet type
 * choices are only held in fields until the save button runs onSaveClicked, which sends pet types
 * first (when needed) and then the profile update, and on success finishes the host activity with
 * a result. Location, gallery and district screens, the photo picker and the description sheet
 * report back through result launchers or a fragment result listener, and these refresh parts of
 * the screen or reload the whole profile.
 */
package com.dorrelix.android.mFragments.profile;

import app.adapters.EquipmentAdapter;
import app.adapters.LanguageAdapter;
import app.adapters.PetTypeAdapter;
import app.adapters.ServiceSelectAdapter;
import app.adapters.TransportationAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ApiClient;
import com.dorrelix.android.R;
import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.EditDistrictActivity;
import com.dorrelix.android.mActivities.GalleryActivity;
import com.dorrelix.android.mActivities.PickLocationActivity;
import com.dorrelix.android.mModels.Equipment;
import com.dorrelix.android.mModels.Language;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.ProfessionalDescriptionLog;
import com.dorrelix.android.mModels.ProfessionalPetType;
import com.dorrelix.android.mModels.Service;
import com.dorrelix.android.mModels.TransportationType;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseProfessionalProfile;
import com.dorrelix.android.mResponses.ResponseSetAppActivation;
import com.dorrelix.android.mResponses.ResponseUpdateProfessionalPicture;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ResultCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.binding2.ProfessionalProfileBinding;

import app.profile2.DescriptionEditSheet;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single listener object serves three roles: onClick handles every clickable view, onMapReady
 * receives the embedded map, and onCheckedChanged handles the availability switch. All network
 * work is asynchronous through Retrofit callbacks that write back into the fields and views below.
 */
public class ManageProfileFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback, CompoundButton.OnCheckedChangeListener {
    /**
     * Built in onCreate around the host context; handlePickedImage uses it to turn a picked
     * content Uri into a file path.
     */
    private ContextHelper contextHelper;
    private Activity hostActivity;
    private Context hostContext;

    /**
     * Inflated in onCreateView; setUpViews takes every view from its root, and the availability
     * switch and name label are reached through it directly.
     */
    private ProfessionalProfileBinding binding;


    private ImageView profileImage;
    private ImageView coverImage;
    private TextView photoCount;
    private TextView shortDescriptionView;
    private TextView descriptionView;
    private TextView descriptionEnView;
    private TextView shortDescriptionEdit;
    private TextView descriptionEdit;
    private TextView descriptionEnEdit;
    private TextView shortDescriptionStatus;
    private TextView descriptionStatus;
    private TextView descriptionEnStatus;
    private MaterialButton addPhotoButton;
    private MaterialCardView activeCard;
    private FrameLayout otherRemarkContainer;
    private TextInputEditText otherRemarkInput;
    private TextInputLayout otherRemarkLayout;

    /**
     * Stays null until the first successful loadProfile. onSaveClicked and the district button
     * check for null, and updateMap and showDescription read it, so they rely on a load having
     * finished.
     */
    private Professional professional;
    /**
     * The five adapters are created once in setUpViews around the lists below and are told to
     * redraw only at the end of loadProfile.
     */
    private EquipmentAdapter equipmentAdapter;
    private ServiceSelectAdapter serviceAdapter;
    private LanguageAdapter languageAdapter;
    private TransportationAdapter transportAdapter;
    private PetTypeAdapter petTypeAdapter;
    /**
     * These lists are filled by loadProfile and read by the adapters, which were given these same
     * list objects. For that reason they are cleared and refilled in place and never replaced.
     */
    private ArrayList<Equipment> equipmentList;
    private ArrayList<Service> serviceList;
    private ArrayList<Language> languageList;
    private ArrayList<TransportationType> transportList;
    private ArrayList<PetType> petTypeList;
    /**
     * Ids of the items the professional currently has. They are shared with the adapters in the
     * same way as the lists, so loadProfile also refills them in place.
     */
    private ArrayList<Integer> equipmentIds;
    private ArrayList<Integer> serviceIds;
    private ArrayList<Integer> languageIds;
    /**
     * Null when no transport type is chosen. In that case transportBody sends an empty object. The
     * value is only sent when the profile is saved.
     */
    private Integer transportTypeId;
    /**
     * The pet type listener in setUpViews edits this list directly. petTypeBody sends it and
     * submitPetTypes validates it.
     */
    private ArrayList<Integer> petTypeIds;
    private UserPreferences prefs;
    private String apiKey;
    private int professionalId;
    private Gson gson;
    /**
     * The description text currently shown for each of the three types, written by
     * showDescription. onClick passes it to the edit sheet as the starting text.
     */
    private String pendingShortDescription;
    private String pendingDescription;
    private String pendingDescriptionEn;
    /**
     * Either coordinate may be null. updateMap then shows a fixed overview instead of a marker.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Null until onMapReady. Until then updateMap does nothing, and onMapReady redraws once the
     * map arrives.
     */
    private GoogleMap map;
    private LoadingDialog loadingDialog;
    /**
     * Color placeholder and error image for the cover photo; showCoverPhoto applies these options.
     */
    private RequestOptions glideOptions;
    private APIInterface apiService;
    /**
     * Launchers are registered in field initializers, so registration happens while the fragment
     * is constructed, before it is created, as the Activity Result API requires. The picker passes
     * a null Uri when the user cancels, and handlePickedImage ignores that case.
     */
    ActivityResultLauncher pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            uri -> handlePickedImage((Uri) uri)
    );
    /**
     * Reads the coordinates chosen on the location screen and sends them with updateLocation. A
     * result without data, such as a back press, changes nothing.
     */
    ActivityResultLauncher<Intent> pickLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Double latitude;
            Double longitude;
            Intent data = result.getData();
            if (data != null) {
                BaseBundle extras = data.getExtras();
                latitude = Double.valueOf(extras.getDouble("latitude"));
                longitude = Double.valueOf(extras.getDouble("longitude"));
                updateLocation(latitude, longitude);
            }
        }
    });
    /**
     * The gallery screen returns the photo count and cover photo URL. showCoverPhoto redraws the
     * cover card from them, so the full profile is not reloaded.
     */
    ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            if (data != null) {
                BaseBundle extras = data.getExtras();
                // Bundle.getInt yields 0 for an absent key, and showCoverPhoto then shows the add
                // photo button.
                int photoQty = extras.getInt("photoQty");
                String coverPhoto = extras.getString("coverPhoto");
                showCoverPhoto(photoQty, coverPhoto);
            }
        }
    });
    /**
     * Any result from the district editor, including a cancel, reloads the whole profile.
     * Districts are not kept in local state.
     */
    ActivityResultLauncher<Intent> editDistrictLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            loadProfile();
        }
    });


    /**
     * Each of these helpers only builds an unsent Retrofit call. The caller enqueues it and
     * handles the response. Every request passes the fixed "professional" string after the API
     * key.
     */
    private Call equipmentCall(String dbAction, int equipmentId) {
        // dbAction is "add" or "delete", chosen by the checkbox listener in setUpViews from the
        // new checked state.
        return this.apiService.updateProfessionalEquipment(this.apiKey, "professional", this.professionalId, equipmentId, dbAction);
    }

    private Call languageCall(String dbAction, int languageId) {
        return this.apiService.updateProfessionalLanguage(this.apiKey, "professional", this.professionalId, languageId, dbAction);
    }

    private Call locationCall(Double latitude, Double longitude) {
        return this.apiService.updateProfessionalLocation(this.apiKey, "professional", this.professionalId, latitude, longitude);
    }

    /**
     * Validates the pet type choice before sending it. If the selected ids include a pet type
     * whose isOther is 1, the remark must not be empty. For example, with petTypeIds [3], pet type
     * 3 having isOther 1 and an empty remark, the remark field gets an error, a toast appears and
     * no request is sent. When validation passes, the loading dialog covers the request, and a 200
     * reply without the error flag chains into saveProfile. Any other reply or a failure only
     * dismisses the dialog and leaves the screen open.
     */
    private void submitPetTypes() {
        boolean valid = true;
        if (!this.petTypeIds.isEmpty()) {
            Iterator<Integer> it = this.petTypeIds.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                int id = it.next().intValue();
                // For each selected id, scans the full pet type list for its entry. The cost is
                // selected count times list size, which is small for these lists.
                Iterator<PetType> it2 = this.petTypeList.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        PetType petType = it2.next();
                        if (id == petType.getId() && petType.getIsOther() == 1 && TextUtils.isEmpty(this.otherRemarkInput.getText())) {
                            this.otherRemarkLayout.setError(this.hostContext.getResources().getString(R.string.err_empty_pet_type_other_remark));
                            Toast.makeText(this.hostContext, this.hostContext.getResources().getString(R.string.err_incomplete_form), 0).show();
                            valid = false;
                            // Leaves the scan over pet types for the current id. The valid flag is
                            // already false, so no request is sent.
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        if (valid) {
            this.loadingDialog.show();
            petTypeCall().enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    loadingDialog.dismiss();
                    // Both the HTTP status and the body's error flag must agree before the profile
                    // save runs.
                    if (response.code() == 200 && !((ResponseBasic) response.body()).getError()) {
                        saveProfile();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                }
            });
        }
    }

    /**
     * Sends the pet type JSON body with the API key. The professional id travels inside the body
     * rather than as a separate argument.
     */
    private Call petTypeCall() {
        JsonObject body = petTypeBody();
        return this.apiService.addProfessionalPetType(this.apiKey, "professional", body);
    }

    /**
     * The multipart part carries the compressed image built in uploadImage.
     */
    private Call pictureCall(MultipartBody.Part part) {
        return this.apiService.updateProfessionalPicture(this.apiKey, "professional", this.professionalId, part);
    }



    /**
     * Builds the body with org.json, then re-parses its text into a Gson JsonObject, the type the
     * API method takes. For example, professional id 42, ids [1, 3] and remark "parrot" give
     * {"professional_id":42,"pet_type_ids":[1,3],"other_remark":"parrot"}. With no ids selected,
     * the "pet_type_ids" key is left out entirely, and an empty remark leaves out "other_remark".
     */
    private JsonObject petTypeBody() {

        JSONObject json = new JSONObject();
        try {
            json.put("professional_id", this.professionalId);
            if (!this.petTypeIds.isEmpty()) {
                JSONArray ids = new JSONArray();
                Iterator<Integer> it = this.petTypeIds.iterator();
                while (it.hasNext()) {
                    ids.put(it.next().intValue());
                }
                json.put("pet_type_ids", ids);
            }
            if (!TextUtils.isEmpty(this.otherRemarkInput.getText().toString())) {
                json.put("other_remark", this.otherRemarkInput.getText().toString());
            }
        } catch (JSONException e) {
            // A put failure is only printed. Whatever keys were added before it are still sent.
            e.printStackTrace();
        }
        return (JsonObject) JsonParser.parseString(json.toString());
    }

    /**
     * Gives {} when no transport type is chosen, or for example {"transportation_type_id":5} when
     * type 5 is selected.
     */
    private JsonObject transportBody() {
        JSONObject json = new JSONObject();
        try {
            if (this.transportTypeId != null) {
                json.put("transportation_type_id", this.transportTypeId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return (JsonObject) JsonParser.parseString(json.toString());
    }

    /**
     * The profile update sent on save carries only the transport choice. Other fields are saved
     * through their own requests.
     */
    private Call profileCall() {
        JsonObject body = transportBody();
        return this.apiService.updateProfessionalProfile(this.apiKey, "professional", this.professionalId, body);
    }

    /**
     * Fetches the profile together with the description logs and the transport and pet type
     * catalogues that loadProfile reads from the response.
     */
    private Call profileRequest() {
        return this.apiService.getProfessionalProfileWithDescription(this.apiKey, "professional", this.professionalId, 1);
    }

    private Call serviceCall(String dbAction, int serviceId) {
        return this.apiService.updateProfessionalService(this.apiKey, "professional", this.professionalId, serviceId, dbAction);
    }

    /**
     * Looks up the views, builds each adapter around fresh empty lists, and attaches the click,
     * text and check listeners. It must run after the binding is inflated. The lists stay empty
     * until loadProfile fills them. Returns the binding's root for onCreateView.
     */
    private View setUpViews() {
        View view = this.binding.getRoot();
        this.profileImage = (ImageView) view.findViewById(R.id.profile_image);
        this.coverImage = (ImageView) view.findViewById(R.id.cover_img);
        TextView pickImage = (TextView) view.findViewById(R.id.pick_image);
        this.shortDescriptionView = (TextView) view.findViewById(R.id.short_description);
        this.descriptionView = (TextView) view.findViewById(R.id.description);
        this.descriptionEnView = (TextView) view.findViewById(R.id.description_en);
        this.shortDescriptionEdit = (TextView) view.findViewById(R.id.edit_short_description);
        this.descriptionEdit = (TextView) view.findViewById(R.id.edit_description);
        this.descriptionEnEdit = (TextView) view.findViewById(R.id.edit_description_en);
        this.shortDescriptionStatus = (TextView) view.findViewById(R.id.status_short_description);
        this.descriptionStatus = (TextView) view.findViewById(R.id.status_description);
        this.descriptionEnStatus = (TextView) view.findViewById(R.id.status_description_en);
        this.photoCount = (TextView) view.findViewById(R.id.photo_count);
        this.activeCard = (MaterialCardView) view.findViewById(R.id.active_card);
        this.addPhotoButton = (MaterialButton) view.findViewById(R.id.add_photo_btn);
        this.otherRemarkContainer = (FrameLayout) view.findViewById(R.id.other_remark_container);
        this.otherRemarkLayout = (TextInputLayout) view.findViewById(R.id.other_remark_layout);
        this.otherRemarkInput = (TextInputEditText) view.findViewById(R.id.other_remark);
        MaterialButton mRegionPickBtn = (MaterialButton) view.findViewById(R.id.edit_district_btn);
        LinearLayout mRegion = (LinearLayout) view.findViewById(R.id.region);
        MaterialButton mProfileSaveBtn = (MaterialButton) view.findViewById(R.id.profile_save_btn);
        // Any edit to the remark clears the error that submitPetTypes may have set, so the error
        // does not stay after the user starts typing.
        this.otherRemarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                otherRemarkLayout.setError(null);
            }
        });
        this.equipmentList = new ArrayList<>();
        this.equipmentIds = new ArrayList<>();
        // An equipment toggle is sent to the server immediately as one add or delete request. This
        // listener leaves equipmentIds unchanged.
        this.equipmentAdapter = new EquipmentAdapter(this.equipmentList, this.equipmentIds, new EquipmentAdapter.OnEquipmentCheckedListener() {

            @Override
            public void onEquipmentChecked(int pos, boolean checked) {
                // pos indexes equipmentList as currently filled by loadProfile.
                int equipmentId = ((Equipment) equipmentList.get(pos)).getId();
                String dbAction = checked ? "add" : "delete";
                updateEquipment(dbAction, equipmentId);
            }
        });
        RecyclerView equipmentRecyclerView = (RecyclerView) view.findViewById(R.id.equipment_recycler);
        equipmentRecyclerView.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        equipmentRecyclerView.setNestedScrollingEnabled(false);
        equipmentRecyclerView.setAdapter(this.equipmentAdapter);
        this.serviceList = new ArrayList<>();
        this.serviceIds = new ArrayList<>();
        // Services work like equipment. Here pos indexes serviceList after loadProfile has
        // filtered and trimmed it, so it may not match the server's full service order.
        this.serviceAdapter = new ServiceSelectAdapter(this.serviceList, this.serviceIds, new ServiceSelectAdapter.OnServiceCheckedListener() {

            @Override
            public void onServiceChecked(int pos, boolean checked) {
                int serviceId = ((Service) serviceList.get(pos)).getId();
                String dbAction = checked ? "add" : "delete";
                updateService(dbAction, serviceId);
            }
        });

        final RecyclerView servicesRecyclerView = (RecyclerView) view.findViewById(R.id.service_recycler);
        servicesRecyclerView.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        servicesRecyclerView.setNestedScrollingEnabled(false);
        servicesRecyclerView.setAdapter(this.serviceAdapter);
        this.languageList = new ArrayList<>();
        this.languageIds = new ArrayList<>();
        // Language toggles are also sent right away, one request per tap.
        this.languageAdapter = new LanguageAdapter(this.languageList, this.languageIds, new LanguageAdapter.OnLanguageCheckedListener() {

            @Override
            public void onLanguageChecked(int pos, boolean checked) {
                int languageId = ((Language) languageList.get(pos)).getId();
                String dbAction = checked ? "add" : "delete";
                updateLanguage(dbAction, languageId);
            }
        });
        RecyclerView languageRecycler = (RecyclerView) view.findViewById(R.id.language_recycler);
        languageRecycler.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        languageRecycler.setNestedScrollingEnabled(false);
        languageRecycler.setAdapter(this.languageAdapter);
        this.transportList = new ArrayList<>();
        // A transport selection is only stored. It is sent when the save button reaches
        // saveProfile.
        this.transportAdapter = new TransportationAdapter(this.transportList, new TransportationAdapter.OnTransportationSelectedListener() {

            @Override
            public void onTransportationSelected(TransportationType transportationType) {
                transportTypeId = Integer.valueOf(transportationType.getId());
            }
        });
        RecyclerView transportRecycler = (RecyclerView) view.findViewById(R.id.transport_recycler);
        transportRecycler.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        transportRecycler.setNestedScrollingEnabled(false);
        transportRecycler.setAdapter(this.transportAdapter);
        this.petTypeList = new ArrayList<>();
        this.petTypeIds = new ArrayList<>();
        // Unlike the other lists, pet type choices are tracked here in petTypeIds and sent only on
        // save.
        this.petTypeAdapter = new PetTypeAdapter(this.petTypeList, this.petTypeIds, new PetTypeAdapter.OnPetTypeCheckedListener() {
            @Override
            public void onPetTypeChecked(PetType petType, int pos, boolean checked) {
                if (checked) {
                    petTypeIds.add(Integer.valueOf(petType.getId()));
                } else {
                    // Integer.valueOf selects remove(Object), so the id value is removed. For
                    // example, unchecking id 3 removes the element equal to 3, not the element at
                    // index 3.
                    petTypeIds.remove(Integer.valueOf(petType.getId()));
                }
                // Checking the "other" pet type reveals the remark box. Unchecking it clears the
                // text and any error, so petTypeBody does not send a stale remark.
                if (petType.getIsOther() == 1) {
                    int visibility = checked ? View.VISIBLE : View.GONE;
                    otherRemarkContainer.setVisibility(visibility);
                    if (!checked) {
                        otherRemarkInput.setText((CharSequence) null);
                        otherRemarkLayout.setError(null);
                    }
                }
            }
        });
        RecyclerView petRecycler = (RecyclerView) view.findViewById(R.id.pet_recycler);
        petRecycler.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        petRecycler.setNestedScrollingEnabled(false);
        petRecycler.setAdapter(this.petTypeAdapter);
        pickImage.setOnClickListener(this);
        mRegion.setOnClickListener(this);
        this.profileImage.setOnClickListener(this);
        this.activeCard.setOnClickListener(this);
        this.shortDescriptionEdit.setOnClickListener(this);
        this.descriptionEdit.setOnClickListener(this);
        this.descriptionEnEdit.setOnClickListener(this);
        mRegionPickBtn.setOnClickListener(this);
        this.addPhotoButton.setOnClickListener(this);
        mProfileSaveBtn.setOnClickListener(this);
        // The switch reports changes to onCheckedChanged, which sends the activation request.
        this.binding.availabilitySwitch.setOnCheckedChangeListener(this);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        return view;
    }

    /**
     * Uploads the picked photo under the loading dialog. On success it shows the returned URL as a
     * circular crop in the profile image and stores the URL in preferences under "picture". The
     * message defaults to the server error string and is replaced only when the body reports no
     * error. A non-200 reply shows no toast.
     */
    private void updatePicture(MultipartBody.Part imagePart) {
        ManageProfileFragment.this.loadingDialog.show();
        pictureCall(imagePart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                ManageProfileFragment.this.loadingDialog.dismiss();
                if (response.code() == 200) {
                    ResponseUpdateProfessionalPicture data = (ResponseUpdateProfessionalPicture) response.body();
                    Boolean error = data.getError();
                    String message = ManageProfileFragment.this.hostContext.getResources().getString(R.string.err_server);
                    if (!error) {
                        message = ManageProfileFragment.this.hostContext.getResources().getString(R.string.msg_save_data_success);
                        String picture = data.getPicture();
                        // The profile icon serves as both the placeholder and the error image, so
                        // a broken URL still leaves an icon in place.
                        RequestOptions options = (RequestOptions) ((RequestOptions) RequestOptions.circleCropTransform().placeholder(R.drawable.ic_profile)).error(R.drawable.ic_profile);
                        Glide.with(hostContext).applyDefaultRequestOptions(options).load(picture).transition(DrawableTransitionOptions.withCrossFade()).into(profileImage);
                        prefs.putString("picture", picture);
                    }
                    Toast.makeText(hostContext, message, 0).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ManageProfileFragment.this.loadingDialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Sends one service change without a loading dialog, so several taps can be in flight at once.
     * Only a 200 reply shows a toast, and a failure is silent.
     */
    private void updateService(String dbAction, int serviceId) {
        serviceCall(dbAction, serviceId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    Boolean error = ((ResponseBasic) response.body()).getError();
                    String message = hostContext.getResources().getString(R.string.err_server);
                    if (!error) {
                        message = hostContext.getResources().getString(R.string.msg_save_data_success);
                    }
                    Toast.makeText(hostContext, message, 0).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Same flow as updateService, for a single language id.
     */
    private void updateLanguage(String dbAction, int languageId) {
        languageCall(dbAction, languageId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    Boolean error = ((ResponseBasic) response.body()).getError();
                    String message = hostContext.getResources().getString(R.string.err_server);
                    if (!error) {
                        message = hostContext.getResources().getString(R.string.msg_save_data_success);
                    }
                    Toast.makeText(hostContext, message, 0).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Same flow as updateService, for a single equipment id.
     */
    private void updateEquipment(String dbAction, int equipmentId) {
        equipmentCall(dbAction, equipmentId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    Boolean error = ((ResponseBasic) response.body()).getError();
                    String message = hostContext.getResources().getString(R.string.err_server);
                    if (!error) {
                        message = hostContext.getResources().getString(R.string.msg_save_data_success);
                    }
                    Toast.makeText(hostContext, message, 0).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Sends the new coordinates. The fields, the profile object and the map are updated only after
     * the server confirms, so a rejected change leaves the old marker in place.
     */
    private void updateLocation(Double latitude, Double longitude) {
        loadingDialog.show();
        locationCall(latitude, longitude).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                loadingDialog.dismiss();
                if (response.code() == 200) {
                    Boolean error = ((ResponseBasic) response.body()).getError();
                    String message = hostContext.getResources().getString(R.string.err_server);
                    if (!error) {
                        message = hostContext.getResources().getString(R.string.msg_save_data_success);
                        // The parameters have the same names as the fields, so the fields must be
                        // qualified here.
                        ManageProfileFragment.this.latitude = latitude;
                        ManageProfileFragment.this.longitude = longitude;
                        professional.setLatitude(latitude);
                        professional.setLongitude(longitude);
                        updateMap();
                    }
                    Toast.makeText(hostContext, message, 0).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                loadingDialog.dismiss();
                call.cancel();
            }
        });
    }


    /**
     * Runs as the compressor's callback. The upload proceeds only when a compressed file came
     * back. The compressed bytes form the body, and the original file's name, URL-encoded as
     * UTF-8, becomes the filename of the "upload_image" form field.
     */
    private void uploadImage(File originFile, File compressedFile, Throwable error) {
        final File file;
        if (compressedFile != null) {
            file = originFile;
            try {
                // The whole file is read into memory here, so the enqueued request no longer needs
                // the file on disk.
                RequestBody imageBody = RequestBody.create(readBytes(compressedFile), MediaType.get("image/*"));
                MultipartBody.Part body = MultipartBody.Part.createFormData(
                        "upload_image",
                        URLEncoder.encode(file.getName(), "utf-8"),
                        imageBody
                );
                updatePicture(body);
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                // The compressed copy is deleted whether or not building the part succeeded. By
                // this point its bytes are already in memory.
                compressedFile.delete();
            }
        }
    }

    /**
     * Copies the file through an 8 KB buffer until read returns -1. try-with-resources closes both
     * streams, including when a read throws.
     */
    private static byte[] readBytes(File source) throws IOException {
        try (FileInputStream in = new FileInputStream(source);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Turns the picked Uri into a file path, then compresses the file. The compressor calls back
     * asynchronously with the result, which goes to uploadImage together with the original file.
     */
    private void handlePickedImage(Uri uri) {
        if (uri != null) {
            String path = contextHelper.getRealPath(uri);
            final File file = new File(path);
            new ImageCompressor().compressFile(
                    hostActivity,
                    file,
                    ResultCallback.Companion.create(
                            (compressedFile, error) -> uploadImage(file, (File) compressedFile, error)
                    )
            );
        }
    }

    /**
     * Fetches the profile and rebuilds all screen state from it. The order is: switch and status
     * label, the three descriptions, coordinates, cover card, then the lists and id sets, and
     * finally the adapter redraws and the map. A reply with the error flag set is only logged, a
     * non-200 reply does nothing, and a network failure shows the no-internet toast.
     */
    private void loadProfile() {
        profileRequest().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    ResponseProfessionalProfile data = (ResponseProfessionalProfile) response.body();
                    if (!data.getError()) {
                        professional = data.getProfessional();
                        binding.setProfessional(professional);
                        // An active value of 1 means available. Any other value leaves the switch
                        // off.
                        boolean isChecked = professional.getActive() == 1;
                        binding.availabilitySwitch.setChecked(isChecked);
                        showActiveStatus(Boolean.valueOf(isChecked));
                        showDescription("short_description");
                        showDescription("description");
                        showDescription("description_en");
                        latitude = professional.getLatitude();
                        longitude = professional.getLongitude();
                        int photoQty = professional.getPhotoQty();
                        String coverPhoto = professional.getCoverPhoto();
                        showCoverPhoto(photoQty, coverPhoto);
                        equipmentList.clear();
                        languageList.clear();
                        serviceList.clear();
                        transportList.clear();
                        petTypeList.clear();
                        ArrayList<Equipment> equipments = professional.getEquipments();
                        ArrayList<Service> services = professional.getServices();
                        ArrayList<Language> languages = professional.getLanguages();
                        ArrayList<TransportationType> transportationTypes = data.getTransportationTypes();
                        ArrayList<PetType> petTypes = data.getPetTypes();
                        equipmentList.addAll(equipments);
                        languageList.addAll(languages);
                        transportList.addAll(transportationTypes);
                        petTypeList.addAll(petTypes);
                        // Only top-level services, those with parent id 0, are listed.
                        // Sub-services are dropped.
                        for (Service service : services) {
                            if (service.getParentId() == 0) {
                                serviceList.add(service);
                            }
                        }
                        ArrayList<Integer> equipmentIds = professional.getEquipmentIds();
                        ManageProfileFragment.this.equipmentIds.clear();
                        ManageProfileFragment.this.equipmentIds.addAll(equipmentIds);
                        ArrayList<Integer> serviceIds = professional.getServiceIds();
                        ManageProfileFragment.this.serviceIds.clear();
                        ManageProfileFragment.this.serviceIds.addAll(serviceIds);
                        // Which top-level services are listed depends on whether service 1 is offered
                        try {
                            // contains(1) boxes 1 and compares by value, but remove(2) and
                            // remove(0) use the index overload. For example, filtered [A, B, C, D]
                            // becomes [A, B, D] when service 1 is offered, and [C, D] otherwise. A
                            // shorter list throws, and the exception is printed with whatever
                            // removals already happened kept.
                            if (serviceIds.contains(1)) {
                                serviceList.remove(2);
                            } else {
                                serviceList.remove(0);
                                serviceList.remove(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ArrayList<Integer> languageIds = professional.getLanguageIds();
                        ManageProfileFragment.this.languageIds.clear();
                        ManageProfileFragment.this.languageIds.addAll(languageIds);
                        // The adapter receives the saved id so it can mark the current choice. It
                        // may be null when none is saved.
                        transportTypeId = professional.getTransportationTypeId();
                        transportAdapter.setSelectedId(transportTypeId);
                        ArrayList<ProfessionalPetType> professionalPetTypes = professional.getProfessionalPetTypes();
                        petTypeIds.clear();
                        // Each saved pet type is selected again. A non-empty remark on any of them
                        // makes the remark box visible (0 is View.VISIBLE) and fills it.
                        for (ProfessionalPetType professionalPetType : professionalPetTypes) {
                            petTypeIds.add(professionalPetType.getPetTypeId());
                            String otherRemark = professionalPetType.getOtherRemark();
                            if (!TextUtils.isEmpty(otherRemark)) {
                                otherRemarkContainer.setVisibility(0);
                                otherRemarkInput.setText(otherRemark);
                            }
                        }
                        // Redraws happen only after every list and id set is final, so rows never
                        // bind against half-filled data.
                        equipmentAdapter.notifyDataSetChanged();
                        serviceAdapter.notifyDataSetChanged();
                        languageAdapter.notifyDataSetChanged();
                        transportAdapter.notifyDataSetChanged();
                        petTypeAdapter.notifyDataSetChanged();
                        // Coordinates were set above. If the map is not ready yet, onMapReady
                        // draws it later.
                        updateMap();
                        return;
                    }
                    Log.d("ManageProfileFragment", hostContext.getResources().getString(R.string.err_load_data));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                Toast.makeText(hostContext, getResources().getString(R.string.err_no_internet), 0).show();
            }
        });
    }

    /**
     * Sends the transport choice under the loading dialog. On a 200 reply without the error flag,
     * it sets the host activity's result to RESULT_OK (-1) with extra "result" true and finishes
     * it. Any other outcome keeps the screen open with no message.
     */
    private void saveProfile() {
        this.loadingDialog.show();
        profileCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                loadingDialog.dismiss();
                if (response.code() == 200 && !((ResponseBasic) response.body()).getError()) {
                    String message = hostContext.getResources().getString(R.string.msg_save_data_success);
                    Toast.makeText(hostContext, message, 0).show();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", true);
                    hostActivity.setResult(-1, returnIntent);
                    hostActivity.finish();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                loadingDialog.dismiss();
                call.cancel();
            }
        });
    }

    public void onSaveClicked() {
        // The pet type request is made when at least one pet type is selected, or when the loaded
        // profile had some, so unchecking them all clears them. On success it chains into
        // saveProfile. Otherwise the profile is saved directly and no pet type request is sent.
        if (!this.petTypeIds.isEmpty() || (professional != null && !professional.getProfessionalPetTypes().isEmpty())) {
            submitPetTypes();
        } else {
            saveProfile();
        }
    }


    /**
     * Sends 1 or 0 for the new switch state. On success, the status the server returns, not
     * isChecked, is saved to preferences and shown, so the label follows the server. A non-200 or
     * error reply leaves the switch as the user set it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        loadingDialog.show();
        apiService.setAppActivation(apiKey, "professional", professionalId, isChecked ? 1 : 0).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                loadingDialog.dismiss();
                if (response.code() == 200) {
                    ResponseSetAppActivation data = (ResponseSetAppActivation) response.body();
                    if (!data.getError()) {
                        Boolean activeStatus = data.getActiveStatus();
                        prefs.setActive(activeStatus);
                        showActiveStatus(activeStatus);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                loadingDialog.dismiss();
                // Puts the switch back after a failed request without passing through
                // onCheckedChanged.
                binding.availabilitySwitch.setOnCheckedChangeListener(null);
                binding.availabilitySwitch.setChecked(!isChecked);
                binding.availabilitySwitch.setOnCheckedChangeListener(ManageProfileFragment.this);
                call.cancel();
            }
        });
    }

    /**
     * Dispatches on the tapped view's id. Each branch opens another screen, sheet or picker, or
     * starts saving.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the pick image text or the profile image opens the photo picker.
        if (id != R.id.pick_image && id != R.id.profile_image) {
            // The location screen receives the current coordinates, which may be null before a
            // profile has loaded.
            if (id == R.id.region) {
                Intent intent = new Intent(hostActivity, PickLocationActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                pickLocationLauncher.launch(intent);
            } else if (id == R.id.active_card || id == R.id.add_photo_btn) {
                Intent galleryIntent = new Intent(this.hostActivity, GalleryActivity.class);
                galleryLauncher.launch(galleryIntent);
            } else if (id == R.id.profile_save_btn) {
                onSaveClicked();
            } else if (id == R.id.edit_district_btn) {
                // The district editor receives the whole profile as Gson JSON. The button does
                // nothing until a profile has loaded.
                if (professional != null) {
                    Intent intent2 = new Intent(hostActivity, EditDistrictActivity.class);
                    intent2.putExtra("professional", gson.toJson(professional));
                    editDistrictLauncher.launch(intent2);
                }
            } else if (id == R.id.edit_short_description || id == R.id.edit_description || id == R.id.edit_description_en) {
                // Picks the sheet title, the current text and the data type key for the tapped
                // edit button. The sheet reports back through the "formData" listener set in
                // onCreate.
                String title = null;
                String desc = null;
                String descType = null;
                if (id == R.id.edit_short_description) {
                    title = this.hostContext.getResources().getString(R.string.title_edit_short_description);
                    desc = this.pendingShortDescription;
                    descType = "short_description";
                } else if (id == R.id.edit_description) {
                    title = this.hostContext.getResources().getString(R.string.title_edit_description);
                    desc = this.pendingDescription;
                    descType = "description";
                } else if (id == R.id.edit_description_en) {
                    title = this.hostContext.getResources().getString(R.string.title_edit_description_en);
                    desc = this.pendingDescriptionEn;
                    descType = "description_en";
                }
                showEditDialog(title, descType, desc);
            }
        } else {
            pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        }
    }

    /**
     * Opens the sheet in the child fragment manager. This is where onCreate registered the
     * "formData" result listener, so the sheet's result reaches it.
     */
    private void showEditDialog(String title, String dataType, String description) {
        DescriptionEditSheet dialog = DescriptionEditSheet.newInstance(title, dataType, description);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Loading starts only now, after setUpViews has made the views that the response callback
     * writes into.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadProfile();
    }


    /**
     * Chooses the text, colors and status label for one description type from the first matching
     * log. With no log: the profile's text, no status, edit button visible. With isApproved 0: the
     * log's pending text in black, the pending label, and the edit button hidden. With 1: the
     * profile's text and the approved label. With 2: the log's rejected text in black and the
     * rejected label. Any other value shows the status view with no text. descriptionVisibility
     * controls the edit button, not the text view.
     */
    private void showDescription(String dataType) {
        String desc;
        int descriptionColor;
        int descriptionVisibility;
        String statusText;
        int statusColor;
        int statusVisibility;

        switch (dataType) {
            case "description":
                desc = this.professional.getDescription();
                break;
            case "short_description":
                desc = this.professional.getShortDescription();
                break;
            case "description_en":
                desc = this.professional.getDescriptionEn();
                break;
            default:
                desc = null;
                break;
        }
        // Defaults used when no log matches or when the log is approved. Pending and rejected logs
        // override the text color.
        descriptionColor = R.color.colorPsi;
        descriptionVisibility = View.GONE;
        statusText = null;
        statusColor = R.color.colorTau;

        // The first log entry of this data type decides what is shown
        ProfessionalDescriptionLog matchedLog = null;
        ArrayList<ProfessionalDescriptionLog> logs = this.professional.getProfessionalDescriptionLogs();
        if (logs != null && !logs.isEmpty()) {
            for (ProfessionalDescriptionLog log : logs) {
                if (log.getDataType().equals(dataType)) {
                    matchedLog = log;
                    break;
                }
            }
        }
        if (matchedLog != null) {
            int isApproved = matchedLog.getIsApproved();
            if (isApproved == 0) {
                desc = matchedLog.getDescription();
                descriptionColor = R.color.colorBlack;
                statusText = this.hostContext.getResources().getString(R.string.lbl_status_pending);
            } else {
                if (isApproved == 1) {
                    statusText = this.hostContext.getResources().getString(R.string.lbl_status_approved);
                    statusColor = R.color.colorPi;
                } else if (isApproved == 2) {
                    desc = matchedLog.getDescription();
                    descriptionColor = R.color.colorBlack;
                    statusText = this.hostContext.getResources().getString(R.string.lbl_status_rejected);
                    statusColor = R.color.colorChi;
                }
                descriptionVisibility = View.VISIBLE;
            }
            statusVisibility = View.VISIBLE;
        } else {
            statusVisibility = View.GONE;
            descriptionVisibility = View.VISIBLE;
        }

        // The color resource ids chosen above are resolved to color ints against the host context.
        int descriptionColor2 = ContextCompat.getColor(this.hostContext, descriptionColor);
        int statusColor2 = ContextCompat.getColor(this.hostContext, statusColor);
        // Stores the shown text as the pending value, so the edit sheet opens with exactly what
        // the user sees, including a pending or rejected draft.
        switch (dataType) {
            case "description":
                this.pendingDescription = desc;
                this.descriptionView.setText(desc);
                this.descriptionView.setTextColor(descriptionColor2);
                this.descriptionEdit.setVisibility(descriptionVisibility);
                this.descriptionStatus.setVisibility(statusVisibility);
                this.descriptionStatus.setText(statusText);
                this.descriptionStatus.setTextColor(statusColor2);
                return;
            case "short_description":
                this.pendingShortDescription = desc;
                this.shortDescriptionView.setText(desc);
                this.shortDescriptionView.setTextColor(descriptionColor2);
                this.shortDescriptionEdit.setVisibility(descriptionVisibility);
                this.shortDescriptionStatus.setVisibility(statusVisibility);
                this.shortDescriptionStatus.setText(statusText);
                this.shortDescriptionStatus.setTextColor(statusColor2);
                return;
            case "description_en":
                this.pendingDescriptionEn = desc;
                this.descriptionEnView.setText(desc);
                this.descriptionEnView.setTextColor(descriptionColor2);
                this.descriptionEnEdit.setVisibility(descriptionVisibility);
                this.descriptionEnStatus.setVisibility(statusVisibility);
                this.descriptionEnStatus.setText(statusText);
                this.descriptionEnStatus.setTextColor(statusColor2);
                return;
            default:
                return;
        }
    }


    /**
     * Reads the API key and professional id from preferences once. Every request uses them, so
     * this must run before any view or callback is set up. The loading dialog cannot be cancelled
     * by the user, so it closes only through dismiss calls in the callbacks or onPause.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = getActivity();
        this.hostContext = this.hostActivity;
        this.contextHelper = new ContextHelper(this.hostContext);
        this.prefs = new UserPreferences(this.hostContext);
        this.apiKey = this.prefs.getString("apiKey");
        this.professionalId = this.prefs.getInt("professionalId");
        this.gson = new Gson();
        this.loadingDialog = new LoadingDialog(this.hostActivity);
        this.loadingDialog.setCancelable(false);
        this.apiService = ApiClient.getClient(this.hostContext).create(APIInterface.class);
        this.glideOptions = (RequestOptions) ((RequestOptions) new RequestOptions().placeholder(R.color.colorKappa)).error(R.color.colorKappa);
        // Only a result with dataType "edit_description" from the child sheet reloads the profile,
        // so a submitted description's new status and log appear.
        getChildFragmentManager().setFragmentResultListener("formData", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle data) {
                String dataType = data.getString("dataType");
                if (dataType.equals("edit_description")) {
                    loadProfile();
                }
            }
        });
    }


    /**
     * The professional is usually still null here. loadProfile sets it on the binding again once
     * data arrives.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = (ProfessionalProfileBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_manage_profile, viewGroup, false);
        this.binding.setProfessional(this.professional);
        return setUpViews();
    }

    /**
     * Dismissing on pause keeps the dialog from outliving the visible screen. Callbacks that
     * finish later call dismiss again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Scrolling is turned off and zooming is left on. A null map only shows a toast and leaves the
     * map field null, so updateMap keeps doing nothing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap == null) {
            Toast.makeText(this.hostContext, getResources().getString(R.string.msg_error_loading_map), 0).show();
            return;
        }
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        this.map = googleMap;
        updateMap();
    }

    /**
     * When either coordinate is null, moves to a fixed fallback position at zoom 5 without a
     * marker and without clearing the map. Otherwise clears the map and adds one fixed-title
     * marker at the saved point with zoom 13. Clearing first keeps only one marker after repeated
     * updates.
     */
    private void updateMap() {
        if (this.map != null) {
            LatLng myPosition;
            if (this.longitude == null || this.latitude == null) {
                myPosition = new LatLng(13.7563309d, 100.50176510000006d);
                this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 5.0f));
                return;
            }
            this.map.clear();
            myPosition = new LatLng(this.latitude.doubleValue(), this.longitude.doubleValue());
            this.map.addMarker(new MarkerOptions().position(myPosition).title("\u0e17\u0e35\u0e48\u0e1e\u0e31\u0e01\u0e02\u0e2d\u0e07\u0e09\u0e31\u0e19").draggable(false));
            this.professional.getServiceDistance().doubleValue();
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 13.0f));
        }
    }

    /**
     * With at least one photo, hides the add button, loads the cover photo and shows for example
     * "3 " plus the recently-added label for a count of 3. With zero photos, only the add button
     * is shown again, and the count text and image are left as they were.
     */
    private void showCoverPhoto(int photoQty, String coverPhoto) {
        if (photoQty > 0) {
            addPhotoButton.setVisibility(View.GONE);
            String whole_string = photoQty + " " + hostContext.getResources().getString(R.string.lbl_recently_added);
            Glide.with(hostContext).applyDefaultRequestOptions(glideOptions).load(coverPhoto).transition(DrawableTransitionOptions.withCrossFade()).into(coverImage);
            photoCount.setText(whole_string);
            return;
        }
        addPhotoButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the up or down string in the binding's name label. The Boolean is unboxed here, so it
     * must not be null.
     */
    private void showActiveStatus(Boolean active) {
        String msg;
        if (active) {
            msg = hostContext.getResources().getString(R.string.up);
        } else {
            msg = hostContext.getResources().getString(R.string.down);
        }
        binding.nameText.setText(msg);
    }


}
