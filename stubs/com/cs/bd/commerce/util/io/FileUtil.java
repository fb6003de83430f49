/*
 * Replacement for the maker's utility library (stubs/): a small working version of only the members
 * that this project calls.
 */
package com.cs.bd.commerce.util.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** Writes the bytes to the file, creating its folders; null bytes leave an empty file. */
    public static void saveByteToSDFile(byte[] bytes, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Unable to create " + parent);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            if (bytes != null) {
                out.write(bytes);
            }
        } finally {
            out.close();
        }
    }

    public static String readFileToString(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            byte[] bytes = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < bytes.length) {
                int len = in.read(bytes, read, bytes.length - read);
                if (len < 0) {
                    break;
                }
                read += len;
            }
            return StringUtils.byteArrayToString(bytes, read);
        } finally {
            in.close();
        }
    }
}
