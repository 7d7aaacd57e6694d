/*
 * Describes a named bitrate range with a start and an end value. The constructor rejects an empty
 * name and a start of Integer.MAX_VALUE, and it maps an end of Integer.MAX_VALUE to 10000.
 */
package cntv.sdk.player.bean;

import android.text.TextUtils;

/**
 * 码率对象
 */
public class BitrateBean {

    private String mName;
    private int mBitrateStart;
    private int mBitrateEnd;


    /**
     * Example: ("HD", 1000, Integer.MAX_VALUE) stores end 10000. A null or "" name throws
     * NullPointerException rather than IllegalArgumentException.
     */
    public BitrateBean(String name, int bitrateStart, int bitrateEnd) {
        mName = name;
        if (TextUtils.isEmpty(mName)) {
            throw new NullPointerException("name 不能为空字符");
        }else if(bitrateStart == Integer.MAX_VALUE) {
            throw new IllegalArgumentException("bitrateStart  参数异常");
        }

        mBitrateStart = bitrateStart;
        // Only the end bound is clamped this way; any other end value, including one below the
        // start, is stored as given.
        mBitrateEnd = bitrateEnd == Integer.MAX_VALUE ? 10000 : bitrateEnd;
    }

    public int getBitrateEnd() {
        return mBitrateEnd;
    }

    public int getBitrateStart() {
        return mBitrateStart;
    }

    public String getName() {
        return mName == null ? "":mName;
    }

    @Override
    public String toString() {
        return "BitrateBean{" +
                "mName='" + mName + '\'' +
                ", mBitrateStart=" + mBitrateStart +
                ", mBitrateEnd=" + mBitrateEnd +
                '}';
    }
}
