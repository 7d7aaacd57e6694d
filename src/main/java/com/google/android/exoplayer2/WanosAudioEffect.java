package com.google.android.exoplayer2;

public class WanosAudioEffect {
    public static BaseWanosAudio wanosAudio;

    public static void process(short[] audio_in, short[] audio_out, int num, int channel, int samplerate, int isinit) {
        // The implementation is looked up by name on first use; while it is absent, every call
        // repeats the lookup.
        if(wanosAudio == null){
            try {
                @SuppressWarnings("unchecked")
                Class<? extends BaseWanosAudio> clazz = (Class<? extends BaseWanosAudio>)
                        Class.forName("com.example.wanos.wanosaudioeffect.WanosAudio");
                // The class needs a public no-argument constructor.
                wanosAudio = clazz.getConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                // The extension is present, but instantiation failed.
                throw new RuntimeException("Error instantiating FFmpeg extension", e);
            }
        }

        // Without the extension the audio is left unprocessed.
        if (wanosAudio == null) {
            return;
        }
        // Processing happens in place when both arrays are the same.
        wanosAudio.process(audio_in, audio_out, num, channel, samplerate, isinit);
    }
}
