package com.km.kmbaselib.business.bean.data

/**
 * 用票据取得的用户信息
 */
class UserInfoByTicket
