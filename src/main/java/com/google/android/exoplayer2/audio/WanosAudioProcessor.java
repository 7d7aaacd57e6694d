/*
 * Converts each queued PCM block to 16-bit shorts, runs the Wanos effect on them in place, and
 * writes them back in the input's own encoding. configure records the format that the conversion
 * needs, queueInput fills a reused direct buffer at the input's positions, and getOutput hands
 * that buffer out once.
 */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.WanosAudioEffect;
import com.google.android.exoplayer2.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class WanosAudioProcessor implements AudioProcessor {
    private static final String TAG = "WanosAudioProcessor";
    /**
     * Set to 0 after the first processed block, and nothing sets it back to 1.
     */
    private int isInit = 1;
    /**
     * Float scale: 0.5f becomes (short) 16383.5, which is 16383.
     */
    private int toFloat = Short.MAX_VALUE;
    private ByteBuffer buffer = EMPTY_BUFFER;
    private ByteBuffer outputBuffer;
    private int channelCount;
    private int sampleRate;
    private int encoding;
    private ShortBuffer shortBuffer;
    private boolean inputEnded;

    public WanosAudioProcessor(){
      isInit = 1;
    }

    /**
     * The format passes through unchanged because samples are written back in the same encoding.
     */
    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        channelCount = inputAudioFormat.channelCount;
        sampleRate = inputAudioFormat.sampleRate;
        encoding = inputAudioFormat.encoding;
        return inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        System.out.println("wanos queueInput");
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = inputBuffer.remaining();
        if(remaining == 0){
            Log.e(TAG, "The input buffer's remaining is empty...");
            return;
        }
        // Sized to the limit, not to the remaining count, because output keeps the input's
        // offsets: position 100 and limit 4196 need capacity 4196.
        if(buffer.capacity() < limit){
            buffer = ByteBuffer.allocateDirect(limit).order(ByteOrder.nativeOrder());
        }else{
            ((Buffer) buffer).clear();
        }
        ((Buffer) buffer).limit(limit);
        ((Buffer) buffer).position(position);
        // Afterwards the input is marked consumed and buffer is rewound to the input's position.
        processAudioEffect(inputBuffer);
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) buffer).position(position);
        outputBuffer = buffer;
    }

    private void processAudioEffect( ByteBuffer srcbuffer){

        // Counts samples over all channels: 4096 bytes with encoding 2 give 2048 shorts.
        int frameCount = srcbuffer.remaining() / encoding;
        short[] bufShort = new short[frameCount];
        for(int i=0;i<frameCount;i++){
            if(encoding == 2){
                  // The views start at the source's position and use its byte order, leaving that
                  // position unmoved.
                  bufShort[i] = srcbuffer.asShortBuffer().get(i);
            }else if(encoding == 4){
                float f= srcbuffer.asFloatBuffer().get(i);
                short s = (short)(f * toFloat);
                bufShort[i] = s;

            }else{
                bufShort[i] = srcbuffer.asShortBuffer().get(i);
            }
        }
        WanosAudioEffect.process(bufShort, bufShort, frameCount, channelCount, sampleRate, isInit);
        isInit = 0;
        for(int i=0;i<frameCount;i++){
            if(encoding == 2){
                buffer.putShort(bufShort[i]);
            }else if(encoding == 4){
                buffer.putFloat((float)((double)bufShort[i]*1/toFloat));
            }else{
                buffer.putShort(bufShort[i]);
            }
        }

    }
    @Override
    public void queueEndOfStream() {
        inputEnded = true;
    }

    /**
     * Returns each block once, then EMPTY_BUFFER until the next queueInput.
     */
    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        return inputEnded;
    }

    /**
     * Clears unread output and the end flag, but keeps the buffer, the format and isInit.
     */
    @Override
    public void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public void reset() {
        inputEnded = false;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
