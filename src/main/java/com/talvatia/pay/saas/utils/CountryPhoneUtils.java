/*
 * Finds the phone country code for an English country name by reading the bundled countryPhone
 * JSON asset on every call and scanning its list array for an entry whose enName matches. Matching
 * trims and upper-cases both sides, and USA is looked up as US. A miss, a missing asset or any
 * parse error yields an empty string.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.CustomApplicaiton;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryPhoneUtils {

    private static final String PHONE_JSON_PATH = "countryPhone/phone.json";

    private CountryPhoneUtils() {
    }

    public static String getPhoneAreaByCountry(String enName) {
        if (TextUtils.isEmpty(enName)) {
            return "";
        }

        String targetEnName = getCountryKey(enName);
        try {
            String json = loadAsset(PHONE_JSON_PATH);
            if (TextUtils.isEmpty(json)) {
                return "";
            }

            JSONObject jsonObj = new JSONObject(json);
            JSONArray array = jsonObj.optJSONArray("list");
            if (array == null) {
                return "";
            }

            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }

                String currentEnName = item.optString("enName", "").trim();
                // Locale.ROOT keeps upper-casing independent of the device language, such as the
                // Turkish dotted i.
                if (targetEnName.equals(currentEnName.toUpperCase(Locale.ROOT))) {
                    return item.optString("country_code", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String getCountryKey(String enName) {
        String key = enName.trim().toUpperCase(Locale.ROOT);
        // So "usa" and " USA " both match the entry named US.
        if ("USA".equals(key)) {
            return "US";
        }
        return key;
    }

    private static String loadAsset(String fileName) throws Exception {
        InputStream inputStream = CustomApplicaiton.applicaiton.getAssets().open(fileName);
        BufferedReader bufferedReader =
                new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        // readLine drops line breaks, which JSON parsing does not need.
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line);
        }
        bufferedReader.close();
        return stringBuilder.toString();
    }
}
