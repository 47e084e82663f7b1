/*
 * Holds a vehicle's plate number, colour, brand and model type, which Gson fills from the JSON
 * keys named in the @SerializedName annotations. Gson writes the fields directly, so parsing sends
 * no change notifications. Only setPlate_no and setBrand signal data-binding listeners. setColor
 * and setModelType just store the value.
 */
package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

public class CarBaseBean extends BaseBean {

    @SerializedName("plate_no")
    private String plate_no;
    @SerializedName("color")
    private String color;
    @SerializedName("brand")
    private String brand;
    @SerializedName("modelType")
    private String modelType;

    public CarBaseBean() {
    }

    public CarBaseBean(String plate_no, String color,
                       String brand, String modelType) {
        this.plate_no = plate_no;
        this.color = color;
        this.brand = brand;
        this.modelType = modelType;
    }

    public String getPlate_no() {
        return plate_no;
    }

    /**
     * The value is stored before BR.plate_no is signalled, so a bound view reading getPlate_no in
     * its callback sees the new plate.
     */
    public void setPlate_no(String plate_no) {
        this.plate_no = plate_no;
        notifyPropertyChanged(BR.plate_no);
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
        notifyPropertyChanged(BR.brand);
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, for example color='null', so a missing key shows up
        // in logs rather than failing.
        return "CarBaseBean{" +
                "plate_no='" + plate_no + '\'' +
                ", color='" + color + '\'' +
                ", brand='" + brand + '\'' +
                ", modelType='" + modelType + '\'' +
                '}';
    }
}
