/*
 * Supplies fixed layout resource IDs for the loading, network error, empty data and normal message
 * states through StateLayoutFactory.
 */
package com.km.kmbaselib.widget.statelayout

import com.km.kmbaselib.R

class KmLayoutFactory : StateLayoutFactory {
    override fun getLoading(): Int {
        return R.layout.layout_view_loading
    }

    /**
     * The network error state uses its own layout, separate from the empty-data one.
     */
    override fun getNeterr(): Int {
        return R.layout.layout_view_net_err
    }

    override fun getDataEmpty(): Int {
        return R.layout.layout_view_empty
    }

    override fun getNormalMsg(): Int {
        return R.layout.layout_view_normal_msg
    }
}
