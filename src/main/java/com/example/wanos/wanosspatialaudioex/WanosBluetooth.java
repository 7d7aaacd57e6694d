/*
 * Keeps a serial-style RFCOMM client link to a device that is already connected over the A2DP,
 * headset or health profile, and keeps retrying it. initBluetooth loads the saved channel,
 * registers a broadcast receiver, asks for discoverability and calls autoConnectDevice. That
 * method takes the first connected device from a profile proxy and starts a ConnectThread on
 * bluetoothPort. On success, manageConnectedSocket starts a ConnectedThread that passes incoming
 * bytes to the read listener. Failures either move to the next channel in bluetoothPortList or go
 * through reconnectBluetooth, which runs autoConnectDevice again after two seconds while
 * isConnectDevice is true.
 */
package com.example.wanos.wanosspatialaudioex;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class WanosBluetooth {

    /**
     * Service record UUID that only the AcceptThread server socket uses; the client path connects
     * by raw channel number instead.
     */
    public static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final String NAME = "Bluetooth";

    /**
     * Fired from manageConnectedSocket on the connecting thread, right after a new reader thread
     * has started.
     */
    public interface BFirstConnectListener {
        public void onFirst();
    }

    /**
     * Gets a fresh array for each read, sized to the bytes actually received (1 to 100).
     */
    public interface BReadListener {
        public void onRead(byte[] buffer);
    }

    /**
     * Codes sent: 0 when the link or profile proxy drops, 1 when a device is connected, 2 after
     * each chunk of data arrives.
     */
    public interface BStateListener {
        public void stateChange(int state);
    }

    private BluetoothAdapter bluetoothAdapter;
    private AcceptThread mAcceptThread;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;

    private BFirstConnectListener mFirstConnectCallback;
    private BReadListener mBReadListener;
    private BStateListener mBStateListener;

    private Context mContext;
    private int blueSendStatus = 0;
    private int blueSendMode = 0;
    /**
     * Channel passed to createRfcommSocket; starts at 7, is replaced by the saved value in
     * initBluetooth and is changed by autoFindBluetoothPort.
     */
    private int bluetoothPort = 7;
    /**
     * Channels tried in order after failed connects; bluetoothPortIndex holds the position of the
     * next one.
     */
    private int[] bluetoothPortList = new int[]{20, 7, 29};
    private int bluetoothPortIndex = 0;
    /**
     * Gates retries: reconnectBluetooth, and the saving and reconnecting part of setBluetoothPort,
     * do nothing while this is false, so retrying stops until an ACL-connected or bonded broadcast
     * sets it true again.
     */
    private boolean isConnectDevice;
    boolean isRunning = false;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String keyPort = "bport";

    WanosBluetooth(Context con) {
        mContext = con;
    }

    /**
     * The receiver is registered only after initBluetooth finds an adapter, so the adapter check
     * keeps unregisterReceiver from throwing for a receiver that was never registered; connection
     * threads are stopped separately by stopConnect.
     */
    public void onDestroy() {
        if (bluetoothAdapter != null)
            mContext.unregisterReceiver(mReceive);
        if (mAcceptThread != null)
            if (mAcceptThread.isAlive()) {
                mAcceptThread.cancel();
                mAcceptThread = null;
            }
    }

    /**
     * Must run before write, setBluetoothPort or reconnectBluetooth, because it creates the
     * preferences editor and the adapter those paths use; mContext must be an Activity for the
     * later runOnUiThread cast.
     */
    public void initBluetooth(BFirstConnectListener firstFunc, BReadListener readListener) {
        mFirstConnectCallback = firstFunc;
        mBReadListener = readListener;
        isConnectDevice = true;
        isRunning = true;

        sharePreferencesInit();
        // Empty on first run, which leaves the default channel 7; later values come only from
        // setValue with a number turned into text.
        String portString=getValue(keyPort);
        if(portString!="") {
            bluetoothPort=Integer.parseInt(portString);
        }
        System.out.println("bluetooth port = "+bluetoothPort);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            System.out.println("AAA不存在蓝牙设备............");
            return;
        } else {
            System.out.println("AAA: 存在蓝牙设备............");
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        mContext.registerReceiver(mReceive, filter);
        //蓝牙可见性扫描
        openDiscoverable();
        autoConnectDevice();
    }


    public void setStateListener(BStateListener s) {
        mBStateListener = s;
    }

    /**
     * Encodes with the platform default charset; the message is silently dropped when no reader
     * thread is alive, and write errors are swallowed.
     */
    public void write(String msg) {
        if (mConnectedThread != null)
            if (mConnectedThread.isAlive()) {
                mConnectedThread.write(msg.getBytes());
            }
    }

    /**
     * True only while a ConnectedThread's read loop is still running.
     */
    public boolean isAlive(){
        if (mConnectedThread != null) {
            if (mConnectedThread.isAlive())
                return true;
            else
                return false;
        }
        return false;
    }
    /**
     * Runs after each failed connect. From index 0 it tries 20, then 7, then 29. At index 3 it
     * only resets the index to 0 and starts no connect, so three failures in a row end the chain
     * until something else calls autoConnectDevice.
     */
    public void autoFindBluetoothPort() {
        if(bluetoothPortIndex<bluetoothPortList.length){
            bluetoothPort = bluetoothPortList[bluetoothPortIndex];
            System.out.println("ConnectThread bluetoothPort = " + bluetoothPort);
            bluetoothPortIndex++;
            setBluetoothPort(bluetoothPort);
        }else
            bluetoothPortIndex=0;
    }

    /**
     * Closes any live link first, so the new channel takes effect on the next ConnectThread; the
     * field changes even when isConnectDevice is false, but then nothing is saved and no reconnect
     * starts.
     */
    public void setBluetoothPort(int port) {
        bluetoothPort = port;
        System.out.println("bluetooth port = "+bluetoothPort);
        if(mConnectedThread!=null)
            if (mConnectedThread.isAlive()) {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }

        if(!isConnectDevice)
            return;

        setValue(keyPort,""+port);

        autoConnectDevice();

    }

    /**
     * The flag is checked before posting, so runnables that are already queued still call
     * autoConnectDevice, and each call queues another attempt.
     */
    public void reconnectBluetooth() {
        if(!isConnectDevice)
            return;
        System.out.println("ABD: reconnectBluetooth");
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created on the UI thread, so it posts to the main looper and autoConnectDevice
                // then runs on the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable(){
                    public void run() {
                        autoConnectDevice();
                    }
                }, 2000);

            }
        });
    }


    private final BroadcastReceiver mReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                        case BluetoothAdapter.STATE_OFF:
                            System.out.println("onReceive---------蓝牙已经关闭");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            System.out.println("onReceive---------蓝牙正在关闭中");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            System.out.println("onReceive---------蓝牙已经打开");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            System.out.println("onReceive---------蓝牙正在打开中");
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String name = device.getName();
                    System.out.println("AAA找到蓝牙：" + name);
                    break;
                // A new ACL link turns retrying back on and schedules a connect attempt two
                // seconds later.
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    System.out.println("蓝牙设备已连接");
                    isConnectDevice = true;
                    reconnectBluetooth();
                    if (mBStateListener != null)
                        mBStateListener.stateChange(1);
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // Makes later reconnectBluetooth calls no-ops until a device connects or bonds
                    // again.
                    isConnectDevice = false;
                    if (mBStateListener != null)
                        mBStateListener.stateChange(0);
                    System.out.println("蓝牙设备已断开");
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    System.out.println("蓝牙设备的状态"+btDevice.getBondState());
                    switch (btDevice.getBondState()) {
                        case BluetoothDevice.BOND_NONE:
                            System.out.println("取消配对");
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            System.out.println("完成配对");
                            // A completed pairing is handled like a new ACL connection: retries
                            // are turned on again and a connect is scheduled.
                            isConnectDevice = true;
                            reconnectBluetooth();
                            break;
                        case BluetoothDevice.BOND_BONDING:
                            System.out.println("正在配对......");
                            break;
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    System.out.println("AAA搜索完成");
                    break;
            }
        }
    };

    private void openDiscoverable() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        // Duration in seconds; the system shows a prompt, so discoverability depends on the user
        // accepting.
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 3000);
        mContext.startActivity(intent);
    }

    /**
     * Runs on the ConnectThread or AcceptThread thread, so onFirst runs there too; an older reader
     * thread is stopped by closing its socket before it is replaced.
     */
    private void manageConnectedSocket(BluetoothSocket socket) {
        System.out.println("manageConnectedSocket 1");
        if (mConnectedThread != null) {
            if (mConnectedThread.isAlive()) {
                mConnectedThread.cancel();

            }
        }
        System.out.println("manageConnectedSocket 2");
        mConnectedThread = new ConnectedThread(socket);
        mConnectedThread.start();
        // isAlive is true right after start() unless the thread already ended, such as when the
        // first read fails at once; in that case onFirst is skipped.
        if(mConnectedThread!=null)
            if(mConnectedThread.isAlive())
                mFirstConnectCallback.onFirst();
    }

    //自动连接蓝牙设备
    private void autoConnectDevice() {
        int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP); // 蓝牙音频传输设备
        int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET); // 蓝牙头戴式耳机，支持语音输入输出
        int health = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH); // 蓝牙穿戴式设备

        // 查看是否蓝牙是否连接到三种设备的一种，以此来判断是否处于连接状态还是打开并没有连接的状态
        int flag = -1;
        if (a2dp == BluetoothProfile.STATE_CONNECTED) {
            flag = BluetoothProfile.A2DP;
        } else if (headset == BluetoothProfile.STATE_CONNECTED) {
            flag = BluetoothProfile.HEADSET;
        } else if (health == BluetoothProfile.STATE_CONNECTED) {
            flag = BluetoothProfile.HEALTH;
        }
        if (flag != -1) {
            // The proxy is bound asynchronously, and onServiceConnected is called later with the
            // device list.
            bluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceDisconnected(int profile) {
                    if(mBStateListener!=null)
                        mBStateListener.stateChange(0);
                }

                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    isRunning = true;
                    //可以通过BluetoothProfile获取到当前已连接的设备列表
                    List<BluetoothDevice> mDevices = proxy.getConnectedDevices();
                    if (mDevices != null && mDevices.size() > 0) {
                        if (mBStateListener != null)
                            mBStateListener.stateChange(1);
                        // Only the first connected device is used; the break ends the loop after
                        // one connection attempt.
                        for (BluetoothDevice device : mDevices) {
                            System.out.println("device name :" + device.getName() + " : " + device.getAddress());
                            connection(device);
                            break;
                        }
                    } else {
                        Log.i("W", "mDevices is null");
                    }
                    // The proxy is needed only to read the device list; the RFCOMM socket does not
                    // depend on it.
                    bluetoothAdapter.closeProfileProxy(profile, proxy);
                }
            }, flag);
        } else {
            // With no profile connected, the flag is cleared first, so the reconnectBluetooth call
            // that follows returns at once and polling stops until a broadcast arrives.
            isConnectDevice = false;
            reconnectBluetooth();
        }
    }

    /**
     * Only one connect attempt runs at a time; cancelling the old one sets its mmCanceled so its
     * failure does not move to the next channel.
     */
    private void connection(BluetoothDevice device) {
        if (mConnectThread != null) {
            if (mConnectThread.isAlive()) {
                mConnectThread.cancel();
            }
        }
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
    }

    /**
     * Closing the sockets makes a blocked connect or read throw; the reader's catch still calls
     * reconnectBluetooth, so a reconnect follows whenever isConnectDevice is true.
     */
    public void stopConnect() {
        isRunning = false;
        if (mConnectThread != null) {
            if (mConnectThread.isAlive()) {
                mConnectThread.cancel();
            }
        }
        if (mConnectedThread != null) {
            if (mConnectedThread.isAlive()) {
                mConnectedThread.cancel();
            }
        }
    }


    /**
     * Server side: listens on MY_UUID, hands the first accepted socket to manageConnectedSocket
     * and then closes the listening socket.
     */
    private class AcceptThread extends Thread {
        private final BluetoothServerSocket mmServerSocket;

        public AcceptThread() {
            BluetoothServerSocket tmp = null;
            try {
                tmp = bluetoothAdapter.listenUsingRfcommWithServiceRecord(NAME, MY_UUID);
            } catch (IOException e) {
                System.out.println("bluetoothAdapter.listenUsingRfcommWithServiceRecord");
                e.printStackTrace();
            }
            mmServerSocket = tmp;
        }

        @Override
        public void run() {
            BluetoothSocket socket = null;
            while (true) {
                try {
                    if (mmServerSocket != null) {
                        // Blocks until a client connects; cancel closes the server socket, which
                        // makes this throw, ends the loop and schedules a reconnect.
                        socket = mmServerSocket.accept();
                    }
                } catch (IOException e) {
                    System.out.println("AcceptThread.run 1");
                    try {
                        mmServerSocket.close();
                    } catch (IOException e1) {
                        System.out.println("AcceptThread.run 4");
                        e1.printStackTrace();
                    }
                    reconnectBluetooth();
                    break;
                }
                if (socket != null) {
                    manageConnectedSocket(socket);
                    try {
                        mmServerSocket.close();
                    } catch (IOException e) {
                        System.out.println("AcceptThread.run 2");
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        public void cancel() {
            try {
                mmServerSocket.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * Owns one connected socket and runs a blocking read loop on it until the stream ends or
     * fails.
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        public ConnectedThread(BluetoothSocket socket) {
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {

            }
            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        @Override
        public void run() {
            // With a 100-byte buffer, longer messages arrive over several reads, and each onRead
            // call gets one chunk.
            byte[] buffer = new byte[100];
            while (true) {
                try {
                    int len = mmInStream.read(buffer);
                    // 流已结束，按断开处理
                    if (len < 0) {
                        System.out.println("ConnectedThread no connect");
                        // Closes the socket before scheduling a reconnect, so write calls on this
                        // thread no longer reach the old link.
                        cancel();
                        reconnectBluetooth();
                        break;
                    }
                    byte[] act = Arrays.copyOf(buffer, len);
                    // Runs on this reader thread, not on the UI thread.
                    mBReadListener.onRead(act);
                    if (mBStateListener != null)
                        mBStateListener.stateChange(2);
                } catch (IOException e) {
                    System.out.println("ConnectedThread no connect");
                    cancel();
                    reconnectBluetooth();
                    break;
                }
            }
        }

        /**
         * Runs on the caller's thread; IOExceptions are ignored, so a failed send is noticed only
         * when the read loop fails.
         */
        public void write(byte[] bytes) {
            try {
                mmOutStream.write(bytes);
            } catch (IOException e) {

            }
        }

        public void cancel() {
            try {
                mmSocket.close();
            } catch (IOException e) {

            }
        }

    }

    /**
     * Client side: obtains a socket on the explicit channel bluetoothPort through
     * createRfcommSocket(int), found by reflection; the channel is read when the thread is built,
     * so later changes affect only the next ConnectThread.
     */
    private class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;
        /**
         * Volatile because cancel sets it from another thread and run reads it after connect
         * fails.
         */
        private volatile boolean mmCanceled = false;

        public ConnectThread(BluetoothDevice device) {
            BluetoothSocket tmp = null;
            mmDevice = device;
            try {
                Method method = device.getClass().getMethod("createRfcommSocket", new Class[]{int.class});
                tmp = (BluetoothSocket) method.invoke(device, bluetoothPort);
            } catch (Exception e) {
                System.out.println("ConnectThread error BluetoothSocket 1 ");
                e.printStackTrace();
                // When reflection fails, mmSocket stays null and run returns at once, so the retry
                // scheduled here is the only follow-up.
                reconnectBluetooth();
            }
            mmSocket = tmp;
        }

        public void run() {
            // Discovery is cancelled before connecting because an active scan slows down
            // connection setup.
            bluetoothAdapter.cancelDiscovery();
            if (mmSocket == null)
                return;
            try {
                mmSocket.connect();
            } catch (IOException connectException) {
                System.out.println("ConnectThread error BluetoothSocket 2 = " + connectException.toString() );

                try {
                    mmSocket.close();
                } catch (IOException closeException) {
                    System.out.println("ConnectThread error BluetoothSocket 3 ");
                }
                // A deliberate cancel must not move to the next channel; only a real failure does.
                if (mmCanceled)
                    return;
                // Through setBluetoothPort, this saves the next channel and calls
                // autoConnectDevice, which starts a fresh ConnectThread.
                autoFindBluetoothPort();
                return;
            }
            manageConnectedSocket(mmSocket);
        }

        public void cancel() {
            mmCanceled = true;
            try {
                mmSocket.close();
            } catch (IOException e) {

            }
        }

    }

    private void sharePreferencesInit() {
        // Private preferences file; the editor is kept for setValue.
        sharedPreferences = mContext.getSharedPreferences("wnaosSpatialaudio", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    private void setValue(String key, String value) {
        editor.putString(key, value);
        // commit writes to storage synchronously on the calling thread.
        editor.commit();
    }

    private String getValue(String key) {
        // An empty default tells initBluetooth that no channel has been saved.
        String value = sharedPreferences.getString(key, "");
        return value;
    }


}
