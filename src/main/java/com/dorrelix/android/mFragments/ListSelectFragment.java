/*
 * Shows a titled dialog that lists integer-keyed names and reports the picked id back to the
 * parent fragment manager. newInstance packs the title, the preselected id, a data type tag and
 * the ordered map (as a JSON string) into the arguments. onCreateView unpacks them, turns the map
 * into list rows while finding the row of the preselected id, and scrolls there. The adapter is
 * handed this fragment and calls sendResult on a pick, which publishes the result under the
 * "formData" key and closes the dialog.
 */
package com.dorrelix.android.mFragments;

import app.adapters.BasicListAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.BasicListData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ListSelectFragment extends DialogFragment {
    /**
     * Row index of selectedId, filled in by buildList; it stays 0 when no row matches, so the list
     * then opens at its top.
     */
    private int selectedPosition;
    private int selectedId;
    private Activity activity;

    /**
     * The map travels as a JSON string because arguments hold strings, not maps; Gson writes the
     * keys as JSON object names in iteration order, and onCreateView relies on that order to
     * rebuild the same list.
     */
    public static ListSelectFragment newInstance(String title, int selectedId, LinkedHashMap arrayData, String dataType) {
        ListSelectFragment listSelectFragment = new ListSelectFragment();
        Gson gson = new Gson();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("selectedId", selectedId);
        args.putString("dataType", dataType);
        args.putString("arrayData", gson.toJson(arrayData));
        listSelectFragment.setArguments(args);
        return listSelectFragment;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // Left null when the context is not an Activity; onCreateView passes this field to the
        // adapter and to the layout manager.
        activity = mContext instanceof Activity ? (Activity) mContext : null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentListSelect, container, false);

        Gson gson = new Gson();
        String title = this.getArguments().getString("title");
        // Must be read before buildList runs, since buildList compares each key with it to set
        // selectedPosition.
        selectedId = this.getArguments().getInt("selectedId");
        String dataType = this.getArguments().getString("dataType");
        // Deserialising as LinkedHashMap<Integer, String> turns the JSON names back into Integer
        // keys in their written order, so buildList can cast each key to int.
        java.lang.reflect.Type type_response = new TypeToken<LinkedHashMap<Integer, String>>() {}.getType();
        LinkedHashMap arrayData = gson.fromJson(this.getArguments().getString("arrayData"), type_response);

        ArrayList<?> data = buildList(arrayData);

        BasicListAdapter adapter = new BasicListAdapter(activity, this, data, dataType);
        adapter.setSelectedId(selectedId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        RecyclerView adapterRecyclerView = (RecyclerView) view.findViewById(ViewIds.recyclerView);
        adapterRecyclerView.setLayoutManager(layoutManager);
        adapterRecyclerView.setAdapter(adapter);
        adapterRecyclerView.scrollToPosition(selectedPosition);

        getDialog().setTitle(title);

        return view;
    }

    /**
     * Builds one row per entry in map order and records where selectedId sits, treating an id of 0
     * as no selection. Example: keys 3, 7, 9 with selectedId 7 give rows in that order and
     * selectedPosition 1.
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
            if (selectedId != 0 && selectedId == (int) key) {
                selectedPosition = index;
            }
            index++;
        }
        return data;
    }

    /**
     * The listener tells pickers apart by dataType, since the other pickers publish under the same
     * "formData" key.
     */
    public void sendResult(String dataType, int selectedId) {
        Bundle result = new Bundle();
        result.putString("dataType", dataType);
        result.putInt("selectedId", selectedId);
        getParentFragmentManager().setFragmentResult("formData", result);
        this.getDialog().dismiss();
    }
}
