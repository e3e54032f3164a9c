package com.dorrelix.android.mUtilities;

import android.widget.Filter;

import app.adapters.ProfessionalUserAdapter2;
import com.dorrelix.android.mModels.ProfessionalUser;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the adapter's users by name or phone number. An empty text shows the whole source
 * list again.
 */
public class ProfessionalUserFilter extends Filter {
    private final ArrayList source;
    private final ProfessionalUserAdapter2 adapter;

    public ProfessionalUserFilter(ArrayList source, ProfessionalUserAdapter2 adapter) {
        this.source = source;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        FilterResults results = new FilterResults();
        if (text.isEmpty()) {
            // The source list itself comes back, so paging keeps appending to the shown list.
            results.values = source;
            results.count = source == null ? 0 : source.size();
            return results;
        }
        ArrayList filtered = new ArrayList();
        if (source != null) {
            for (Object item : source) {
                // The loading marker is null and never matches.
                if (item == null) continue;
                ProfessionalUser user = (ProfessionalUser) item;
                if (contains(user.getName(), text) || contains(user.getTel(), text)) {
                    filtered.add(user);
                }
            }
        }
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }
}
