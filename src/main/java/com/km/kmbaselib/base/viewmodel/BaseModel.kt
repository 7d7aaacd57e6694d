package com.km.kmbaselib.base.viewmodel

/**
 * 数据仓库基类
 */
open class BaseModel
