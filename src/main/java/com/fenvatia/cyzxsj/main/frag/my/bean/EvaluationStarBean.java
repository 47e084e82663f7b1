package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * How many ratings the driver got with each number of stars (EvaluationBean.starDistribution).
 */
public class EvaluationStarBean extends BaseBean {
    @JsonField("oneStar")
    private int oneStar;
    @JsonField("twoStar")
    private int twoStar;
    @JsonField("threeStar")
    private int threeStar;
    @JsonField("fourStar")
    private int fourStar;
    @JsonField("fiveStar")
    private int fiveStar;

    public int getOneStar() {
        return oneStar;
    }

    public int getTwoStar() {
        return twoStar;
    }

    public int getThreeStar() {
        return threeStar;
    }

    public int getFourStar() {
        return fourStar;
    }

    public int getFiveStar() {
        return fiveStar;
    }

    @Override
    public String toString() {
        return "EvaluationStarBean{" + oneStar + "," + twoStar + "," + threeStar + "," + fourStar + "," + fiveStar + "}";
    }
}
