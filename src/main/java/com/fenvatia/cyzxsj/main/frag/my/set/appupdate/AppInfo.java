/*
 * Gson model of the update check's reply; each field is filled from the key in its SerializedName.
 * SetViewModel uses versionName for the dialog title and description for its message, and hands
 * the whole object on for the download.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.appupdate;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * A published app version; downloadUrl is encrypted with EncryptUtils.encryptHttp.
 */
public class AppInfo extends BaseBean {

    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("description")
    private String description;
    /**
     * A long, so the JSON must hold a number here; a missing key leaves 0.
     */
    @SerializedName("file_size")
    private long file_size;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public long getFile_size() {
        return file_size;
    }
}
