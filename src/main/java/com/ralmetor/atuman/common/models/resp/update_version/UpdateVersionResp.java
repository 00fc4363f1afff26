/*
 * Holds the reply to an update check, with one getter and setter pair per field and no logic of
 * its own. The sample in the comment above lists the expected keys and their types.
 */
package com.ralmetor.atuman.common.models.resp.update_version;

public class UpdateVersionResp {

    /**
     * newest_version : 1
     * title : string
     * content : string
     * force_upgrade : true
     * has_new_version : true
     * apk_file_md5 : string
     * download_url : string
     */

    private int newest_version;
    /**
     * The field names keep the snake_case keys from the sample, so renaming one breaks the match
     * with those keys.
     */
    private String title;
    private String content;
    /**
     * Until a setter runs, the two booleans stay false, newest_version stays 0 and every String
     * field stays null.
     */
    private boolean force_upgrade;
    private boolean has_new_version;
    /**
     * This class only stores the checksum string and never compares it with a downloaded file.
     */
    private String apk_file_md5;
    private String download_url;

    public int getNewest_version() {
        return newest_version;
    }

    public void setNewest_version(int newest_version) {
        this.newest_version = newest_version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForce_upgrade() {
        return force_upgrade;
    }

    public void setForce_upgrade(boolean force_upgrade) {
        this.force_upgrade = force_upgrade;
    }

    public boolean isHas_new_version() {
        return has_new_version;
    }

    public void setHas_new_version(boolean has_new_version) {
        this.has_new_version = has_new_version;
    }

    public String getApk_file_md5() {
        return apk_file_md5;
    }

    public void setApk_file_md5(String apk_file_md5) {
        this.apk_file_md5 = apk_file_md5;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
