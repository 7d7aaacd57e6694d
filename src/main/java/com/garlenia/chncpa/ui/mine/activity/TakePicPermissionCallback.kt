/*
 * Implements () -> Unit so it can be passed as a no-argument callback. Invoking it starts
 * ACTION_PICK on external images with request code UserinfoActivity.REQUEST_TAKE_PIC.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.Intent
import android.provider.MediaStore

/**
 * 同意权限提示后打开相册选头像，结果回到 [UserinfoActivity.onActivityResult]
 */
class TakePicPermissionCallback(private val activity: UserinfoActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(intent, UserinfoActivity.REQUEST_TAKE_PIC)
    }
}
