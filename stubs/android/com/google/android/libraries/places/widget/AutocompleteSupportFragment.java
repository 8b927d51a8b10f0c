// Stand-in for the Places SDK's AutocompleteSupportFragment: a search field whose typed text is
// geocoded with android.location.Geocoder into a Place when the search button or IME action is used.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.R;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.KnownPlaces;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AutocompleteSupportFragment extends Fragment {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private EditText input;
    private ImageButton clearButton;
    private CharSequence hint;
    private CharSequence text;
    private List<String> countries = new ArrayList<>();
    private List<Place.Field> placeFields = new ArrayList<>();
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);

        ImageButton searchButton = new ImageButton(inflater.getContext());
        searchButton.setId(R.id.places_autocomplete_search_button);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        // The real fragment opens a list of suggestions when it is tapped. Here the input is typed
        // into directly, and the search button or the IME search action geocodes the text at once,
        // with no suggestion list.
        searchButton.setOnClickListener(v -> search());

        input = new EditText(inflater.getContext());
        input.setId(R.id.places_autocomplete_search_input);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setSaveEnabled(false); // both fragments of a screen carry the same ids
        input.setHint(hint);
        input.setText(text);
        input.setOnEditorActionListener((v, actionId, event) -> {
            // An Enter key reaches here on key down and on key up: search once.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) search();
            return true;
        });

        clearButton = new ImageButton(inflater.getContext());
        clearButton.setId(R.id.places_autocomplete_clear_button);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setOnClickListener(v -> setText(""));
        clearButton.setVisibility(isEmpty(text) ? View.GONE : View.VISIBLE);
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                text = s.toString();
                clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        root.addView(searchButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(clearButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        input = null;
        clearButton = null;
    }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) input.setHint(hint);
        return this;
    }

    public AutocompleteSupportFragment setText(CharSequence text) {
        this.text = text;
        if (input != null) input.setText(text);
        return this;
    }

    // Ignored; the geocoder look-up is not limited by it (a bias, not a restriction).
    public AutocompleteSupportFragment setLocationBias(RectangularBounds bounds) {
        return this;
    }

    // Geocoder results whose country code is known and not listed are dropped.
    public AutocompleteSupportFragment setCountries(String... countries) {
        this.countries = new ArrayList<>(Arrays.asList(countries));
        return this;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = new ArrayList<>(placeFields);
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    // Looks the typed text up with Geocoder.getFromLocationName(text, 1). A hit becomes a Place
    // (remembered for PlacesClient.fetchPlace) passed to onPlaceSelected with the set place fields;
    // nothing found, or a geocoder failure, calls onError.
    private void search() {
        if (listener == null || input == null) return;
        String query = input.getText().toString().trim();
        if (query.isEmpty()) return;
        Address found = null;
        try {
            List<Address> results = new Geocoder(requireContext()).getFromLocationName(query, 1);
            if (results != null) {
                for (Address a : results) {
                    boolean countryOk = countries.isEmpty() || a.getCountryCode() == null
                            || countries.stream().anyMatch(c -> c.equalsIgnoreCase(a.getCountryCode()));
                    if (countryOk && a.hasLatitude() && a.hasLongitude()) {
                        found = a;
                        break;
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString()));
            return;
        }
        if (found == null) {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for \"" + query + "\""));
            return;
        }
        String address = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : query;
        // Ids come from this stub's own counter ("stub-place-1", "stub-place-2", ...), not from
        // Google. So only KnownPlaces.fetch can resolve them, and the counter restarts only when
        // the class is loaded again.
        Place place = Place.builder()
                .setId("stub-place-" + NEXT_ID.getAndIncrement())
                .setAddress(address)
                .setLatLng(new LatLng(found.getLatitude(), found.getLongitude()))
                .build();
        KnownPlaces.remember(place);
        listener.onPlaceSelected(KnownPlaces.withFields(place, placeFields));
    }

    private static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
