/*
 * Gson fills one count per star level from the JSON keys; a missing key leaves that count at 0.
 * EvaluationViewModel reads the counts from five stars down to one into a single text. toString
 * prints them from one to five, without names.
 */
package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * How many ratings the driver got with each number of stars (EvaluationBean.starDistribution).
 */
public class EvaluationStarBean extends BaseBean {
    @SerializedName("oneStar")
    private int oneStar;
    @SerializedName("twoStar")
    private int twoStar;
    @SerializedName("threeStar")
    private int threeStar;
    @SerializedName("fourStar")
    private int fourStar;
    @SerializedName("fiveStar")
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
