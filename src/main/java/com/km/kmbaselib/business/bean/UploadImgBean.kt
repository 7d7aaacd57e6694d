package com.km.kmbaselib.business.bean

//  图片上传成功的bean类
data class UploadImgBean(
    var fileURL: String
)
