/*
 * Shows and edits a professional's first name, last name, ID card number and address through a
 * data-bound layout. onCreate reads the professional id and api key and creates the API client,
 * and onCreateView inflates the binding and finds the input fields. onViewCreated fills the form
 * from the host activity's "professional" extra when present and otherwise fetches the profile.
 * The edit button runs saveProfile, which checks the four fields in order and, if all pass, sends
 * their trimmed values and shows a success or error toast.
 */
package com.dorrelix.android.mFragments.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseProfessionalProfile;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.res.ApiClient;
import com.dorrelix.android.R;
import app.binding2.ProfessionalBaseBinding2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileFragment extends Fragment implements View.OnClickListener {
	private TextInputEditText firstNameInput, lastNameInput, idCardInput, addressInput;
	private TextInputLayout firstNameLayout, lastNameLayout, idCardLayout, addressLayout;
	private ProfessionalBaseBinding2 binding;

	private int professionalId;
	private String apiKey;

	private Activity activity;
	private APIInterface api;
	private LoadingDialog progressDialog;
	private Context context;
	private UserPreferences prefs;

	/**
	 * Builds the body with org.json, then parses its string form into the Gson JsonObject the API
	 * takes. A put failure is only logged, and the keys set so far are still returned.
	 */
	private static JsonObject buildProfileBody(String firstName, String lastName, String idCard, String address) {
		JSONObject jAttributes = new JSONObject();
		try {
			jAttributes.put("firstname_th", firstName);
			jAttributes.put("lastname_th", lastName);
			jAttributes.put("id_card_number", idCard);
			jAttributes.put("address_th", address);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (JsonObject) JsonParser.parseString(jAttributes.toString());
	}

	private Call fetchProfessionalProfile() {
		return api.getProfessionalProfile(apiKey, "professional", professionalId);
	}

	private View initView() {
		// Replaces the dialog created in onCreate with a new non-cancelable one.
		progressDialog = new LoadingDialog(activity);
		progressDialog.setCancelable(false);
		View view = binding.getRoot();
		firstNameInput = view.findViewById(R.id.first_name_input);
		lastNameInput = view.findViewById(R.id.last_name_input);
		idCardInput = view.findViewById(R.id.id_card_input);
		addressInput = view.findViewById(R.id.address_input);
		firstNameLayout = view.findViewById(R.id.first_name_layout);
		lastNameLayout = view.findViewById(R.id.last_name_layout);
		idCardLayout = view.findViewById(R.id.id_card_layout);
		addressLayout = view.findViewById(R.id.address_layout);
		view.findViewById(R.id.btnEditProfile).setOnClickListener(this);

		return view;
	}

	private void loadProfile() {
		// The dialog stays up until the response or failure arrives and is dismissed on both
		// paths.
		progressDialog.show();
		fetchProfessionalProfile().
				enqueue(new Callback() {
							@Override
							public void onFailure(Call call, Throwable t) {
								call.cancel();
								progressDialog.dismiss();
								String errorMessage = getResources().getString(R.string.all_error_message);
								Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onResponse(Call call, Response
									response) {
								progressDialog.dismiss();
								int responseCode = response.code();
								// Only an HTTP 200 body is read; other codes close the dialog with
								// no message and leave the form unchanged.
								if (responseCode == 200) {
									ResponseProfessionalProfile data = (ResponseProfessionalProfile) response.body();
									if (!data.getError()) {
										Professional professional = data.getProfessional();
										binding.setProfessional(professional);
									}

								}
							}
						}
				);
	}

	private void focusView(View view) {
		// The keyboard is forced visible only when the view accepts focus.
		if (view.requestFocus()) {
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	private void saveProfile() {
		// The keyboard is hidden before checking; a failing check reopens it through focusView.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The && chain stops at the first failing field, so only that field gets an error and
		// focus. With both names empty, only the first name is flagged, and later fields keep any
		// earlier error.
		if (validateFirstName()
				&& validateLastName()
				&& validateIdCard()
				&& validateAddress()) {
			progressDialog.show();
			Call callUpdateProfessionalProfile = buildUpdateCall();
			callUpdateProfessionalProfile.
					enqueue(new Callback() {
								@Override
								public void onFailure(Call call, Throwable t) {
									call.cancel();
									progressDialog.dismiss();
									String errorMessage = context.getResources().getString(R.string.all_error_message);
									Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onResponse(Call call, Response response) {
									progressDialog.dismiss();
									int responseCode = response.code();
									// Success needs HTTP 200 and no error flag; every other
									// outcome falls through to the generic error toast.
									if (responseCode == 200) {
										ResponseBasic data = (ResponseBasic) response.body();
										if (!data.getError()) {
											String successMessage = context.getResources().getString(R.string.profile_saved_success_message);
											Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show();
											return;
										}

									}
									String errorMessage = context.getResources().getString(R.string.all_error_message);
									Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
								}
							}
					);
		}
	}

	private Call buildUpdateCall() {
		// The api key is read again from preferences, not from the field.
		String apiKey = prefs.getString("apiKey");
		// Values are trimmed before being sent.
		String firstName = firstNameInput.getText().toString().trim();
		String lastName = lastNameInput.getText().toString().trim();
		String idCard = idCardInput.getText().toString().trim();
		String address = addressInput.getText().toString().trim();
		JsonObject jsonObject = buildProfileBody(firstName, lastName, idCard, address);
		return api.updateProfessionalProfile(apiKey, "professional", professionalId, jsonObject);
	}

	private boolean validateAddress() {
		if (TextUtils.isEmpty(addressInput.getText().toString())) {
			addressLayout.setError(getString(R.string.address_required));
			focusView(addressLayout);
			return false;
		} else {
			addressLayout.setError(null);
		}
		return true;
	}

	private boolean validateFirstName() {
		if (TextUtils.isEmpty(firstNameInput.getText().toString())) {
			firstNameLayout.setError(getString(R.string.first_name_required));
			focusView(firstNameLayout);
			return false;
		} else {
			firstNameLayout.setError(null);
		}
		return true;
	}

	private boolean validateIdCard() {
		// The trimmed number is required and must be at least 13 characters. 12 characters are
		// rejected, and 13 or more pass with no upper limit or digit check.
		String idCard = idCardInput.getText().toString().trim();
		if (TextUtils.isEmpty(idCard)) {
			idCardLayout.setError(getString(R.string.id_card_number_required));
			focusView(idCardLayout);
			return false;
		}
		if (!TextUtils.isEmpty(idCard)) {
			if (idCard.length() < 13) {
				idCardLayout.setError(getString(R.string.invalid_id_card_number_message));
				focusView(idCardLayout);
				return false;
			}
		}

		idCardLayout.setError(null);
		return true;
	}

	private boolean validateLastName() {
		if (TextUtils.isEmpty(lastNameInput.getText().toString())) {
			lastNameLayout.setError(getString(R.string.last_name_required));
			focusView(lastNameLayout);
			return false;
		} else {
			lastNameLayout.setError(null);
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnEditProfile) {
			saveProfile();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		context = activity;
		prefs = new UserPreferences(context);
		// professionalId is used by both the profile fetch and the update request.
		professionalId = prefs.getInt("professionalId");
		apiKey = prefs.getString("apiKey");

		progressDialog = new LoadingDialog(activity);
		progressDialog.setCancelable(false);
		api = ApiClient.getClient(activity).create(APIInterface.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
		return initView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Uses the host activity's intent extras. A "professional" JSON extra fills the form
		// without a request, and any other case fetches the profile.
		Bundle bundle = getActivity().getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("professional")) {
				Gson gson = new Gson();
				Professional professional = gson.fromJson(bundle.getString("professional"), Professional.class);
				binding.setProfessional(professional);
			} else {
				loadProfile();
			}
		} else {
			loadProfile();
		}
	}
}
