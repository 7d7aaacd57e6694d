package com.km.kmbaselib.business.bean

/**
 * @Describe 回调是空数据的bean
 **/
class EmptyBean
