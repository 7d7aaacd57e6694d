/*
 * Shares one list of VodDefaultStream definitions through getInstance, whose instance is built on
 * first load of InstanceHolder.
 */
package cntv.sdk.player.code;

import cntv.sdk.player.bean.VodDefaultStream;

import java.util.List;

public class CNConstant {
    /**
     * Public, so objects made here do not share the getInstance list.
     */
    public CNConstant() {
    }

    public static CNConstant getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static CNConstant INSTANCE = new CNConstant();
    }

    private List<VodDefaultStream> mDefinitions;

    public List<VodDefaultStream> getDefinitions() {
        return mDefinitions;
    }

    public void setDefinitions(List<VodDefaultStream> definitions) {
        mDefinitions = definitions;
    }
}
