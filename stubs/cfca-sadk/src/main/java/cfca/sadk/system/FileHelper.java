// Stand-in for the CFCA SADK class cfca.sadk.system.FileHelper: reads a whole file.
package cfca.sadk.system;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FileHelper {
    private FileHelper() {
    }

    public static byte[] read(String path) throws IOException {
        return Files.readAllBytes(Paths.get(path));
    }
}
