// Stand-in for the Places SDK's PlacesClient: fetchPlace answers for places in KnownPlaces, no server.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
