package cntv.sdk.player.tool;

import cntv.sdk.player.bean.VodDefinitionBean;

import java.util.Comparator;

/**
 * Negative when lhs's range start exceeds rhs's range start, which places lhs first.
 */
public class SortVodDefinitionOrder implements Comparator<VodDefinitionBean.DataBean.BitrateRangeBean> {
    @Override
    public int compare(VodDefinitionBean.DataBean.BitrateRangeBean lhs, VodDefinitionBean.DataBean.BitrateRangeBean rhs) {
        return Integer.compare(rhs.getStart(), lhs.getStart());
    }
}
