package com.talvatia.pay.dialog.utils;

import android.content.Context;
import android.media.AudioManager;

import com.talvatia.pay.saas.CustomApplicaiton;

/**
 * 按键音
 */
public class ClickSoundHelp {

    public static void sound() {
        if (CustomApplicaiton.applicaiton == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) CustomApplicaiton.applicaiton.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
