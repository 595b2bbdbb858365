// Part of the Places SDK stand-in (no places service here): answers from the query itself. An
// autocomplete query gives one prediction whose place id carries the query; fetching that place gives a
// place named by the query, with the query's comma-separated parts as its address components (a 5-digit
// part is the postal code, the first part the sublocality, the last the country) and "lat,lng" queries
// as its position (else 0,0).
package com.google.android.libraries.places.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class QueryPlacesClient implements PlacesClient {
    private static final String ID_PREFIX = "query:";

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim();
        if (query.isEmpty()) {
            return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
        }
        int comma = query.indexOf(',');
        String primary = comma < 0 ? query : query.substring(0, comma).trim();
        String secondary = comma < 0 ? "" : query.substring(comma + 1).trim();
        AutocompletePrediction prediction = new AutocompletePrediction(ID_PREFIX + query, primary, secondary, query);
        return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.singletonList(prediction)));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        String id = request.getPlaceId();
        if (id == null || !id.startsWith(ID_PREFIX)) {
            return Tasks.forException(new IllegalArgumentException("Unknown place id: " + id));
        }
        String query = id.substring(ID_PREFIX.length());
        String[] parts = query.split(",");
        List<AddressComponent> components = new ArrayList<>();
        LatLng latLng = new LatLng(0.0, 0.0);
        if (parts.length == 2) {
            try {
                latLng = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            } catch (NumberFormatException ignored) {
                // not a position: a plain address
            }
        }
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.matches("\\d{5}")) {
                components.add(new AddressComponent(part, Collections.singletonList("postal_code")));
            } else if (i == 0) {
                components.add(new AddressComponent(part, Collections.singletonList("sublocality")));
            } else if (i == parts.length - 1) {
                components.add(new AddressComponent(part, Collections.singletonList("country")));
            }
        }
        return Tasks.forResult(new FetchPlaceResponse(new Place(id, parts[0].trim(), query, latLng, components)));
    }
}
