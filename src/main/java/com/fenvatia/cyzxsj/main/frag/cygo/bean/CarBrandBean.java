package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * A car brand of the registration (getCarBrand): its initial letter orders the full list, hot
 * brands are also offered on top; models holds the brand's models.
 */
public class CarBrandBean extends BaseBean {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("letter")
    private String letter;
    @SerializedName("hot")
    private boolean hot;
    @SerializedName("models")
    private List<RegisterSmallTypeBean> models;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isHot() {
        return hot;
    }

    /** Each model's id and name. */
    public List<RegisterSmallTypeBean> getModels() {
        return models;
    }
}
