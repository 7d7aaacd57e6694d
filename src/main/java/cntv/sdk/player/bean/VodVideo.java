/*
 * Plain data holder for one video: six separate lists of Chapters, a total length kept as text, a
 * URL and a valid chapter count. Each getter returns its field as last set, with no copying or
 * defaulting. Unset lists and strings therefore come back null, and the count defaults to 0.
 */
package cntv.sdk.player.bean;

import java.util.List;

public class VodVideo {
    private List<Chapters> chapters;
    private List<Chapters> chapters100;
    private List<Chapters> chapters2;
    private List<Chapters> chapters3;
    private List<Chapters> chapters4;
    private List<Chapters> lowChapters;
    /**
     * Stored as a String rather than a number, so any arithmetic on it needs the caller to parse
     * it first.
     */
    private String totalLength;
    private String url;
    /**
     * Kept independently of the chapter lists; nothing here checks it against the size of any
     * list.
     */
    private int validChapterNum;

    public List<Chapters> getChapters() {
        return chapters;
    }

    public List<Chapters> getChapters100() {
        return chapters100;
    }

    public List<Chapters> getChapters2() {
        return chapters2;
    }

    public List<Chapters> getChapters3() {
        return chapters3;
    }

    public List<Chapters> getChapters4() {
        return chapters4;
    }

    public List<Chapters> getLowChapters() {
        return lowChapters;
    }

    public String getTotalLength() {
        return totalLength;
    }

    public String getUrl() {
        return url;
    }

    public int getValidChapterNum() {
        return validChapterNum;
    }

    public void setChapters(List<Chapters> chapters) {
        this.chapters = chapters;
    }

    public void setChapters100(List<Chapters> chapters100) {
        this.chapters100 = chapters100;
    }

    public void setChapters2(List<Chapters> chapters2) {
        this.chapters2 = chapters2;
    }

    public void setChapters3(List<Chapters> chapters3) {
        this.chapters3 = chapters3;
    }

    public void setChapters4(List<Chapters> chapters4) {
        this.chapters4 = chapters4;
    }

    public void setLowChapters(List<Chapters> lowChapters) {
        this.lowChapters = lowChapters;
    }

    public void setTotalLength(String totalLength) {
        this.totalLength = totalLength;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidChapterNum(int validChapterNum) {
        this.validChapterNum = validChapterNum;
    }
}
