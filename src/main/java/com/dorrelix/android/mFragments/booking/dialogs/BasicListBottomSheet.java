/*
 * Bottom-sheet picker listing integer-keyed names, where the preselection is optional. newInstance
 * stores the title, the ordered map as JSON, a data type tag and, only when given, the selected
 * id. setupDialog rebuilds the map, turns it into rows, marks and scrolls to the preselected row,
 * and hands the adapter this fragment so a pick comes back through sendResult. The result is
 * published to the parent fragment manager under "formData" and the sheet is dismissed.
 */
package com.dorrelix.android.mFragments.booking.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.BasicListData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.adapters.SelectableListAdapter;

public class BasicListBottomSheet extends BottomSheetDialogFragment {
    private int selectedPosition;
    /**
     * Null means nothing is preselected, so unlike an int field an id of 0 can still be a real
     * selection.
     */
    private Integer selectedId;

    public static BasicListBottomSheet newInstance(String title, Integer selectedId, LinkedHashMap arrayData, String dataType) {
        BasicListBottomSheet basicListBottomSheet = new BasicListBottomSheet();
        Gson gson = new Gson();

        Bundle args = new Bundle();
        args.putString("title", title);

        // Leaving the key out, rather than writing a default, is how setupDialog later tells no
        // selection apart from id 0.
        if (selectedId != null) {
            args.putInt("selectedId", selectedId);
        }

        args.putString("arrayData", gson.toJson(arrayData));
        args.putString("dataType", dataType);
        basicListBottomSheet.setArguments(args);
        return basicListBottomSheet;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), LayoutIds.bottomSheetList, null);
        dialog.setContentView(contentView);

        // The content view's parent is the sheet container only after setContentView. Skipping the
        // collapsed state makes a sheet that has been expanded go straight to hidden when dragged
        // down, instead of stopping at the collapsed height.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setSkipCollapsed(true);

        Gson gson = new Gson();
        String title = this.getArguments().getString("title");
        // Gson reads the JSON names back as Integer keys in the order they were written.
        java.lang.reflect.Type type_response = new TypeToken<LinkedHashMap<Integer, String>>() {}.getType();
        LinkedHashMap arrayData = gson.fromJson(this.getArguments().getString("arrayData"), type_response);
        String dataType = this.getArguments().getString("dataType");

        dialog.setTitle(title);

        // the selected id must be known before the list is built to find its position
        if (this.getArguments().containsKey("selectedId")) {
            selectedId = this.getArguments().getInt("selectedId");
        }

        ArrayList<?> data = buildList(arrayData);

        SelectableListAdapter adapter = new SelectableListAdapter(getActivity(), this, data, dataType);

        // The adapter marks a row only when an id was supplied.
        if (this.getArguments().containsKey("selectedId")) {
            adapter.setSelectedId(selectedId);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView adapterRecyclerView = (RecyclerView) contentView.findViewById(ViewIds.recyclerView);

        // layoutManager only supplies the vertical orientation for the divider; the list itself
        // gets a second LinearLayoutManager with the same default orientation.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(adapterRecyclerView.getContext(),
                layoutManager.getOrientation());

        adapterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterRecyclerView.addItemDecoration(dividerItemDecoration);
        adapterRecyclerView.setAdapter(adapter);
        adapterRecyclerView.scrollToPosition(selectedPosition);
    }

    /**
     * Rows follow map order. The comparison unboxes selectedId to int, so ids are compared by
     * value: keys 2, 0, 5 with selectedId 0 set the position to 1, while a null selectedId leaves
     * it at 0.
     */
    private ArrayList buildList(LinkedHashMap arrayData) {
        ArrayList<BasicListData> data = new ArrayList<>();

        int index = 0;
        for (Object key : arrayData.keySet()) {
            String name = (String) arrayData.get(key);

            BasicListData item = new BasicListData();
            item.setId((int) key);
            item.setName(name);

            data.add(item);
            if (selectedId != null && selectedId == (int) key) {
                selectedPosition = index;
            }
            index++;
        }
        return data;
    }

    /**
     * Publishes the pick under the shared "formData" key, tagged with dataType so the listener can
     * tell pickers apart, then closes the sheet.
     */
    public void sendResult(String dataType, int selectedId) {
        Bundle result = new Bundle();
        result.putString("dataType", dataType);
        result.putInt("selectedId", selectedId);
        getParentFragmentManager().setFragmentResult("formData", result);
        this.getDialog().dismiss();
    }
}
