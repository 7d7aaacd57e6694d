/*
 * Builds an ExoPlayer renderer set whose audio passes through a Wanos processing step.
 * buildAudioSink wraps a DefaultAudioSink around a processor chain that holds a
 * WanosAudioProcessor. buildAudioRenderers hands the sink it receives either to an FFmpeg audio
 * renderer found by reflection or to the parent's default audio renderers.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.WanosAudioProcessor;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class WanosRenderersFactory extends DefaultRenderersFactory {

    private static final String TAG = "WanosRenderersFactory";

    public WanosRenderersFactory(Context context) {
        super(context);
    }

    /**
     * The FFmpeg renderer when the extension is there, else the default audio renderers.
     */
    @Override
    protected void buildAudioRenderers(
            Context context,
            int extensionRendererMode,
            MediaCodecSelector mediaCodecSelector,
            boolean enableDecoderFallback,
            AudioSink audioSink,
            Handler eventHandler,
            AudioRendererEventListener eventListener,
            ArrayList<Renderer> out) {

        // When the FFmpeg class resolves, only that renderer is added and the parent's audio
        // renderers are skipped, so extensionRendererMode, the selector and the fallback flag go
        // unused.
        try {
            Class<?> clazz =
                    Class.forName("com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer");
            // A class without this (Handler, listener, sink) constructor throws
            // NoSuchMethodException, which the generic catch turns into a RuntimeException.
            Constructor<?> constructor =
                    clazz.getConstructor(
                            android.os.Handler.class,
                            com.google.android.exoplayer2.audio.AudioRendererEventListener.class,
                            com.google.android.exoplayer2.audio.AudioSink.class);
            // The renderer gets the same audioSink, so its decoded PCM also goes through the Wanos
            // chain.
            Renderer renderer =
                    (Renderer) constructor.newInstance(eventHandler, eventListener, audioSink);
            out.add(renderer);
            Log.i(TAG, "Loaded FfmpegAudioRenderer.");
        } catch (ClassNotFoundException e) {
            // Expected if the app was built without the extension: the default renderers play
            // through the same Wanos sink.
            super.buildAudioRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback,
                    audioSink, eventHandler, eventListener, out);
        } catch (Exception e) {
            // The extension is present, but instantiation failed.
            throw new RuntimeException("Error instantiating FFmpeg extension", e);
        }
    }

    /**
     * enableOffload becomes the integer offload mode, 1 when true and 0 when false.
     */
    @Override
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput,
                                       boolean enableAudioTrackPlaybackParams,
                                       boolean enableOffload) {
        return new DefaultAudioSink(
                AudioCapabilities.getCapabilities(context),
                new DefaultAudioSink.DefaultAudioProcessorChain(buildAudioProcessor()),
                enableFloatOutput,
                enableAudioTrackPlaybackParams,
                enableOffload ? 1 : 0);
    }

    /**
     * Each call makes a new one-element array and processor, so separately built sinks share no
     * processor state.
     */
    protected AudioProcessor[] buildAudioProcessor() {
        WanosAudioProcessor wanosAudioProcessor = new WanosAudioProcessor();
        return new AudioProcessor[] {wanosAudioProcessor};
    }
}
