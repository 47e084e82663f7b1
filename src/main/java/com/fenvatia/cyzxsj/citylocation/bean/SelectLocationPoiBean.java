/*
 * Carries the parameters of a paged POI keyword search: city, city code, keyword, a showChild flag
 * and paging. Each setter notifies data-binding observers through its BR id, and addPageNum
 * advances to the next page. Paging starts at page 0 with 20 items per page unless the
 * six-argument constructor sets other values.
 */
package com.fenvatia.cyzxsj.citylocation.bean;

import com.fenvatia.cyzxsj.BR;
import com.huage.ui.bean.BaseBean;

/**
 * Des:poi搜索实体
 */
public class SelectLocationPoiBean extends BaseBean {

    private String city;
    private String cityCode;

    private String keyword;

    private boolean showChild;

    /**
     * 分页
     */
    private int pageNum = 0;

    /**
     * Default page size; the no-argument and three-argument constructors keep it at 20.
     */
    private int pageSize = 20;

    public SelectLocationPoiBean() {
    }

    /**
     * Leaves showChild false, pageNum 0 and pageSize 20 from the field defaults.
     */
    public SelectLocationPoiBean(String city, String cityCode,String keyword) {
        this.city = city;
        this.cityCode = cityCode;
        this.keyword = keyword;
    }

    /**
     * Sets every field, including paging, and stores the values without range checks.
     */
    public SelectLocationPoiBean(String city, String cityCode,String keyword,boolean showChild,int pageNum,int pageSize){
        this.city = city;
        this.cityCode = cityCode;
        this.keyword = keyword;
        this.showChild = showChild;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        notifyPropertyChanged(BR.cityCode);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyPropertyChanged(BR.keyword);
    }

    public boolean isShowChild() {
        return showChild;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
        notifyPropertyChanged(BR.showChild);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        notifyPropertyChanged(BR.pageNum);
    }

    /**
     * Increments pageNum by one and notifies observers; for example, a new bean goes from page 0
     * to page 1. There is no upper limit.
     */
    public void addPageNum(){
        this.pageNum += 1;
        notifyPropertyChanged(BR.pageNum);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        notifyPropertyChanged(BR.pageSize);
    }

    /**
     * Lists all six fields, with the strings quoted, which helps when logging a request.
     */
    @Override
    public String toString() {
        return "SelectLocationPoiBean{" +
                "city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", keyword='" + keyword + '\'' +
                ", showChild=" + showChild +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                '}';
    }
}
