// Part of the Places SDK stand-in (no Google counterpart): the places the autocomplete fragment made, by id.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class KnownPlaces {
    private static final ConcurrentHashMap<String, Place> PLACES = new ConcurrentHashMap<>();

    private KnownPlaces() {}

    // Stores a place with all its fields.
    public static void remember(Place place) {
        PLACES.put(place.getId(), place);
    }

    // A copy carrying only the given fields, as the real SDK returns.
    public static Place withFields(Place place, List<Place.Field> fields) {
        return Place.builder()
                .setId(fields.contains(Place.Field.ID) ? place.getId() : null)
                .setAddress(fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null)
                .setLatLng(fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)
                .build();
    }

    // What every PlacesClient answers: the known place with the asked fields, else an ApiException.
    public static Task<FetchPlaceResponse> fetch(FetchPlaceRequest request) {
        Place place = request.getPlaceId() == null ? null : PLACES.get(request.getPlaceId());
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                    "NOT_FOUND: no place with id " + request.getPlaceId())));
        }
        return Tasks.forResult(FetchPlaceResponse.newInstance(withFields(place, request.getPlaceFields())));
    }
}
