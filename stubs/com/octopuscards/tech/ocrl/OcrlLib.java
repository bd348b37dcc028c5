// Stand-in for com.octopuscards.tech.ocrl.OcrlLib (Octopus card reader library, a vendor payment SDK, not
// served). No reader is attached here: connect and cmdExchange answer -1 (no device), so no payment is made.
package com.octopuscards.tech.ocrl;

import android.content.Context;

public class OcrlLib {

    /** Returned when no Octopus reader answers. (-2 is the library's "USB permission not granted".) */
    private static final int ERR_NO_DEVICE = -1;

    private static String logDirectory;

    public static void init(Context context) {
    }

    public static void setLogDirectory(String path) {
        logDirectory = path;
    }

    public static int connect(String device) {
        return ERR_NO_DEVICE;
    }

    public static void disconnect() {
    }

    public static int cmdExchange(String request, StringBuilder response) {
        return ERR_NO_DEVICE;
    }
}
