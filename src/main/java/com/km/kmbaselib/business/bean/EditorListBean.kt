package com.km.kmbaselib.business.bean

/**
 * 描述:编辑推荐
 */
data class EditorListBean(var editorList: ArrayList<EditorBean>)
