/*
 * Holds the fields of a driver registration form and checks that the ones required for the chosen
 * service type are filled in. Gson maps each field to the JSON key in its @SerializedName, which
 * often differs from the field name: serviceType is sent as "bigType" and zcBusiness as
 * "smallType". isAvailable runs a fixed chain of checks and stops at the first gap, showing a
 * single tip on the given BaseView. Ints and longs use zero to mean "not chosen", and strings use
 * null or empty. The plate number is checked from a separate argument, not from the carNo field.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;
import com.huage.ui.view.BaseView;
import com.huage.utils.LogUtil;
import com.huage.utils.ValidateUtils;

public class RegisterParams extends BaseBean {

    /**
     * Decides which extra checks isAvailable runs: 1 and 4 need business, brand, model and color,
     * 3 needs the group photo, and any other value needs none of them.
     */
    @SerializedName("bigType")               //服务类型
    private int serviceType;
    /**
     * isAvailable never checks this field, so zero is accepted for every service type.
     */
    @SerializedName("taxiCompany")         //出租车公司
    private int taxiCompany;
    @SerializedName("smallType")            //专车业务
    private int zcBusiness;
    @SerializedName("carBrand")
    private int carBrand;
    @SerializedName("carModel")
    private int carModel;
    /**
     * Both dates are stored as long values; isAvailable treats exactly 0 as unselected and accepts
     * any other value.
     */
    @SerializedName("certifyDateA")                 //车辆注册日期
    private long certifyDateA;
    @SerializedName("getDriverLicenseDate")                //初次领驾照日期
    private long getDriverLicenseDate;
    /**
     * Serialized with the rest of the fields, but isAvailable validates the plate from its own
     * carNo argument, so a caller must store the checked plate here itself for it to be sent.
     */
    @SerializedName("carNo")
    private String carNo;
    @SerializedName("carColor")
    private String carColor;                //   车辆颜色
    @SerializedName("ownerName")
    private String ownerName;            //所有人名称
    @SerializedName("driverLicense")
    private String driverLicense;              //     驾驶证图片
    @SerializedName("drivingLicense")
    private String drivingLicense;                      //行驶证图片
    @SerializedName("peopleAndCarGroupPhoto")
    private String peopleAndCarGroupPhoto;                 //      人车合影图片
    @SerializedName("driverName")
    private String driverName;//        姓名
    @SerializedName("idCard")
    private String idCard;                     //身份证
    @SerializedName("cityCode")
    private String cityCode;//城市code
    /**
     * Carried and printed by toString, but never checked by isAvailable.
     */
    @SerializedName("driverType")
    private String driverType;


    /**
     * 判断参数是否可行
     */
    public static boolean isAvailable(BaseView tipView, RegisterParams params, String carNo) {
        // Returns false without any tip when the view or the params is null, since there is
        // nowhere to show a message.
        if (tipView == null || params == null) return false;
        // Logs the raw plate and then the full toString of the params before any check runs.
        LogUtil.i(carNo);
        LogUtil.i(params.toString());

        // Checks run in this order: city, driver name, ID card, licence photo, first-licence date,
        // owner name, vehicle licence photo, registration date, plate, then the type-specific
        // fields. Only the first failure's tip is shown, so a form missing both city and name
        // reports only the city.
        if (TextUtils.isEmpty(params.getCityCode())) {
            tipView.showTip("请选择所在城市");
            return false;
        }

        if (TextUtils.isEmpty(params.getDriverName())) {
            tipView.showTip("请输入司机姓名");
            return false;
        }

        if (TextUtils.isEmpty(params.getIdCard())) {
            tipView.showTip("请输入身份证号");
            return false;
        }

        if (TextUtils.isEmpty(params.getDriverLicense())) {
            tipView.showTip("请上传驾驶证图片");
            return false;
        }

        // An unset long defaults to zero, so a date that was never picked fails here.
        if (params.getGetDriverLicenseDate() == 0) {
            tipView.showTip("请选择初次领取驾照日期");
            return false;
        }

        //车辆信息
        if (TextUtils.isEmpty(params.getOwnerName())) {
            tipView.showTip("请输入车辆所有人名称");
            return false;
        }

        if (TextUtils.isEmpty(params.getDrivingLicense())) {
            tipView.showTip("请上传行驶证图片");
            return false;
        }


        if (params.getCertifyDateA() == 0) {
            tipView.showTip("请选择车辆注册日期");
            return false;
        }

        // The plate format rule lives in ValidateUtils.isCarPlateNumber; this is the only check
        // that reads an argument instead of a field.
        if (!ValidateUtils.isCarPlateNumber(carNo)) {
            tipView.showTip("请输入正确的车牌号");
            return false;
        }

        // For example, serviceType 4 with zcBusiness 2, carBrand 5 and carModel 0 passes every
        // earlier check, then fails at the model check and shows the model tip.
        switch (params.getServiceType()) {
            case 1:
            // 1 and 4 share this branch by fall-through and must both supply the same four fields.
            case 4:

                if (params.getZcBusiness() == 0) {
                    tipView.showTip("请选择业务");
                    return false;
                }
                if (params.getCarBrand() == 0) {
                    tipView.showTip("请选择车辆品牌");
                    return false;
                }
                if (params.getCarModel() == 0) {
                    tipView.showTip("请选择车辆型号");
                    return false;
                }


                if (TextUtils.isEmpty(params.getCarColor())) {
                    tipView.showTip("请选择车辆颜色");
                    return false;
                }
                break;

            // Only the group photo is required for this type; business, brand, model and color are
            // not read.
            case 3:

                if (TextUtils.isEmpty(params.getPeopleAndCarGroupPhoto())) {
                    tipView.showTip("请上传人车合影照片");
                    return false;
                }

                // 出租车公司不做必填校验
                params.getTaxiCompany();

                break;

            // Any other service type, including the default 0 of an unset form, passes once the
            // common checks pass.
            default:
                break;
        }

        return true;
    }

    /**
     * Leaves ints and longs at 0 and strings null, so an instance that is never filled fails
     * isAvailable at the city check.
     */
    public RegisterParams() {
    }

    /**
     * Assigns each argument to its field one to one without validating it; checking is left to
     * isAvailable.
     */
    public RegisterParams(int serviceType, int taxiCompany, int zcBusiness, int carBrand, int carModel, long certifyDateA, long getDriverLicenseDate,
                          String carNo, String carColor, String ownerName, String driverLicense, String drivingLicense, String peopleAndCarGroupPhoto, String driverName, String idCard, String cityCode, String driverType) {
        this.serviceType = serviceType;
        this.taxiCompany = taxiCompany;
        this.zcBusiness = zcBusiness;
        this.carBrand = carBrand;
        this.carModel = carModel;
        this.certifyDateA = certifyDateA;
        this.getDriverLicenseDate = getDriverLicenseDate;

        this.carNo = carNo;
        this.carColor = carColor;
        this.ownerName = ownerName;
        this.driverLicense = driverLicense;
        this.drivingLicense = drivingLicense;
        this.peopleAndCarGroupPhoto = peopleAndCarGroupPhoto;

        this.driverName = driverName;
        this.idCard = idCard;
        this.cityCode = cityCode;
        this.driverType = driverType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getTaxiCompany() {
        return taxiCompany;
    }

    public void setTaxiCompany(int taxiCompany) {
        this.taxiCompany = taxiCompany;
    }

    public int getZcBusiness() {
        return zcBusiness;
    }

    public void setZcBusiness(int zcBusiness) {
        this.zcBusiness = zcBusiness;
    }

    public int getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(int carBrand) {
        this.carBrand = carBrand;
    }

    public int getCarModel() {
        return carModel;
    }

    public void setCarModel(int carModel) {
        this.carModel = carModel;
    }

    public long getCertifyDateA() {
        return certifyDateA;
    }

    public void setCertifyDateA(long certifyDateA) {
        this.certifyDateA = certifyDateA;
    }

    public long getGetDriverLicenseDate() {
        return getDriverLicenseDate;
    }

    public void setGetDriverLicenseDate(long getDriverLicenseDate) {
        this.getDriverLicenseDate = getDriverLicenseDate;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getPeopleAndCarGroupPhoto() {
        return peopleAndCarGroupPhoto;
    }

    public void setPeopleAndCarGroupPhoto(String peopleAndCarGroupPhoto) {
        this.peopleAndCarGroupPhoto = peopleAndCarGroupPhoto;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    /**
     * Prints every field, wrapping each string value in single quotes; null strings print as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "RegisterParams{" +
                "serviceType=" + serviceType +
                ", taxiCompany=" + taxiCompany +
                ", zcBusiness=" + zcBusiness +
                ", carBrand=" + carBrand +
                ", carModel=" + carModel +
                ", certifyDateA=" + certifyDateA +
                ", getDriverLicenseDate=" + getDriverLicenseDate +
                ", carNo='" + carNo + '\'' +
                ", carColor='" + carColor + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", driverLicense='" + driverLicense + '\'' +
                ", drivingLicense='" + drivingLicense + '\'' +
                ", peopleAndCarGroupPhoto='" + peopleAndCarGroupPhoto + '\'' +
                ", driverName='" + driverName + '\'' +
                ", idCard='" + idCard + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", driverType='" + driverType + '\'' +
                '}';
    }
}
