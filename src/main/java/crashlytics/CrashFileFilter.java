/*
 * Filters file names by a prefix picked by mode. Mode 0 accepts names starting with "aqs.", any
 * other mode accepts names starting with ".ae", and the directory argument is ignored.
 */
package crashlytics;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileFilter implements FilenameFilter {
    public final int mode;

    public CrashFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file, String s) {
        switch (mode) {
            case 0:
                return s.startsWith("aqs.");
            default:
                return s.startsWith(".ae");
        }
    }
}
