/*
 * Holds one video record as plain string fields: ids, brief, image and share URLs, name, guests,
 * composer, conductor, singer credits and publication time.
 */
package com.km.kmbaselib.business.bean

/**
 * Every property is a non-null String var, so each must be given on construction and can be
 * reassigned afterwards.
 */
data class ChatroomDetailVideoBean(
        var id: String,
        var pid: String,
        var brief: String,
        var image_url: String,
        var ShareURL: String,
        var name: String,
        var guests: String,
        var Composer: String,
        var Conductor: String,
        var SingingGroupsCh: String,
        var videoalbumurl: String,
        var ChangPai: String,
        var SingerCh: String,
        var PublicationTime: String,
)
