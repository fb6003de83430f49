/*
 * Stream helpers that close quietly and read a whole stream into memory, either as bytes or as
 * decoded text.
 */
package flow.frame.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class IOUtil {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 读完整个流，不关闭它
     */
    public static ByteArrayOutputStream read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // Reads 4096-byte chunks until -1 marks the end of the stream; the caller still owns the
        // stream and must close it.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out;
    }

    public static String read(InputStream in, Charset charset) throws IOException {
        // The whole stream is buffered first and then decoded in one go with the given charset.
        return new String(read(in).toByteArray(), charset);
    }
}
