// Stand-in for com.lljjcoder.style.citylist.Toast.ToastUtils (CityPicker library, not served): shows a
// long Android Toast.
package com.lljjcoder.style.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
