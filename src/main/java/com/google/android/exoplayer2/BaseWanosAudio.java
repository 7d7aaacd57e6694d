/*
 * Contract for an effect that WanosAudioEffect loads by reflection and calls for each block of
 * samples.
 */
package com.google.android.exoplayer2;

public abstract class BaseWanosAudio {
    public abstract void process(short[] audio_in, short[] audio_out, int num, int channel, int samplerate, int isinit);
}
