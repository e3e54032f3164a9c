/*
 * Stores headers as an unmodifiable map from name to a list of values, built through Builder. add
 * appends a value to the list for its name and creates the list on first use. build copies the
 * builder's contents, so later calls to add do not change headers that were already built.
 */
package app.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Header values by name, in the order they were added. A name may hold several values.
 */
public final class HttpHeaders {
    /**
     * A shared empty instance for requests or responses that have no headers.
     */
    public static final HttpHeaders DEFAULT = new Builder().build();

    private final Map<String, List<String>> data;

    private HttpHeaders(Map<String, List<String>> data) {
        this.data = data;
    }

    public Map<String, List<String>> asMap() {
        return data;
    }

    public static final class Builder {
        /**
         * Names are matched exactly, so "Accept" and "accept" become separate entries.
         */
        private final Map<String, List<String>> data = new LinkedHashMap<>();

        public Builder add(String name, String value) {
            List<String> values = data.get(name);
            if (values == null) {
                values = new ArrayList<>();
                data.put(name, values);
            }
            values.add(value);
            return this;
        }

        public HttpHeaders build() {
            Map<String, List<String>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : data.entrySet()) {
                // Each value list is copied before it is wrapped, so adding to the builder after
                // build leaves this HttpHeaders unchanged.
                copy.put(entry.getKey(), Collections.unmodifiableList(new ArrayList<>(entry.getValue())));
            }
            return new HttpHeaders(Collections.unmodifiableMap(copy));
        }
    }
}
