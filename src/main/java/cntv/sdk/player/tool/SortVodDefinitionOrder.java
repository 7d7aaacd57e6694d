package cntv.sdk.player.tool;

import cntv.sdk.player.bean.VodDefinitionBean;

import java.util.Comparator;

/**
 * Negative when lhs's range end exceeds rhs's range start, which places lhs first.
 */
public class SortVodDefinitionOrder implements Comparator<VodDefinitionBean.DataBean.BitrateRangeBean> {
    @Override
    public int compare(VodDefinitionBean.DataBean.BitrateRangeBean lhs, VodDefinitionBean.DataBean.BitrateRangeBean rhs) {
        return rhs.getStart() - lhs.getEnd();
    }
}
