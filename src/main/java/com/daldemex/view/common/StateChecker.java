/*
 * Polls the server every two minutes to check whether the stored user's session is still valid.
 * startCheck schedules a Timer whose task posts an arg1 message to the handler. On the handler's
 * thread that message starts a MyChecker AsyncTask, which reads the stored user and posts the
 * status request. If the reply reports login on another device, MyChecker deletes the user and
 * posts an arg2 message, and the handler then clears the online flag, resets music playback and
 * shows the dialog. stopCheck cancels the timer so startCheck can schedule a fresh one.
 */
package com.daldemex.view.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.brilerio.R;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

/**
 * 检测用户是否在其他设备登录
 */
public class StateChecker {
    private Timer timer;
    private TimerTask task;
    private Context context;
    private SharePersistent persistent = SharePersistent.getInstance();
    private MyPlayerManager mpm = MyPlayerManager.getInstance();

    public StateChecker(Context context) {
        this.context = context;
    }

    public void stopCheck() {
        if (this.timer != null) {
            // A cancelled Timer cannot be reused, so the field is nulled to let startCheck create
            // a new one.
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Created when the StateChecker is constructed, so messages are handled on the constructing
     * thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1: 定时检测登录状态；arg2: 账号在其他设备登录
            if (msg.arg1 == 1) {
                new MyChecker().executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
            } else if (msg.arg2 == 1) {
                persistent.putBoolean(context, "STORE_IS_USER_ON_LINE_KEY", false);
                persistent.putBoolean(context, "STORE_IS_FROM_DIALOG", true);
                mpm.resetAllMusic();
                ShowDialogUtils.showUserTipsDialog(context, R.string.store_usertips_other_equipment, 11);
            }
        }
    };

    public void startCheck() {
        // Skips scheduling while a timer already exists, so repeated calls do not stack timers.
        if (timer == null && null == timer) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    Message message = handler.obtainMessage();
                    message.arg1 = 1;
                    handler.sendMessage(message);
                }
            };
            // The first check runs after 1000 ms, then every 2 * 60000 = 120000 ms.
            timer.schedule(task, 1000, 2 * 60000);
        }
    }

    class MyChecker extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            UserEntity user = SQLite.queryUser();
            // With no stored user, null is returned, and onPostExecute logs it as noData.
            if (user == null) {
                return null;
            }
            String userId = user.getUserId();
            String token = user.getToken();
            String authDeviceId = user.getAuthDeviceId();
            String url = "https://shop.example/api/user/getUserService?" + "token=" + token + "&callback=&userId=" + userId
                    + "&authDeviceId=" + authDeviceId + "&deviceId=" + DeviceUtils.getDeviceId(context)
                    + "&deviceType=" + DeviceUtils.getDeviceType();
            // The credentials travel as query parameters. The request body is empty.
            String json = NetworkUtility.post(url, "");
            return json;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);

            if (json == null || json.equals("")) {
                Logger.d("TAG", "noData");
            } else {
                Logger.d("TAG", json);
                String code = JsonAPI.getResultStatus(json);
                // On success, both the code and the service string from the reply are saved. Codes
                // other than 000000 and 100002 are only logged.
                if (code.equals("000000")) {
                    persistent.putString(context, "code", code);
                    String allMusicService = JsonAPI.getMsLibraryService(json);
                    persistent.putString(context, "STORE_ALL_MUSIC_SERVICE", allMusicService);
                    Logger.d("TAG", "00code:" + code);
                }
                // 账号在别处登陆
                else if (code.equals("100002")) {
                    Logger.d("TAG", "100002");
                    SQLite.deleteAll(UserEntity.class);
                    persistent.putString(context, "code", code);
                    Logger.d("TAG", "02code" + code);
                    Message msg = handler.obtainMessage();
                    // arg2 = 1 with arg1 left at 0 selects the logout branch in handleMessage.
                    msg.arg2 = 1;
                    handler.sendMessage(msg);
                }
            }
        }
    }

}
