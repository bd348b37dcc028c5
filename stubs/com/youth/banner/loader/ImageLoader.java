// Stand-in for com.youth.banner.loader.ImageLoader (youth5201314 banner 1.4 API, not served; the served 2.x
// has no loader package): the caller's hook that loads one banner image into the ImageView the Banner made.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
