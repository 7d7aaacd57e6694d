/*
 * Forwards each process call, with every argument unchanged, to the native processing of the
 * shared WanosAudioEx instance.
 */
package com.example.wanos.wanosaudioeffect;

import com.google.android.exoplayer2.BaseWanosAudio;

public class WanosAudio extends BaseWanosAudio
{
    @Override
    public void process(short[] monoChannelData, short[] pcmBufferStereoShortArray,
                        int nFrameSize, int nChannel,  int  samplerate, int forceInit)
    {
        WanosAudioEx.getInstance().nativeProcess(monoChannelData, pcmBufferStereoShortArray, nFrameSize, nChannel, samplerate, forceInit);
    }
}
