// Stand-in for Google Maps' SupportMapFragment: an empty FrameLayout whose GoogleMap keeps what the app adds.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> pending = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : pending) getMapAsync(callback);
    }

    // Like the real one, answers later on the main thread, and only once the fragment has a view.
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() == null) {
            waiting.add(callback);
            return;
        }
        mainHandler.post(() -> {
            if (getView() == null) waiting.add(callback);
            else callback.onMapReady(getMap());
        });
    }

    // Read-back for tests: the one map of this fragment (the same object onMapReady receives).
    public GoogleMap getMap() {
        if (map == null) map = new GoogleMap(this);
        return map;
    }
}
