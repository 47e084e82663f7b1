package com.fenvatia.cyzxsj.db.entity;

/**
 * A city of the city list: name, city code and area code.
 */
public class AMapCityEntity {
    Long id;
    String name;
    String cityCode;
    String adCode;

    public AMapCityEntity() {
    }

    public AMapCityEntity(String name, String cityCode, String adCode) {
        this.name = name;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public String getName() {
        return name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
