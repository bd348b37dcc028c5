/*
 * Picture-source choices from a popup: network pictures, gallery or camera each receive the popup,
 * while cancel receives nothing.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.views.CustomPopWindow;

public interface PicSelectorListener {
    void onNetPictues(CustomPopWindow customPopWindow);

    void onGallery(CustomPopWindow customPopWindow);

    void onTakePic(CustomPopWindow customPopWindow);


    void onCancel();
}
