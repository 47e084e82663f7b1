/*
 * Gson fills this class from JSON keys equal to the field names, using the no-arg constructor. The
 * twenty-five fields fall into three groups: twelve values also found in OrderAmountBean, eleven
 * Text strings paired with every value except pdFlag, and the chargeUrl and companyPhone strings.
 * No code here turns a number into its Text string, so each pair is set separately.
 */
package com.fenvatia.cyzxsj.order.bean;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * The server's price breakdown for one order. Each numeric amount has a matching Text string, and
 * chargeUrl and companyPhone are also included. OrderAmountViewModel stores the whole response and
 * sets it on the binding. Every setter notifies observers with its own BR id, and no two setters in
 * this class share one. So changing an id affects only that one property's listeners.
 */
public class OrderAmountWithRuleBean extends BaseBean{
    /**
     * These twelve keys match OrderAmountBean's. A change to any of them must also be made there
     * to keep the two classes mapping the same names.
     */
    @SerializedName("typeId")
    private int typeId;
    /**
     * pdFlag is the only value here with no Text partner.
     */
    @SerializedName("pdFlag")
    private boolean pdFlag;
    @SerializedName("totalAmount")
    private double totalAmount;
    @SerializedName("baseAmount")
    private double baseAmount;
    @SerializedName("minAmount")
    private double minAmount;
    @SerializedName("distanceAmount")
    private double distanceAmount;
    @SerializedName("timeAmount")
    private double timeAmount;
    @SerializedName("waitAmount")
    private double waitAmount;
    @SerializedName("addAmount")
    private double addAmount;
    @SerializedName("backAmount")
    private double backAmount;
    @SerializedName("zxLinePrice")
    private double zxLinePrice;
    @SerializedName("discount")
    private double discount;
    /**
     * Text fields are stored as sent, so their format is decided outside this class. typeIdText
     * pairs with the int typeId.
     */
    @SerializedName("typeIdText")
    private String typeIdText;
    @SerializedName("totalAmountText")
    private String totalAmountText;
    @SerializedName("baseAmountText")
    private String baseAmountText;
    @SerializedName("minAmountText")
    private String minAmountText;
    @SerializedName("distanceAmountText")
    private String distanceAmountText;
    @SerializedName("timeAmountText")
    private String timeAmountText;
    @SerializedName("waitAmountText")
    private String waitAmountText;
    @SerializedName("addAmountText")
    private String addAmountText;
    @SerializedName("backAmountText")
    private String backAmountText;
    @SerializedName("zxLinePriceText")
    private String zxLinePriceText;
    @SerializedName("discountText")
    private String discountText;
    /**
     * OrderAmountViewModel opens this link as the charge-rule page. A null or empty value makes it
     * show a tip instead.
     */
    @SerializedName("chargeUrl")
    private String chargeUrl;
    /**
     * Stored and bound only; nothing in this class reads it.
     */
    @SerializedName("companyPhone")
    private String companyPhone;

    /**
     * Entry point for Gson. Keys missing from the JSON leave numbers at 0, pdFlag false and
     * strings null.
     */
    public OrderAmountWithRuleBean() {
    }

    /**
     * Arguments come in field order: the twelve values, then the eleven Text strings, then
     * chargeUrl and companyPhone. Fields are assigned directly, so no listener hears of them. Many
     * neighbouring parameters share a type, so swapped arguments still compile.
     */
    public OrderAmountWithRuleBean(int typeId, boolean pdFlag, double totalAmount, double baseAmount, double minAmount, double distanceAmount, double timeAmount, double waitAmount, double addAmount, double backAmount, double zxLinePrice, double discount, String typeIdText, String totalAmountText, String baseAmountText, String minAmountText, String distanceAmountText, String timeAmountText, String waitAmountText, String addAmountText, String backAmountText, String zxLinePriceText, String discountText,String chargeUrl,String companyPhone) {
        this.typeId = typeId;
        this.pdFlag = pdFlag;
        this.totalAmount = totalAmount;
        this.baseAmount = baseAmount;
        this.minAmount = minAmount;
        this.distanceAmount = distanceAmount;
        this.timeAmount = timeAmount;
        this.waitAmount = waitAmount;
        this.addAmount = addAmount;
        this.backAmount = backAmount;
        this.zxLinePrice = zxLinePrice;
        this.discount = discount;
        this.typeIdText = typeIdText;
        this.totalAmountText = totalAmountText;
        this.baseAmountText = baseAmountText;
        this.minAmountText = minAmountText;
        this.distanceAmountText = distanceAmountText;
        this.timeAmountText = timeAmountText;
        this.waitAmountText = waitAmountText;
        this.addAmountText = addAmountText;
        this.backAmountText = backAmountText;
        this.zxLinePriceText = zxLinePriceText;
        this.discountText = discountText;
        this.chargeUrl = chargeUrl;
        this.companyPhone = companyPhone;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Each setter assigns before notifying, so a listener that reads the getter during the
     * notification sees the new value.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
        notifyPropertyChanged(BR.typeId);
    }

    public boolean isPdFlag() {
        return pdFlag;
    }

    /**
     * The BR id is pdFlag, though the getter is isPdFlag, which is the JavaBean form for a
     * boolean.
     */
    public void setPdFlag(boolean pdFlag) {
        this.pdFlag = pdFlag;
        notifyPropertyChanged(BR.pdFlag);
    }

