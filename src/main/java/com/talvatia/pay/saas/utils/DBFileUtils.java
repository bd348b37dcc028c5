package com.talvatia.pay.saas.utils;

import java.io.File;

/**
 * File helpers of the local database and its backups.
 */
public class DBFileUtils {

    /**
     * Deletes a file, or a folder with everything in it. True when nothing is left at the path
     * (also when there was nothing to delete).
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
