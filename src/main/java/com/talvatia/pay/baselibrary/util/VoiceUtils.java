package com.talvatia.pay.baselibrary.util;

import com.talvatia.pay.saas.CustomApplicaiton;

import java.io.File;

/**
 * Where voice clips the till keeps on disk are found.
 */
public class VoiceUtils {
    static final String TABLE_VOICE_DIR = "voice/table";

    /**
     * The path of the recorded clip that speaks a table's name: files/voice/table/&lt;name&gt;.mp3, with the
     * characters a file name cannot hold replaced by "_". The file may not exist.
     */
    public static String getTableNameVoicePath(String tableName) {
        String name = tableName == null ? "" : tableName.trim().replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        File dir = new File(CustomApplicaiton.applicaiton.getFilesDir(), TABLE_VOICE_DIR);
        return new File(dir, name + ".mp3").getAbsolutePath();
    }
}
