package com.fenvatia.cyzxsj.main.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Reply data of the photo upload (parsed with fastjson): the stored file's path on the server.
 */
public class UploadFileBean extends BaseBean {

    @SerializedName("path")
    private String path;

    public UploadFileBean() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
