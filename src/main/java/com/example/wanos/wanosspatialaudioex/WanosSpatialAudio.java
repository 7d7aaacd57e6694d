/*
 * Wraps a WanosBluetooth link to an earphone device, and initSpatialAudio must run first because
 * every other method uses the connection it creates. Each received frame goes through readData.
 * For frames with 'A' at index 2, readData tracks the reported earphone type and advances a
 * two-step send sequence, then it always hands the raw bytes to the caller's read listener.
 * changeMode writes a mode command and arms that sequence: the next 'A' frame writes a follow-up
 * command and the one after that completes it. blueSendStatus and blueSendMode are shared between
 * the caller, the read callback and a Timer thread.
 */
package com.example.wanos.wanosspatialaudioex;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class WanosSpatialAudio {

    private Context context;
    private WanosBluetooth wanosBluetooth;

    private WanosBluetoothStateListener wanosBluetoothStateListener;

    private boolean isDebug = true;
    /**
     * Starts at 0, so a first reported state of 0 is never forwarded.
     */
    private int bluetoothState;             //原先蓝牙连接状态

    /**
     * Set to 2 by changeMode, moved to 4 by readData when the follow-up command is written, and
     * back to 0 on the next 'A' frame.
     */
    private int blueSendStatus = 0;         //发送数据标志  0 读取中  2 发送  4 发送完成
    /**
     * Chooses the follow-up command in readData: 4 sends the variant ending in 4, and any other
     * value sends the variant ending in 0. The changeMode timer clears it to 0 after 3 seconds.
     */
    private int blueSendMode = 0;           //当前空间音频模式
    private boolean isPredict = false;      //预测开关状态

    private int earPhoneType = 0;           //耳机类型   0 无效

    private WanosEarphoneTypeListener wanosEarphoneTypeListener;

    /**
     * Last mode command written; changeMode skips the write when the new command equals it.
     */
    private String spatialAudioModeCmd = "";//空间音频模式指令
    private Timer blueSendTimer;            //发送定时器

    byte[] buffer;



    //初始化函数
    public void initSpatialAudio(Context con, final WanosReadListener mListener){
        context = con;

        buffer = new byte[100];

        wanosBluetooth = new WanosBluetooth(context);
        wanosBluetooth.initBluetooth(new WanosBluetooth.BFirstConnectListener() {
            @Override
            public void onFirst() {
                // Sent from the first-connection callback, independent of any mode command.
                wanosBluetooth.write("$PCSTA,0,11 *0000\r\n");
            }
        }, new WanosBluetooth.BReadListener() {
            @Override
            public void onRead(byte[] data) {
                // Every received frame is routed through readData before it reaches the caller's
                // listener.
                readData(data, mListener);
            }
        });

        wanosBluetooth.setStateListener(new WanosBluetooth.BStateListener() {
            @Override
            public void stateChange(int mState) {
                // The state is only recorded while a listener is set, so changes seen before
                // setBluetoothStateListener are neither forwarded nor remembered.
                if(wanosBluetoothStateListener != null && bluetoothState != mState){
                    wanosBluetoothStateListener.stateChange(mState);
                    bluetoothState = mState;
                }
            }
        });

        return;
    }
    public void setBluetoothPort(int com){
        wanosBluetooth.setBluetoothPort(com);
    }

    public void setBluetoothStateListener(WanosBluetoothStateListener mListener){
        wanosBluetoothStateListener = mListener;
    }

    public void onPause(){
    }
    public void onDestroy(){
        wanosBluetooth.onDestroy();
    }

    public boolean isAlive(){
        return  wanosBluetooth.isAlive();
    }

    public interface WanosReadListener {
        public void onRead(byte[] data);        //读取到数据的回调
    }

    public interface WanosBluetoothStateListener {
        public void stateChange(int state);     //蓝牙连接状态改变回调
    }



    private void readData(byte[] sbuffer,  WanosReadListener mListener){

        // Expects at least 11 bytes. Only frames with 'A' at index 2 update the type and send
        // state, but all frames reach the caller.
        if (sbuffer[2] == 'A') {

            //耳机通信成功，获取类型  找传感器数据
            if(sbuffer[7] == '0' && sbuffer[9] == '1' && sbuffer[10] == '1'){
                //获取一帧数据的 收到码
                String info = "";
                int rec_i = 0;
                // Bytes from index 12 up to the first comma are appended by their numeric offset
                // from '0'; for example, '5','1','2',',' gives "512".
                for (rec_i = 12; rec_i < sbuffer.length; rec_i++) {
                    if (sbuffer[rec_i] == ',') {
                        break;
                    } else {
                        info = info + (sbuffer[rec_i] - '0');
                    }
                }


                int earXaisInt = Integer.parseInt(info);
                // Example: 512 >> 1 = 256 = 0x100, giving type 1. Any result other than 0x100,
                // 0x200, 0x300 or 0x400 leaves the type at 0.
                int punterInfo = (earXaisInt >>1)& 0xffff;

                int earType = 0;
                if(punterInfo == 0x100){
                    earType = 0x01;
                }else if(punterInfo == 0x200){
                    earType = 0x02;
                }else if(punterInfo == 0x300){
                    earType = 0x03;
                }else if(punterInfo == 0x400){
                    earType = 0x04;
                }
                // Fires only on a change, so repeated frames with the same type are silent, and a
                // 0 that follows a valid type is reported.
                if(earType != earPhoneType){
                    earPhoneType = earType;
                    System.out.println("earType earType = " + earType);
                    if(wanosEarphoneTypeListener != null) {
                        wanosEarphoneTypeListener.getEarphoneType(earType);
                    }
                }

            }

            //发送数据
            if(blueSendStatus == 4){
                // Checked before the status 2 branch so a frame that just moved the status to 4
                // does not also complete it; completion needs the next 'A' frame.
                blueSendStatus = 0;
                // Casts context to Activity, so in debug mode initSpatialAudio must be given an
                // Activity.
                if(isDebug) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stuff that updates the UI
                            Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
            if (blueSendStatus == 2) {
                String temp = "";
                if(blueSendMode == 4){
                    temp = "$PCINS,18,4,24,2,4*0000\r\n";
                }else{
                    temp = "$PCINS,18,4,24,2,0*0000\r\n";
                }

                if (temp.isEmpty() != true) {
                    // Set before the write so the next 'A' frame takes the completion branch.
                    blueSendStatus = 4;
                    wanosBluetooth.write(temp);
                }
            }

            System.out.println("AAA data.length 2 = " + sbuffer.length);
        }

        // Called for every frame, 'A' or not, so mListener must be non-null.
        mListener.onRead(sbuffer);
        return;
    }


    public interface  WanosEarphoneTypeListener{
        public void getEarphoneType(int earType);           //获得设备信息回调
    }
    public void getEarPhoneType(WanosEarphoneTypeListener mListener){
        wanosEarphoneTypeListener = mListener;
    }


    /*
    功能：切换空间音频模式
     */
    public void changeMode(int mode){
        // Returns before any state changes, including the stored mode command.
        if(isAlive() != true) {             //蓝牙没连接
            return;
        }

        isPredict = false;              //默认关闭预测
        // Mode 4 is stored as 0 and modes 11 and 12 as 4, so only the latter two get the follow-up
        // variant ending in 4.
        blueSendMode = mode;     //设置当前EX创建空间音频模式

        //EX协议，没有多点追踪（mode==4）
        if(mode == 4){
            blueSendMode = 0;
        }


        // Used for mode 0 and for any value not matched below.
        String temp = "$PCINS,11,1,0*0000\r\n";


        if(mode == 8){//EX切换仅耳机配置
            temp = "$PCINS,11,1,2*0000\r\n";
        }else if(mode == 9){//EX切换仅极凌头显配置
            temp = "$PCINS,11,1,2*0000\r\n";
        }else if(mode == 11){//EX切换耳+人体识别
            isPredict = true; //开启预测
            blueSendMode = 4;
            temp = "$PCINS,11,1,4*0000\r\n";
        }else if(mode == 12){//EX切换耳+identify头显
            isPredict = true; //开启预测
            blueSendMode = 4;
            temp = "$PCINS,11,1,4*0000\r\n";
        }else if(mode == 0){//WOS切换静音模式
            temp = "$PCINS,11,1,0*0000\r\n";
        }else if(mode == 10){//WOS切换面板模式
            temp = "$PCINS,11,1,6*0000\r\n";
        }

        // Modes 8 and 9 build the same command, so switching between them returns here after
        // isPredict and blueSendMode are already updated.
        if(spatialAudioModeCmd.equals(temp) == true){//与原先模式相同
            return;
        }
        spatialAudioModeCmd = temp;

        if (spatialAudioModeCmd.isEmpty() != true) {
            blueSendStatus = 2;

            // Shares the lock with the task's cleanup so a finishing task cannot clear a newer
            // timer.
            synchronized (this) {
            if(blueSendTimer != null) {
                blueSendTimer.cancel();
                blueSendTimer = null;
            }
            // Each call replaces any pending timer, so only the latest mode change gets the
            // 3-second reset.
            final Timer timer = new Timer();
            blueSendTimer = timer;
            TimerTask task=new TimerTask() {
                public void run() {
                    //EX协议，多点追踪模式设置
                    if(blueSendMode != 0) {
                        blueSendMode = 0;
                    }

                    synchronized (WanosSpatialAudio.this) {
                        timer.cancel();
                        if (blueSendTimer == timer) {
                            blueSendTimer = null;
                        }
                    }
                }
            };
            // Although scheduled with a 10-second period, the task cancels its timer on its first
            // run, so it fires once after 3 seconds.
            timer.schedule(task, 3000, 10000);
            }


            // Written after blueSendStatus is 2, so the next 'A' frame triggers the follow-up.
            wanosBluetooth.write(spatialAudioModeCmd);

        }


    }

    /**
     * Each mode writes its own fixed command only when connected; other values send nothing.
     */
    public void resetGyro(int mode){
        if(mode == 0) { //WOS切换只雷磡设置
            if(isAlive()) {
                wanosBluetooth.write("$PCINS,18,251,24,2,0*0000\r\n");
            }
        }else if(mode == 1){//WOS切换头显配置
            if(isAlive()) {
                wanosBluetooth.write("$PCINS,18,255,24,2,0*0000\r\n");
            }
        }else if(mode == 2){//EX切换仅耳模式
            if(isAlive()) {
                wanosBluetooth.write("$PCINS,10, 1,0*0000\r\n");
            }
        }else if(mode == 3){//EX切换头显模式
            if(isAlive()) {
                wanosBluetooth.write("$PCINS,10, 1,1*0000\r\n");
            }
        }
        return;
    }






}
