/*
 * Single Java gateway to the native audio library: class initialisation loads the library, and the
 * lazily created shared instance forwards audio buffers, gyro bytes and the effect index to native
 * methods.
 */
package com.example.wanos.wanosaudioeffect;

public class WanosAudioEx {
    private static WanosAudioEx instance = null;
    private int selectEffectIndex = 0;

    static {
        System.loadLibrary("wanosAudioLib");
    }

    public static WanosAudioEx getInstance()
    {
        if(instance == null)
        {
            instance = new WanosAudioEx();
        }
        return instance;
    }

    public native void nativeProcess(short[] monoChannelData, short[] output, int nFrameSize, int nChannel, int samplerate, int forceInit);

    public void setSelectEffectIndex(int nIndex) {
        // Stored before the native call and read back by getSelectEffectIndex, which never queries
        // native code.
        selectEffectIndex = nIndex;
        setVirtualIndex(nIndex);//nativeSetVirtualIndex
    }

    public int getSelectEffectIndex(){return selectEffectIndex;}

    public void setGyroData(byte[] byGyroData) {
        nativeSetGyroData(byGyroData);
    }
    public native void nativeSetGyroData(byte[]  sensorByteData);
    static void playInit() {

    }

    public void setEarPhoneType(int type) {

    }
    private void setVirtualIndex(int index)
    {
        nativeSetVirtualIndex(index);
    }
    private native void nativeSetVirtualIndex(int index);
}
