/*
 * Filesystem helpers that make sure a directory or file exists, throwing IOException when it
 * cannot be created, and that delete a file or a whole directory tree.
 */
package flow.frame.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * 确保目录存在
     */
    public static void confirmDir(File dir) throws IOException {
        // mkdirs also fails when a plain file occupies the path, so that case throws too.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Unable to create dir " + dir);
        }
    }

    /**
     * 确保文件存在，必要时创建其父目录
     */
    public static void ensureFile(File file) throws IOException {
        if (file.isFile()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            confirmDir(parent);
        }
        // createNewFile returns false when the file already exists, so the isFile recheck lets a
        // file made by someone else in the meantime count as success; a directory at the path
        // still throws.
        if (!file.createNewFile() && !file.isFile()) {
            throw new IOException("Unable to create file " + file);
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles is null for plain files, which ends the recursion; the result only tells
        // whether this top-level entry was removed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
