// Stand-in for the Places SDK 3.x (AddressComponent), which is not served at the version the app calls:
// one address part and its types ("postal_code", "sublocality", ...).
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {
    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
