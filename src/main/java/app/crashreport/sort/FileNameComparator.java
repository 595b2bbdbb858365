package app.crashreport.sort;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

/*
 * Mode 0 compares a fixed-length prefix of the file names; any other mode orders full names in
 * reverse.
 */
public final class FileNameComparator implements Comparator<File> {
  public final int sortMode;

  public FileNameComparator(int sortMode){
    this.sortMode = sortMode;
  }

  @Override
  public final int compare(File file1, File file2) {
    switch(sortMode){
      case 0:
        // Names shorter than CrashlyticsReportPersistence.f make substring throw
        // StringIndexOutOfBoundsException.
        return file1
                .getName()
                .substring(0, CrashlyticsReportPersistence.f)
                .compareTo(
                        file2.getName().substring(0, CrashlyticsReportPersistence.f));
        default:
          // The operands are swapped to give descending order, so "b" sorts before "a".
          return file2
                  .getName().compareTo(
                          file1.getName());
    }
  };
}
