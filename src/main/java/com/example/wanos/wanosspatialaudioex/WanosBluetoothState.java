/*
 * Names the 0, 1 and 2 codes that BStateListener.stateChange receives.
 */
package com.example.wanos.wanosspatialaudioex;

public interface WanosBluetoothState {
    public static int stateNo = 0;
    public static int stateNormal = 1;
    public static int stateWanos = 2;
}
