package com.fenvatia.cyzxsj.order.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * The server's price breakdown for one order. Each numeric amount has a matching Text string, and
 * chargeUrl and companyPhone are also included. OrderAmountViewModel stores the whole response and
 * sets it on the binding. Every setter notifies observers with a literal id, and no two setters in
 * this class share one. So changing an id affects only that one property's listeners.
 */
public class OrderAmountWithRuleBean extends BaseBean{
    @JsonField("typeId")
    private int typeId;
    @JsonField("pdFlag")
    private boolean pdFlag;
    /**
     * The numeric total and totalAmountText are separate JSON fields. Nothing in this class keeps
     * them in step, so setting one leaves the other as it was.
     */
    @JsonField("totalAmount")
    private double totalAmount;
    @JsonField("baseAmount")
    private double baseAmount;
    @JsonField("minAmount")
    private double minAmount;
    @JsonField("distanceAmount")
    private double distanceAmount;
    @JsonField("timeAmount")
    private double timeAmount;
    @JsonField("waitAmount")
    private double waitAmount;
    @JsonField("addAmount")
    private double addAmount;
    @JsonField("backAmount")
    private double backAmount;
    @JsonField("zxLinePrice")
    private double zxLinePrice;
    @JsonField("discount")
    private double discount;
    /**
     * The Text fields are strings as received. A field absent from the JSON stays null, and bound
     * views must tolerate that.
     */
    @JsonField("typeIdText")
    private String typeIdText;
    @JsonField("totalAmountText")
    private String totalAmountText;
    @JsonField("baseAmountText")
    private String baseAmountText;
    @JsonField("minAmountText")
    private String minAmountText;
    @JsonField("distanceAmountText")
    private String distanceAmountText;
    @JsonField("timeAmountText")
    private String timeAmountText;
    @JsonField("waitAmountText")
    private String waitAmountText;
    @JsonField("addAmountText")
    private String addAmountText;
    @JsonField("backAmountText")
    private String backAmountText;
    @JsonField("zxLinePriceText")
    private String zxLinePriceText;
    @JsonField("discountText")
    private String discountText;
    /**
     * OrderAmountViewModel opens this in a web page. When it is null or empty, a tip is shown
     * instead.
     */
    @JsonField("chargeUrl")
    private String chargeUrl;
    /**
     * This is carried in the response, and nothing shown here reads it.
     */
    @JsonField("companyPhone")
    private String companyPhone;

    /**
     * An empty bean leaves every amount at 0.0 and every text, URL and phone at null.
     */
    public OrderAmountWithRuleBean() {
    }

    /**
     * Twenty-five positional parameters, with runs of doubles and then Strings. Swapping two of
     * the same type compiles and silently misplaces values, so keep the order in line with the
     * field list.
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

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        notifyPropertyChanged(48);
    }

    public boolean isPdFlag() {
        return pdFlag;
    }

    public void setPdFlag(boolean pdFlag) {
        this.pdFlag = pdFlag;
        notifyPropertyChanged(51);
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Notifies only for the numeric total. Views bound to totalAmountText are not refreshed by
     * this call.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
        notifyPropertyChanged(105);
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
        notifyPropertyChanged(103);
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
        notifyPropertyChanged(116);
    }

    public double getDistanceAmount() {
        return distanceAmount;
    }

    public void setDistanceAmount(double distanceAmount) {
        this.distanceAmount = distanceAmount;
        notifyPropertyChanged(114);
    }

    public double getTimeAmount() {
        return timeAmount;
    }

    public void setTimeAmount(double timeAmount) {
        this.timeAmount = timeAmount;
        notifyPropertyChanged(96);
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
        notifyPropertyChanged(144);
    }

    public double getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
        notifyPropertyChanged(97);
    }

    public double getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(double backAmount) {
        this.backAmount = backAmount;
        notifyPropertyChanged(67);
    }

    public double getZxLinePrice() {
        return zxLinePrice;
    }

    public void setZxLinePrice(double zxLinePrice) {
        this.zxLinePrice = zxLinePrice;
        notifyPropertyChanged(140);
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
        notifyPropertyChanged(17);
    }

    public String getTypeIdText() {
        return typeIdText;
    }

    public void setTypeIdText(String typeIdText) {
        this.typeIdText = typeIdText;
        notifyPropertyChanged(142);
    }

    public String getTotalAmountText() {
        return totalAmountText;
    }

    /**
     * Notifies only for the text. The numeric total keeps its value and its observers are not
     * told.
     */
    public void setTotalAmountText(String totalAmountText) {
        this.totalAmountText = totalAmountText;
        notifyPropertyChanged(102);
    }

    public String getBaseAmountText() {
        return baseAmountText;
    }

    public void setBaseAmountText(String baseAmountText) {
        this.baseAmountText = baseAmountText;
        notifyPropertyChanged(35);
    }

    public String getMinAmountText() {
        return minAmountText;
    }

    public void setMinAmountText(String minAmountText) {
        this.minAmountText = minAmountText;
        notifyPropertyChanged(62);
    }

    public String getDistanceAmountText() {
        return distanceAmountText;
    }

    public void setDistanceAmountText(String distanceAmountText) {
        this.distanceAmountText = distanceAmountText;
        notifyPropertyChanged(107);
    }

    public String getTimeAmountText() {
        return timeAmountText;
    }

    public void setTimeAmountText(String timeAmountText) {
        this.timeAmountText = timeAmountText;
        notifyPropertyChanged(101);
    }

    public String getWaitAmountText() {
        return waitAmountText;
    }

    public void setWaitAmountText(String waitAmountText) {
        this.waitAmountText = waitAmountText;
        notifyPropertyChanged(134);
    }

    public String getAddAmountText() {
        return addAmountText;
    }

    public void setAddAmountText(String addAmountText) {
        this.addAmountText = addAmountText;
        notifyPropertyChanged(66);
    }

    public String getBackAmountText() {
        return backAmountText;
    }

    public void setBackAmountText(String backAmountText) {
        this.backAmountText = backAmountText;
        notifyPropertyChanged(61);
    }

    public String getZxLinePriceText() {
        return zxLinePriceText;
    }

    public void setZxLinePriceText(String zxLinePriceText) {
        this.zxLinePriceText = zxLinePriceText;
        notifyPropertyChanged(94);
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
        notifyPropertyChanged(126);
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    /**
     * A new URL takes effect on the next charge-rule tap, because the view model reads it at tap
     * time.
     */
    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
        notifyPropertyChanged(81);
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
        notifyPropertyChanged(88);
    }

    /**
     * OrderAmountViewModel logs this after every successful load, so every field here, chargeUrl
     * and companyPhone included, goes to the log output.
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
