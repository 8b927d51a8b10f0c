// Stand-in for the Places library's R: ids of the autocomplete fragment's views, made at class load.
package com.google.android.libraries.places;

import android.view.View;

public final class R {
    private R() {}

    public static final class id {
        public static final int places_autocomplete_search_button = View.generateViewId();
        public static final int places_autocomplete_search_input = View.generateViewId();
        public static final int places_autocomplete_clear_button = View.generateViewId();

        private id() {}
    }
}
