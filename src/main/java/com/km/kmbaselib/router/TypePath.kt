/*
 * Maps type codes, held as strings, to named enum entries.
 */
package com.km.kmbaselib.router

enum class TypePath(val type: String) {
    singleVideo("1"),
    videoSet("2"),
    audioSet("6"),
    webPage("7"),
    liveVideo("8"),
    imageText("31"),
    songLibrary("82"),
    audioSetChenLi("95"),
    videoSetChangZheng("96"),
    audioprogramsSet("415"),
    buyMembership("406"),
    memberCenter("407"),
    subjectJump("416"),
    audioProgram("94"),
    digitalRecord("420"),
    videoPlay("421"),
    songLibraryNew("422"),
    audioPlayer("5"),

    UNKNOWN("");

    companion object {
        /**
         * Looks for an exact string match over values(). The codes are unique, so "95" gives
         * audioSetChenLi, and any unlisted code such as "3" or " 95" gives UNKNOWN.
         */
        fun fromType(type: String): TypePath {
            return TypePath.values().find { it.type == type } ?: UNKNOWN
        }
    }
}
