/*
 * Describes one service type as received in JSON: an id, a name, a remark and a list of sub-types
 * under the key "item". It is also a Parcelable, so it can be passed between components. Parceling
 * writes the id, name and remark, then the list using RegisterSmallTypeBean's own Parcelable form,
 * and the Parcel constructor reads them back in that order.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.ArrayList;

public class RegisterTypeBean extends BaseBean implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("remark")
    private String remark;
    /**
     * Gson fills this list from the JSON array "item"; it stays null when that key is absent.
     */
    @SerializedName("item")
    private ArrayList<RegisterSmallTypeBean> smallTypeBeans;

    /**
     * Leaves id at 0 and the other fields null until Gson or the setters fill them.
     */
    public RegisterTypeBean() {
    }

    public RegisterTypeBean(int id, String name, String remark, ArrayList<RegisterSmallTypeBean> smallTypeBeans) {
        this.id = id;
        this.name = name;
        this.remark = remark;
        this.smallTypeBeans = smallTypeBeans;
    }

    /**
     * createTypedArrayList builds each element with RegisterSmallTypeBean.CREATOR, so that class's
     * writer and reader must also stay in step; a null list written by writeTypedList comes back
     * as null.
     */
    protected RegisterTypeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        remark = in.readString();
        smallTypeBeans = in.createTypedArrayList(RegisterSmallTypeBean.CREATOR);
    }

    public static final Creator<RegisterTypeBean> CREATOR = new Creator<RegisterTypeBean>() {
        @Override
        public RegisterTypeBean createFromParcel(Parcel in) {
            return new RegisterTypeBean(in);
        }

        @Override
        public RegisterTypeBean[] newArray(int size) {
            return new RegisterTypeBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<RegisterSmallTypeBean> getSmallTypeBeans() {
        return smallTypeBeans;
    }

    public void setSmallTypeBeans(ArrayList<RegisterSmallTypeBean> smallTypeBeans) {
        this.smallTypeBeans = smallTypeBeans;
    }

    @Override
    public String toString() {
        return "RegisterTypeBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", smallTypeBeans=" + smallTypeBeans +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(remark);
        // writeTypedList writes the size and then each element, or -1 for a null list, which is
        // the layout createTypedArrayList in the Parcel constructor expects.
        dest.writeTypedList(smallTypeBeans);
    }
}
