package com.fenvatia.cyzxsj.main.frag.my.set.appupdate;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * A published app version; downloadUrl is encrypted with EncryptUtils.encryptHttp.
 */
public class AppInfo extends BaseBean {

    @JsonField("downloadUrl")
    private String downloadUrl;
    @JsonField("versionName")
    private String versionName;
    @JsonField("description")
    private String description;
    @JsonField("file_size")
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
