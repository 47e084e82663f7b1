/*
 * Holds a picture type, a resource int, four display strings (title, content, cancel and confirm
 * text) and a tag, packaged as a Parcelable so it can be passed between Android components.
 * writeToParcel writes the fields and the Parcel constructor reads them back in the same order:
 * two ints, then five strings. Both sides must change together, or values land in the wrong
 * fields.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.huage.ui.bean.BaseBean;

public class RegisterPhotoParams extends BaseBean implements Parcelable {

    private int picType;
    private int picRes;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private String tag;

    /**
     * Short form that sets only the type and the tag; picRes stays 0 and the four texts stay null,
     * which Parcel writes and reads back as null.
     */
    public RegisterPhotoParams(int picType, String tag) {
        this.picType = picType;
        this.tag = tag;
    }

    public RegisterPhotoParams(int picType, int picRes, String title, String content, String cancelText, String confirmText, String tag) {
        this.picType = picType;
        this.picRes = picRes;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.tag = tag;
    }

    /**
     * Reads in the exact order writeToParcel writes: picType, picRes, title, content, cancelText,
     * confirmText, tag.
     */
    protected RegisterPhotoParams(Parcel in) {
        picType = in.readInt();
        picRes = in.readInt();
        title = in.readString();
        content = in.readString();
        cancelText = in.readString();
        confirmText = in.readString();
        tag = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel; newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<RegisterPhotoParams> CREATOR = new Creator<RegisterPhotoParams>() {
        @Override
        public RegisterPhotoParams createFromParcel(Parcel in) {
            return new RegisterPhotoParams(in);
        }

        @Override
        public RegisterPhotoParams[] newArray(int size) {
            return new RegisterPhotoParams[size];
        }
    };

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public int getPicRes() {
        return picRes;
    }

    public void setPicRes(int picRes) {
        this.picRes = picRes;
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

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "RegisterPhotoParams{" +
                "picType=" + picType +
                ", picRes=" + picRes +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", cancelText='" + cancelText + '\'' +
                ", confirmText='" + confirmText + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the write order here is the format shared with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(picType);
        dest.writeInt(picRes);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(cancelText);
        dest.writeString(confirmText);
        dest.writeString(tag);
    }
}
