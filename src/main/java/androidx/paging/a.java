package androidx.paging;

import android.os.Bundle;

/**
 * Short helpers shared by many callers, not part of the paging library.
 */
public final class a {

    private a() {
    }

    public static Bundle e(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
