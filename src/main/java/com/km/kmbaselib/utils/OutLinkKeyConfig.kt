/*
 * Key strings that name which agreement page to open.
 */
package com.km.kmbaselib.utils

/** 协议页面的类型键 */
object OutLinkKeyConfig {
    const val OUT_LINK_KEY_BY_USER_PROTOCOL = "user_protocol"
    const val OUT_LINK_KEY_BY_SERVICE_AGREEMENT = "service_agreement"
}
