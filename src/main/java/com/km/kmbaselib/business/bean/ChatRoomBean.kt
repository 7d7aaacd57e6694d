/*
 * Holds five String fields and implements Serializable so Java serialization can pass it whole.
 */
package com.km.kmbaselib.business.bean

import java.io.Serializable

data class ChatRoomBean(var pid: String,
                        var title: String,
                        var image_url: String,
                        var DetailURL: String,
                        var time: String): Serializable
