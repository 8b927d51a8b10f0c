// Stand-in for the Places SDK's AutocompleteSessionToken: an opaque random token.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String value = UUID.randomUUID().toString();

    private AutocompleteSessionToken() {}

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }

    @Override
    public String toString() {
        return value;
    }
}
