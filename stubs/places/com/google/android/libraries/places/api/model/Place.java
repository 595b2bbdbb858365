// Stand-in for the Places SDK 3.x (Place), which is not served at the version the app calls: a fetched
// place's id, name, address, position and address components.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Built through a public constructor in this stub, unlike the Places SDK, whose Place is abstract
 * and is built with Place.builder().
 */
public final class Place implements Parcelable {
    /**
     * Only five fields here, unlike the SDK's Place.Field, which lists many more.
     */
    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    public Place(String id, String name, String address, LatLng latLng, List<AddressComponent> components) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = new AddressComponents(components);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    // A place travels in a Bundle (the address search hands it to the map): its fields, then each
    // component's name and types.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
        List<AddressComponent> components = addressComponents.asList();
        dest.writeInt(components.size());
        for (AddressComponent component : components) {
            dest.writeString(component.getName());
            dest.writeStringList(component.getTypes());
        }
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            String address = in.readString();
            LatLng latLng = in.readParcelable(LatLng.class.getClassLoader());
            int count = in.readInt();
            List<AddressComponent> components = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String componentName = in.readString();
                List<String> types = new ArrayList<>();
                in.readStringList(types);
                components.add(new AddressComponent(componentName, types));
            }
            return new Place(id, name, address, latLng, components);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
