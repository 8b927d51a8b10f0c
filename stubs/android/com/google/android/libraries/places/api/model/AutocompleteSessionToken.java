// Stand-in for the Places SDK's AutocompleteSessionToken: an opaque token, not used further.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {}

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
