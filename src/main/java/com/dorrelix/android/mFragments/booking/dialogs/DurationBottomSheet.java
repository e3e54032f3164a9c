/*
 * Bottom-sheet picker for durations keyed by decimal numbers. newInstance stores the title, the
 * preselected value and the ordered map as JSON. setupDialog restores the map with Double keys,
 * builds Duration rows while locating the preselected one, scrolls to it, and gives the adapter
 * this fragment so a pick returns through sendResult. The result goes to the parent fragment
 * manager under "formData" with dataType "duration".
 */
package com.dorrelix.android.mFragments.booking.dialogs;

import adapters.DurationAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Duration;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public class DurationBottomSheet extends BottomSheetDialogFragment {
    private int selectedPosition;
    /**
     * Matched against the Double keys with Objects.equals, so the comparison is by exact value.
     */
    private Double selectedId;

    public static DurationBottomSheet newInstance(String title, Double selectedId, LinkedHashMap arrayData) {
        DurationBottomSheet durationBottomSheet = new DurationBottomSheet();
        Gson gson = new Gson();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putDouble("selectedId", selectedId);
        args.putString("arrayData", gson.toJson(arrayData));
        durationBottomSheet.setArguments(args);
        return durationBottomSheet;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), LayoutIds.bottomSheetList, null);
        dialog.setContentView(contentView);

        Gson gson = new Gson();
        String title = this.getArguments().getString("title");
        selectedId = this.getArguments().getDouble("selectedId");
        // Gson parses the JSON names, written from Double keys such as "1.5", back into Double
        // keys in their original order, which the cast in buildList depends on.
        java.lang.reflect.Type type_response = new TypeToken<LinkedHashMap<Double, String>>() {}.getType();
        LinkedHashMap arrayData = gson.fromJson(this.getArguments().getString("arrayData"), type_response);

        dialog.setTitle(title);

        ArrayList<?> data = buildList(arrayData);

        DurationAdapter adapter = new DurationAdapter(getActivity(), data, this);
        adapter.setSelectedId(selectedId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView adapterRecyclerView = (RecyclerView) contentView.findViewById(ViewIds.recyclerView);

        adapterRecyclerView.setLayoutManager(layoutManager);
        adapterRecyclerView.setAdapter(adapter);
        adapterRecyclerView.scrollToPosition(selectedPosition);

        // The divider takes its vertical orientation from the layout manager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(adapterRecyclerView.getContext(),
                layoutManager.getOrientation());
        adapterRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Rows follow map order, and Objects.equals uses Double.equals, so 1.0 matches 1.0 but not
     * 1.00001. Example: keys 0.5, 1.0, 1.5 with selectedId 1.0 set selectedPosition to 1; with no
     * match it stays 0.
     */
    private ArrayList buildList(LinkedHashMap arrayData) {
        ArrayList<Duration> data = new ArrayList<>();

        int index = 0;
        for (Object k : arrayData.keySet()) {
            Double key = (Double) k;
            String name = (String) arrayData.get(key);

            Duration item = new Duration();
            item.setId((double) key);
            item.setName(name);

            data.add(item);
            if (Objects.equals(selectedId, key)) {
                selectedPosition = index;
            }
            index++;
        }
        return data;
    }

    /**
     * Published under the shared "formData" key; dataType "duration" tells the listener that
     * selectedId holds a double.
     */
    public void sendResult(Double selectedId) {
        Bundle result = new Bundle();
        result.putString("dataType", "duration");
        result.putDouble("selectedId", selectedId);
        getParentFragmentManager().setFragmentResult("formData", result);
        this.getDialog().dismiss();
    }
}
