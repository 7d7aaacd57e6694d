/*
 * Two-state outcome type whose only values are SUCCESS and FAIL.
 */
package com.km.kmbaselib.business.bean.requset

public enum class StateOrder {
    SUCCESS, FAIL,
}
