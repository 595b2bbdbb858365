/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a parcel by reading headed fields until
 * the position returned by SafeParcelReader.q is reached. Fields that are absent keep 0 or null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zaa implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        Bundle bundle = null;
        int second = 0;
        int first = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id: 1 and 2 fill the
            // two ints and 3 fills the bundle. Any other id goes to SafeParcelReader.p, so unknown
            // fields do not stop the loop.
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.m(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.m(parcel, header);
                    break;
                case 3:
                    bundle = SafeParcelReader.a(parcel, header);
                    break;
                default:
                    SafeParcelReader.p(parcel, header);
                    break;
            }
        }
        SafeParcelReader.g(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(first, second, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptionsExtensionParcelable[i];
    }
}
