/*
 * Exchanges a non-blank login ticket for user info, posting LoginEvent(1) on success or a toast on
 * failure; a blank ticket only closes the auth activity.
 */
package com.km.kmbaselib.manager

import android.content.Context
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.drarano.allnetlogin.sdk.AuthManager
import org.greenrobot.eventbus.EventBus

internal class LoginTicketCallback(val context: Context) : (String) -> Unit {
    override fun invoke(ticket: String) {
        if (ticket.isBlank()) {
            AuthManager.finishAuthActivity(context)
        } else {
            AuthLoginManager.newTicketUserInfo(ticket) {
                if (it) {
                    EventBus.getDefault().post(LoginEvent(1))
                } else {
                    showToast("登录失败")
                }
                // Sits inside the result callback so the auth activity closes only after the
                // ticket lookup reports either outcome.
                AuthManager.finishAuthActivity(context)
            }
        }
    }
}
