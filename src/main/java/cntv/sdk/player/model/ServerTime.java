/*
 * Keeps a clock based on server time. update fetches a URL, such as the flv5 address of a live
 * info object, and a background thread reads a "GT" timestamp from the response. The thread
 * corrects that timestamp for the delay since the response arrived, then advances it about every
 * 500 ms using System.nanoTime. currentTimeMillis returns the device clock until that thread
 * exists, then the shared mTime. Later successful fetches pass their response to the running
 * thread instead of starting another.
 */
package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.bean.FlvUrl;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.listener.JsonStringHttpListener;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.TimeUtils;

public class ServerTime {

    /**
     * Written by the worker thread and read by currentTimeMillis; it only counts once mThread is
     * set.
     */
    private long mTime;

    private TimeThread mThread;

    private static ServerTime mServerTime;

    public static synchronized ServerTime getInstance() {

        if (mServerTime == null) {
            mServerTime = new ServerTime();
        }
        return mServerTime;
    }

    public ServerTime() {
        mTime = System.currentTimeMillis();
    }

    public long currentTimeMillis() {

        // A null thread means no fetch has succeeded yet, or the first response could not be
        // parsed.
        if (mThread == null) {
            return System.currentTimeMillis();
        } else {
            return mTime;
        }
    }

    public void update(LiveVdnInfo vdnInfo) {
        if (vdnInfo != null) {
            FlvUrl flvUrl = vdnInfo.getFlv_url();
            if (flvUrl != null) {
                update(flvUrl.getFlv5());
            }
        }
    }

    public void update(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        HttpUtils.exec(url, new JsonStringHttpListener() {

            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(String response) {

                // Taken when the response arrives, so the thread can add the time that passes
                // before it parses.
                long syncTime = System.nanoTime();
                if (mThread == null) {
                    mThread = new TimeThread(syncTime, response);
                    mThread.start();
                } else {
                    mThread.syncTime(syncTime, response);
                }
            }
        });
    }

    private class TimeThread extends Thread {

        private long syncTime;

        private String syncDate;

        private boolean isNew = true;

        private long nanoDiff;

        private long beforeTime;

        TimeThread(long syncTime, String syncDate) {
            this.syncTime = syncTime;
            this.syncDate = syncDate;
        }

        @Override
        public void run() {

            while (true) {

                if (syncDate != null) {

                    String timestamp = null;
                    try {
                        // The timestamp is the text between {"GT":" and "}; a response without
                        // these markers can make substring throw, which the catch below handles.
                        int startIndex = syncDate.indexOf("{\"GT\":\"") + "{\"GT\":\"".length();
                        int endIndex = syncDate.indexOf("\"}");
                        timestamp = syncDate.substring(startIndex, endIndex);
                        if (TimeUtils.isTimestamp(timestamp)) {
                            mTime = TimeUtils.getTimeMillis(timestamp);
                            long syncTime = System.nanoTime();
                            // For example, 3,250,000 ns between arrival and parsing adds 3 ms to
                            // mTime and leaves 250,000 ns in nanoDiff.
                            long nanoTime = syncTime - this.syncTime;
                            mTime += nanoTime / 1000000;
                            nanoDiff = nanoTime % 1000000;
                            beforeTime = syncTime;
                        } else {
                            // Only a failure on the first sync removes the thread; later bad
                            // responses leave the running clock as it is.
                            if (isNew) {
                                mThread = null;
                                return;
                            }
                        }
                    } catch (Exception e) {
                        if (isNew) {
                            mThread = null;
                            return;
                        }
                    }

                    // Cleared so that the same response is not applied again on the next loop.
                    syncDate = null;
                }

                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    LogUtils.e("Error", e.toString());
                }

                long afterTime = System.nanoTime();
                long nanoTime = afterTime - beforeTime;
                // If the elapsed time comes out negative, about one sleep period of 501 ms is
                // assumed instead.
                if (nanoTime < 0) {
                    nanoTime = 501000000;
                }

                // Carrying the sub-millisecond remainder means fractions are not lost: 400,000 +
                // 500,700,000 ns adds 501 ms and carries 100,000 ns.
                long diffNanoTime = nanoDiff + nanoTime;
                mTime += diffNanoTime / 1000000;
                nanoDiff = diffNanoTime % 1000000;
                beforeTime = afterTime;
            }
        }

        void syncTime(long syncTime, String syncDate) {
            // Marking the thread as not new keeps it running if this response fails to parse.
            this.isNew = false;
            this.syncTime = syncTime;
            this.syncDate = syncDate;
        }
    }
}
