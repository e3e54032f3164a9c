/*
 * Bottom-sheet picker over a list of Service objects narrowed to one parent service and province.
 * newInstance stores the selected id, the parent service and province ids and the full list as
 * JSON. setupDialog decodes the list, filters it with ContextHelper.filterServices and shows the
 * result with the selected id marked. The adapter is handed this fragment and reports a pick
 * through sendResult, which publishes the id and its position under "formData" with dataType
 * "service", then dismisses the sheet.
 */
package com.dorrelix.android.mFragments.booking.dialogs;

import adapters.ServiceAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Service;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ServiceBottomSheet extends BottomSheetDialogFragment {
    private int selectedId;
    private int parentServiceId;
    private int provinceId;
    /**
     * Never changed in this class, so the list opens scrolled to its first row.
     */
    private int selectedPosition = 0;

    public static ServiceBottomSheet newInstance(int selectedId, int parentServiceId, int provinceId, ArrayList arrayData) {
        ServiceBottomSheet basicListBottomSheet = new ServiceBottomSheet();
        Gson gson = new Gson();

        String jsonArrayList = gson.toJson(arrayData);

        Bundle args = new Bundle();
        args.putInt("selectedId", selectedId);
        args.putInt("parentServiceId", parentServiceId);
        args.putInt("provinceId", provinceId);
        args.putString("arrayData", jsonArrayList);
        basicListBottomSheet.setArguments(args);
        return basicListBottomSheet;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), LayoutIds.bottomSheetService, null);
        dialog.setContentView(contentView);

        selectedId = this.getArguments().getInt("selectedId");
        parentServiceId = this.getArguments().getInt("parentServiceId");
        provinceId = this.getArguments().getInt("provinceId");

        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds Service objects rather than generic
        // maps.
        Type type_response = new TypeToken<ArrayList<Service>>() {}.getType();

        ArrayList<Service> arrayData = gson.fromJson(this.getArguments().getString("arrayData"), type_response);

        // The adapter receives only the filtered list, so its rows and their positions belong to
        // that list, not to the one passed to newInstance.
        arrayData = new ContextHelper(dialog.getContext()).filterServices(arrayData, parentServiceId, provinceId);

        ServiceAdapter adapter = new ServiceAdapter(getActivity(), arrayData, this);
        adapter.setSelectedId(selectedId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView adapterRecyclerView = (RecyclerView) contentView.findViewById(ViewIds.recyclerView);
        // The divider takes its orientation from layoutManager, while the list gets a new
        // LinearLayoutManager with the same default vertical orientation.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(adapterRecyclerView.getContext(),
                layoutManager.getOrientation());
        adapterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterRecyclerView.addItemDecoration(dividerItemDecoration);
        adapterRecyclerView.setAdapter(adapter);
        adapterRecyclerView.scrollToPosition(selectedPosition);
    }

    /**
     * The position is sent along with the id so the listener also learns which row was chosen.
     */
    public void sendResult(int selectedId, int position) {
        Bundle result = new Bundle();
        result.putString("dataType", "service");
        result.putInt("selectedId", selectedId);
        result.putInt("position", position);
        getParentFragmentManager().setFragmentResult("formData", result);
        this.getDialog().dismiss();
    }
}
