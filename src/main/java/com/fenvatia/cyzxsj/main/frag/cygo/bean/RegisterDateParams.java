/*
 * Carries one date step's settings between screens as a Parcelable. The four fields are set once
 * in a constructor and read only through getters. writeToParcel and the Parcel constructor must
 * treat the fields in the same order (dateType, picRes, content, tag), because Parcel reads are
 * positional: swapping two writes alone would hand each field the other's value. CREATOR is what
 * Android uses to rebuild the object from a Parcel.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.huage.ui.bean.BaseBean;

/**
 * What one date step shows (picture, text) and reports back (dateType, with the tag that closes
 * it); travels to RegisterDateFrag through a Parcel.
 */
public class RegisterDateParams extends BaseBean implements Parcelable {

    private int dateType;
    /**
     * A resource id, passed as a plain int.
     */
    private int picRes;
    private String content;
    private String tag;

    public RegisterDateParams(int dateType, int picRes, String content, String tag) {
        this.dateType = dateType;
        this.picRes = picRes;
        this.content = content;
        this.tag = tag;
    }

    /** Reads in the order writeToParcel writes. */
    protected RegisterDateParams(Parcel in) {
        dateType = in.readInt();
        picRes = in.readInt();
        // readString returns null where writeString was given null, so a null content or tag
        // survives the trip.
        content = in.readString();
        tag = in.readString();
    }

    public static final Creator<RegisterDateParams> CREATOR = new Creator<RegisterDateParams>() {
        @Override
        public RegisterDateParams createFromParcel(Parcel in) {
            return new RegisterDateParams(in);
        }

        @Override
        public RegisterDateParams[] newArray(int size) {
            return new RegisterDateParams[size];
        }
    };

    public int getDateType() {
        return dateType;
    }

    public int getPicRes() {
        return picRes;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "RegisterDateParams{dateType=" + dateType + ", picRes=" + picRes + ", content='" + content
                + "', tag='" + tag + "'}";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dateType);
        dest.writeInt(picRes);
        dest.writeString(content);
        dest.writeString(tag);
    }
}
