package com.talvatia.pay.saas.utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talvatia.pay.saas.CustomApplicaiton;

/**
 * Glide for the application context (loads are not tied to one screen).
 */
public class GlideHelp {

    public static RequestManager requestManager() {
        return Glide.with(CustomApplicaiton.applicaiton);
    }
}
