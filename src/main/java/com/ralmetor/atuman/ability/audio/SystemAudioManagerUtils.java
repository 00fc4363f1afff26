/*
 * Lazy-holder singleton with two helpers that switch the system AudioManager. One selects normal
 * mode with the speaker off; the other selects in-communication mode with the speaker set as
 * requested.
 */
package com.ralmetor.atuman.ability.audio;

import android.content.Context;
import android.media.AudioManager;

public class SystemAudioManagerUtils {

    private SystemAudioManagerUtils() {

    }

    public static SystemAudioManagerUtils getInstance() {
        return SystemAudioManagerHolder.INSTANCE;
    }

    private static class SystemAudioManagerHolder {
        private static final SystemAudioManagerUtils INSTANCE = new SystemAudioManagerUtils();
    }

    public void resetNormalMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
    }

    public void setSpeakerphoneOn(Context context, boolean on) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The mode is set to in-communication even when on is false.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(on);
    }
}
