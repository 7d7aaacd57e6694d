package com.km.kmbaselib.business.bean

/**
 * 用户信息数据类
 * @authDeviceId 设备授权标记
 * @userId 用户id
 * @nickName 用户昵称
 * @urlPhoto 用户头像地址
 * @smsToken sms token
 * @identity 用户身份
 * @identityList 身份list
 * @countryCode 国家code
 * @countryName 国家name
 * @provinceCode 省code
 * @provinceName 省name
 * @cityCode 市code
 * @cityName 市name
 * @countyCode 区或县code
 * @countyName 地区或县name
 * @mobile 电话号码
 * @sexList 性别list
 * @sex 性别
 */
data class UserinfoBean(
        var authDeviceId:String,
        var userId:String,
        var token:String,
        var nickName:String,
        var urlPhoto:String,
        var smsToken:String,
        var identity:String,
        var identityList:String,
        var countryCode:String,
        var countryName:String,
        var provinceCode:String,
        var provinceName:String,
        var cityCode:String,
        var cityName:String,
        var countyCode:String,
        var countyName:String,
        var mobile:String,
        var sexList:String,
        var sex:String)
