/*
 * Lets a professional pick service districts from a sectioned list with one section per province,
 * and sends each tap to the server as a toggle. onCreate reads the api key, the professional id
 * and the district limit from the stored config JSON. From the host activity's "professional"
 * extra it also collects the ids of districts already chosen. After the view exists,
 * loadProvinceDistricts fetches provinces and districts, marks the already-chosen ones and builds
 * a section per province. Taps go through selectDistrict, whose response action updates each
 * district's selected flag and the selectedDistricts list.
 */
package com.dorrelix.android.mFragments.profile;

import app.adapters.DistrictAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.AddressProvince;
import com.dorrelix.android.mModels.ConfigData;
import com.dorrelix.android.mModels.District;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.ProfessionalDistrict;
import com.dorrelix.android.mResponses.ResponseProvinceDistricts;
import com.dorrelix.android.mResponses.ResponseUpdateProfessionalDistrict;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;

import app.res.ApiClient;
import com.dorrelix.android.R;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class EditDistrictFragment extends Fragment {
	private SectionedRecyclerViewAdapter adapter;

	/**
	 * maxDistricts caps how many districts can be newly selected; deselecting ignores it.
	 */
	private int professionalId, maxDistricts;
	private String apiKey;
	private Activity activity;
	private APIInterface api;
	private Context context;
	private Professional professional;
	/**
	 * selectedDistrictIds stays null when there is no extra or the professional has no districts.
	 * selectedDistricts is rebuilt on each successful load.
	 */
	private ArrayList districts, selectedDistrictIds, provinces, selectedDistricts;

	private Call fetchProvinceDistricts() {
		// Needs professional to be set; loadProvinceDistricts returns early otherwise.
		int provinceId = professional.getProvinceId();
		return api.getProvinceDistricts(apiKey, "professional", provinceId);
	}

	private void setupRecycler(View view) {
		adapter = new SectionedRecyclerViewAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
		RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rvDistricts);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.addItemDecoration(dividerItemDecoration);
	}

	private void loadProvinceDistricts() {
		// Without the professional extra nothing is requested and the list stays empty.
		if (professional == null) {
			return;
		}
		fetchProvinceDistricts().
				enqueue(new Callback() {
							@Override
							public void onFailure(Call call, Throwable t) {
								call.cancel();
							}

							@Override
							public void onResponse(Call call, Response
									response) {
								ResponseProvinceDistricts data = (ResponseProvinceDistricts) response.body();
								if (data != null && !data.getError()) {
									provinces = data.getProvinces();
									districts = data.getDistricts();
									selectedDistricts = new ArrayList();
									// For each province every district is scanned. Districts in
									// that province form its section, and chosen districts are
									// marked whichever province is being built.
									for (Object oProvince : provinces) {
										AddressProvince province = (AddressProvince) oProvince;
										String provinceNameTh = province.getNameTh();
										ArrayList filteredDistricts = new ArrayList();
										for (Object ODistrict : districts) {
											District district = (District) ODistrict;
											if (selectedDistrictIds != null) {
												// The same District objects are visited once per
												// province, so the contains check stops a chosen
												// district from being added again: with 3 provinces
												// it would otherwise be added 3 times.
												if (selectedDistrictIds.contains(district.getId()) && !selectedDistricts.contains(district)) {
													district.setSelected(true);
													selectedDistricts.add(district);
												}
											}
											if (district.getProvinceId() == province.getId()) {
												filteredDistricts.add(district);
											}
										}
										DistrictAdapter dAdapter = new DistrictAdapter(provinceNameTh, filteredDistricts, new DistrictAdapter.DistrictSelectListener() {
											@Override
											public void onDistrictSelected(District district, int position) {
												// New selections only below the limit; deselecting is always allowed
												if (selectedDistricts.size() < maxDistricts
														|| (district.getSelected() != null && district.getSelected())
												) {
													// With maxDistricts 3 and 3 chosen, tapping an
													// unchosen district does nothing, while tapping a
													// chosen one still sends the request.
													selectDistrict(district);
												}
											}
										});

										// Sections are appended in the order the response lists
										// provinces.
										adapter.addSection(dAdapter);
									}
									adapter.notifyDataSetChanged();
								}
							}
						}
				);
	}

	private void selectDistrict(District district) {
		// The selected flag and list change only after the server answers, based on the action it
		// reports.
		updateDistrict(district.getId()).
				enqueue(new Callback() {
							@Override
							public void onFailure(Call call, Throwable t) {
								call.cancel();
							}

							@Override
							public void onResponse(Call call, Response response) {
								ResponseUpdateProfessionalDistrict data = (ResponseUpdateProfessionalDistrict) response.body();
								if (data != null && !data.getError()) {
									String action = data.getAction();
									// Any action other than "add" counts as a removal.
									district.setSelected(action.equals("add"));
									adapter.notifyDataSetChanged();
									if (action.equals("add")) {
										selectedDistricts.add(district);
									} else {
										selectedDistricts.remove(district);
									}
								}
							}
						}
				);
	}

	private Call updateDistrict(int districtId) {
		// The same request serves both adding and removing; it is only built here and enqueued by
		// selectDistrict.
		return api.updateProfessionalDistricts(apiKey, "professional", professionalId, districtId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		context = activity;
		UserPreferences prefs = new UserPreferences(activity);
		apiKey = prefs.getString("apiKey");
		professionalId = prefs.getInt("professionalId");
		api = ApiClient.getClient(context).create(APIInterface.class);

		professionalId = prefs.getInt("professionalId");
		Gson gson = new Gson();
		// The limit is read from the stored config JSON each time the fragment is created.
		maxDistricts = gson.fromJson(prefs.getString("configData"), ConfigData.class).getMaxDistrictQty();
		// Reads the host activity's intent extras, not the fragment's arguments.
		Bundle bundle = activity.getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("professional")) {
				professional = gson.fromJson(bundle.getString("professional"), Professional.class);
				ArrayList pDistricts = professional.getProfessionalDistricts();
				if (pDistricts != null && !pDistricts.isEmpty()) {
					selectedDistrictIds = new ArrayList();
					for (Object oProfessionalDistrict : pDistricts) {
						ProfessionalDistrict professionalDistrict = (ProfessionalDistrict) oProfessionalDistrict;
						// Only ids are kept; loadProvinceDistricts matches them against the
						// fetched districts.
						selectedDistrictIds.add(professionalDistrict.getDistrictId());
					}

				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_edit_districts, container, false);
		setupRecycler(view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loading starts after onCreateView so the adapter built in setupRecycler exists when the
		// response adds sections.
		loadProvinceDistricts();
	}
}
