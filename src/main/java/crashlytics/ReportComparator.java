package crashlytics;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;
import java.util.Comparator;

/**
 * Mode 0 orders File objects newest first by modification time. Other modes order custom
 * attributes by their key in ascending natural order. Mixing object types throws
 * ClassCastException.
 */
public final class ReportComparator implements Comparator {
    public final int mode;

    public ReportComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                // Most recently modified file first
                return Long.compare(((File)b).lastModified(), ((File)a).lastModified());
            default:
                final String key1 = ((CrashlyticsReport.CustomAttribute) a).getKey();
                final String key2 = ((CrashlyticsReport.CustomAttribute) b).getKey();
                return key1.compareTo(key2);
        }
    }
}
