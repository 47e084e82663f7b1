package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * A car brand of the registration (getCarBrand): its initial letter orders the full list, hot
 * brands are also offered on top; models holds the brand's models.
 */
public class CarBrandBean extends BaseBean {

    @JsonField("id")
    private int id;
    @JsonField("name")
    private String name;
    @JsonField("letter")
    private String letter;
    @JsonField("hot")
    private boolean hot;
    @JsonField("models")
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
