/*
 * Holds the stream addresses for listening to a channel as audio: an MP3 address and several HLS
 * variants. All members are plain accessors except getHls_audio_url, which chooses between two
 * fields.
 */
package cntv.sdk.player.bean;

import android.text.TextUtils;

public class ListenTvBean {
    private String audio_mp3;
    private String hls_audio_url;
    private String hls_enc2_url;
    private String hls_enc_url;
    private String hls_h5_url;
    private String hls_h5e_url;
    private String hls_npa_url;
    private String hls_preview_url;

    public ListenTvBean() {
        // Only the preview URL starts as an empty string; every other address starts null.
        this.hls_preview_url = "";
    }

    public String getAudio_mp3() {
        return this.audio_mp3;
    }

    public String getHls_audio_url() {
        // Prefers hls_npa_url whenever it is non-empty and falls back to hls_audio_url, so
        // setHls_audio_url has no visible effect while an npa URL is set.
        return !TextUtils.isEmpty(this.hls_npa_url) ? this.hls_npa_url : this.hls_audio_url;
    }

    public String getHls_enc2_url() {
        return this.hls_enc2_url;
    }

    public String getHls_enc_url() {
        return this.hls_enc_url;
    }

    public String getHls_h5_url() {
        return this.hls_h5_url;
    }

    public String getHls_h5e_url() {
        return this.hls_h5e_url;
    }

    public String getHls_npa_url() {
        return this.hls_npa_url;
    }

    public String getHls_preview_url() {
        return this.hls_preview_url;
    }

    public void setAudio_mp3(String audio_mp3) {
        this.audio_mp3 = audio_mp3;
    }

    public void setHls_audio_url(String hls_audio_url) {
        this.hls_audio_url = hls_audio_url;
    }

    public void setHls_enc2_url(String hls_enc2_url) {
        this.hls_enc2_url = hls_enc2_url;
    }

    public void setHls_enc_url(String hls_enc_url) {
        this.hls_enc_url = hls_enc_url;
    }

    public void setHls_h5_url(String hls_h5_url) {
        this.hls_h5_url = hls_h5_url;
    }

    public void setHls_h5e_url(String hls_h5e_url) {
        this.hls_h5e_url = hls_h5e_url;
    }

    public void setHls_npa_url(String hls_npa_url) {
        this.hls_npa_url = hls_npa_url;
    }

    public void setHls_preview_url(String hls_preview_url) {
        this.hls_preview_url = hls_preview_url;
    }
}
