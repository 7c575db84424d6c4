/*
 * Gives each app installation a random UUID stored in a file named INSTALLATION under the app's
 * files directory. The first call creates the file if absent, reads it back and caches the text
 * statically, so later calls skip the disk; synchronization keeps threads from creating it twice.
 */
package com.valnovan.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {
    private static String cachedId = null;

    public static synchronized String getInstallationId(Context context) {
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists())
                    writeIdFile(installation);
                cachedId = readIdFile(installation);
            } catch (Exception e) {
                // Any I/O failure surfaces as an unchecked RuntimeException and leaves the cache
                // null, so the next call retries.
                throw new RuntimeException(e);
            }
        }
        return cachedId;
    }

    private static String readIdFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes;
        try {
            bytes = new byte[(int) f.length()];
            f.readFully(bytes);
        } finally {
            f.close();
        }
        return new String(bytes);
    }

    private static void writeIdFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
            out.close();
        } catch (IOException e) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            // A failed write deletes the partial file so the next call generates a new id.
            installation.delete();
            throw e;
        }
    }
}
