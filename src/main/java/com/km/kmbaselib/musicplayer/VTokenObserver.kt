/*
 * Consumes the auth response for a member media request and starts playback on the given
 * NcpaMusicPlayerManager. In download mode it sets mvToken and calls playPreMusic with the 320 and
 * 128 URLs from musicInfo; otherwise it calls toPlayer. A missing token, an exception in onNext or
 * a stream error all take the same call without a token.
 */
package com.km.kmbaselib.musicplayer

import com.km.kmbaselib.business.bean.requset.MemberVideoAuthData
import com.km.kmbaselib.http.BaseAuthResponse

import io.reactivex.observers.DisposableObserver

//V_TOKEN获取完VMedia播放地址
    //isDownload 是否下载 下载用320码率 不是下载用后台返回的
    class VTokenObserver(private val isDownload: Boolean, private val playerManager: NcpaMusicPlayerManager) :
        DisposableObserver<BaseAuthResponse<MemberVideoAuthData>>() {

        override fun onNext(baseResultModel: BaseAuthResponse<MemberVideoAuthData>) {
            try {
                // Only code 10000 leads to playback; any other code returns without touching the
                // player.
                if (baseResultModel.code==10000 ) {
                    // result is forced non-null; if it is null, the NullPointerException lands in
                    // the catch block and takes the no-token path.
                    if (baseResultModel.result!!.isHave == true && baseResultModel.result!!.playToken.length > 0) {
                        if (isDownload) {
                            // The token is stored on the manager first, so it is already set when
                            // playPreMusic runs.
                            playerManager.mvToken = baseResultModel.result!!.playToken
                            playerManager.playPreMusic(playerManager.musicInfo!!.playerURL320,
                                playerManager.musicInfo!!.playerURL128, true)
                        } else {
                            playerManager.toPlayer("", baseResultModel.result!!.playToken)
                        }
                        // Returning here keeps the no-token fallback below from running after a
                        // token was used.
                        return
                    }
                    if (isDownload) {
                        //判断如果不是withVtoken 过滤之前的登录Vtoken

                        playerManager.mvToken = ""

                        playerManager.playPreMusic(playerManager.musicInfo!!.playerURL320,
                            playerManager.musicInfo!!.playerURL128, true)
                    } else {
                        playerManager.toPlayer("")
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                if (isDownload) {
                    //判断如果不是withVtoken 过滤之前的登录Vtoken

                    playerManager.mvToken = ""

                    playerManager.playPreMusic(playerManager.musicInfo!!.playerURL320,
                        playerManager.musicInfo!!.playerURL128, true)
                } else {
                    playerManager.toPlayer("")
                }
            }
        }

        /**
         * A network or stream error takes the same no-token path as a response without a token.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            if (isDownload) {
                //判断如果不是withVtoken 过滤之前的登录Vtoken

                playerManager.mvToken = ""

                playerManager.playPreMusic(playerManager.musicInfo!!.playerURL320,
                    playerManager.musicInfo!!.playerURL128, true)
            } else {
                playerManager.toPlayer("")
            }
        }

        /**
         * Nothing happens on completion; all work is done in onNext.
         */
        override fun onComplete() {
        }

    }
