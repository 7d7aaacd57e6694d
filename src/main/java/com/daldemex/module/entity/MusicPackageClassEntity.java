/*
 * Holds a music package category's id and name together with three flags for a bubble animation:
 * whether the x and y coordinates grow, and whether those rules have been set. All fields start as
 * null or false and are serialized with the object.
 */
package com.daldemex.module.entity;

import java.io.Serializable;

/**
 * 合辑一级分类
 */
public class MusicPackageClassEntity implements Serializable {

    private static final long serialVersionUID = 1248112450666549483L;

    /* 合辑一级ID */
    private String musicPackageCategoryId;
    /* 合辑一级名称 */
    private String musicPackageCategoryName;

    /**
     * 气泡动画初始化
     */
    private boolean xAdd;// 横坐标是否要增长
    private boolean yAdd;// 纵坐标是否要增长
    /**
     * Starts false like xAdd and yAdd; the class only stores it and links it to neither of them.
     */
    private boolean initBubbleRule;// 坐标规则是否已经初始化了

    public String getMusicPackageCategoryId() {
        return musicPackageCategoryId;
    }

    public void setMusicPackageCategoryId(String musicPackageCategoryId) {
        this.musicPackageCategoryId = musicPackageCategoryId;
    }

    public String getMusicPackageCategoryName() {
        return musicPackageCategoryName;
    }

    public void setMusicPackageCategoryName(String musicPackageCategoryName) {
        this.musicPackageCategoryName = musicPackageCategoryName;
    }


    /**
     * The accessor names keep a lower-case x and y after "is" and "set", as in isxAdd and setyAdd.
     */
    public boolean isxAdd() {
        return xAdd;
    }

    public void setxAdd(boolean xAdd) {
        this.xAdd = xAdd;
    }

    public boolean isyAdd() {
        return yAdd;
    }

    public void setyAdd(boolean yAdd) {
        this.yAdd = yAdd;
    }

    public boolean isInitBubbleRule() {
        return initBubbleRule;
    }

    public void setInitBubbleRule(boolean initBubbleRule) {
        this.initBubbleRule = initBubbleRule;
    }
}
