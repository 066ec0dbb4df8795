package com.lormemex.zsqdlb.toos;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil {
    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /** A file that exists and is not empty. */
    public static boolean isValidFile(String path) {
        // File.length() is 0 for a missing file, so a missing file and an empty one are both
        // invalid.
        return path != null && new File(path).length() > 0;
    }

    public static boolean copy(String from, String to) {
        try {
            // An existing target is overwritten. A missing source or target directory gives false.
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean delete(String path) {
        // File.delete() fails on a directory that is not empty, giving false.
        return path != null && new File(path).delete();
    }
}
