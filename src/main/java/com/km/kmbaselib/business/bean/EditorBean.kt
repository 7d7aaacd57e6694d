/*
 * A serializable record of four editor strings: id, picture, name and profile.
 */
package com.km.kmbaselib.business.bean

import java.io.Serializable

data class EditorBean(
    var editorId: String,
    var editorPic: String,
    var editor: String,
    var editorProfile: String
) : Serializable
