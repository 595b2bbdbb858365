// Stand-in for the Places SDK 3.x (TypeFilter), which is not served at the version the app calls: which
// kind of place a search looks for.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, ESTABLISHMENT
}