    /**
     * OrderAmountViewModel does not read the numeric fields itself; it hands the whole object to
     * the binding.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Changing totalAmount leaves totalAmountText and its listeners untouched. Call both setters
     * to keep a pair in step.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
        notifyPropertyChanged(BR.totalAmount);
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
        notifyPropertyChanged(BR.baseAmount);
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
        notifyPropertyChanged(BR.minAmount);
    }

    public double getDistanceAmount() {
        return distanceAmount;
    }

    public void setDistanceAmount(double distanceAmount) {
        this.distanceAmount = distanceAmount;
        notifyPropertyChanged(BR.distanceAmount);
    }

    public double getTimeAmount() {
        return timeAmount;
    }

    public void setTimeAmount(double timeAmount) {
        this.timeAmount = timeAmount;
        notifyPropertyChanged(BR.timeAmount);
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
        notifyPropertyChanged(BR.waitAmount);
    }

    public double getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
        notifyPropertyChanged(BR.addAmount);
    }

    public double getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(double backAmount) {
        this.backAmount = backAmount;
        notifyPropertyChanged(BR.backAmount);
    }

    public double getZxLinePrice() {
        return zxLinePrice;
    }

    public void setZxLinePrice(double zxLinePrice) {
        this.zxLinePrice = zxLinePrice;
        notifyPropertyChanged(BR.zxLinePrice);
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
        notifyPropertyChanged(BR.discount);
    }

    public String getTypeIdText() {
        return typeIdText;
    }

    /**
     * A view bound to typeId is not refreshed by this call, only one bound to typeIdText.
     */
    public void setTypeIdText(String typeIdText) {
        this.typeIdText = typeIdText;
        notifyPropertyChanged(BR.typeIdText);
    }

    public String getTotalAmountText() {
        return totalAmountText;
    }

    public void setTotalAmountText(String totalAmountText) {
        this.totalAmountText = totalAmountText;
        notifyPropertyChanged(BR.totalAmountText);
    }

    public String getBaseAmountText() {
        return baseAmountText;
    }

    public void setBaseAmountText(String baseAmountText) {
        this.baseAmountText = baseAmountText;
        notifyPropertyChanged(BR.baseAmountText);
    }

    public String getMinAmountText() {
        return minAmountText;
    }

    public void setMinAmountText(String minAmountText) {
        this.minAmountText = minAmountText;
        notifyPropertyChanged(BR.minAmountText);
    }

    public String getDistanceAmountText() {
        return distanceAmountText;
    }

    public void setDistanceAmountText(String distanceAmountText) {
        this.distanceAmountText = distanceAmountText;
        notifyPropertyChanged(BR.distanceAmountText);
    }

    public String getTimeAmountText() {
        return timeAmountText;
    }

    public void setTimeAmountText(String timeAmountText) {
        this.timeAmountText = timeAmountText;
        notifyPropertyChanged(BR.timeAmountText);
    }

    public String getWaitAmountText() {
        return waitAmountText;
    }

    public void setWaitAmountText(String waitAmountText) {
        this.waitAmountText = waitAmountText;
        notifyPropertyChanged(BR.waitAmountText);
    }

    public String getAddAmountText() {
        return addAmountText;
    }

    public void setAddAmountText(String addAmountText) {
        this.addAmountText = addAmountText;
        notifyPropertyChanged(BR.addAmountText);
    }

    public String getBackAmountText() {
        return backAmountText;
    }

    public void setBackAmountText(String backAmountText) {
        this.backAmountText = backAmountText;
        notifyPropertyChanged(BR.backAmountText);
    }

    public String getZxLinePriceText() {
        return zxLinePriceText;
    }

    public void setZxLinePriceText(String zxLinePriceText) {
        this.zxLinePriceText = zxLinePriceText;
        notifyPropertyChanged(BR.zxLinePriceText);
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
        notifyPropertyChanged(BR.discountText);
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    /**
     * openChargeRule reads this at tap time. A new value set on the instance OrderAmountViewModel
     * holds takes effect on the next tap without another request.
     */
    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
        notifyPropertyChanged(BR.chargeUrl);
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
        notifyPropertyChanged(BR.companyPhone);
    }

    /**
     * Only the String fields are quoted, so a missing one prints as 'null' in quotes.
     * OrderAmountViewModel logs this output after a non-null reply. A fresh instance gives
     * typeId=0, pdFlag=false, each double as 0.0 and each string as 'null'.
     */
    @Override
    public String toString() {
        return "OrderAmountWithRuleBean{" +
                "typeId=" + typeId +
                ", pdFlag=" + pdFlag +
                ", totalAmount=" + totalAmount +
                ", baseAmount=" + baseAmount +
                ", minAmount=" + minAmount +
                ", distanceAmount=" + distanceAmount +
                ", timeAmount=" + timeAmount +
                ", waitAmount=" + waitAmount +
                ", addAmount=" + addAmount +
                ", backAmount=" + backAmount +
                ", zxLinePrice=" + zxLinePrice +
                ", discount=" + discount +
                ", typeIdText='" + typeIdText + '\'' +
                ", totalAmountText='" + totalAmountText + '\'' +
                ", baseAmountText='" + baseAmountText + '\'' +
                ", minAmountText='" + minAmountText + '\'' +
                ", distanceAmountText='" + distanceAmountText + '\'' +
                ", timeAmountText='" + timeAmountText + '\'' +
                ", waitAmountText='" + waitAmountText + '\'' +
                ", addAmountText='" + addAmountText + '\'' +
                ", backAmountText='" + backAmountText + '\'' +
                ", zxLinePriceText='" + zxLinePriceText + '\'' +
                ", discountText='" + discountText + '\'' +
                ", chargeUrl='" + chargeUrl + '\'' +
                ", companyPhone='" + companyPhone + '\'' +
                '}';
    }
}
