// Stand-in for the crash reporter's file store (the crash SDK is not served): its directory.
package files;

import java.io.File;

public class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
    }
}
