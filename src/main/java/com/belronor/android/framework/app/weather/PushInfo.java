/*
 * Reads the phrase and sound of a push intent once, in the constructor, and keeps both final for
 * the subclasses.
 */
package com.belronor.android.framework.app.weather;

import android.content.Context;
import android.content.Intent;

/**
 * What a push carries for the status bar: its phrase, from the "phrase" extra or else the "msg"
 * one, and its sound, a raw resource named in the "sound" extra, or -1.
 */
abstract class PushInfo {

    private final String mPhrase;
    private final int mSoundResource;

    PushInfo(final Context context, final Intent pushIntent) {
        final String phrase = pushIntent.getStringExtra("phrase");
        mPhrase = phrase != null ? phrase : pushIntent.getStringExtra("msg");
        final String sound = pushIntent.getStringExtra("sound");
        // getIdentifier returns 0 when no raw resource has that name, so a missing extra and an
        // unknown sound name both end up as 0.
        final int soundResource = sound == null ? 0 : context.getResources().getIdentifier(sound, "raw", context.getPackageName());
        // 0 becomes -1, so callers only need to test for -1.
        mSoundResource = soundResource == 0 ? -1 : soundResource;
    }

    public String getPhrase() {
        return mPhrase;
    }

    /**
     * @return the raw resource of the sound, or -1 for the default sound
     */
    public int getSoundResource() {
        return mSoundResource;
    }
}
