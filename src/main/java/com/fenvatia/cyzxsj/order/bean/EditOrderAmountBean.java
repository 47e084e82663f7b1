/*
 * Holds four editable amounts as doubles for data binding. No field carries a JSON key annotation.
 * The constructors assign fields directly, while the setters also announce the change.
 */
package com.fenvatia.cyzxsj.order.bean;

import com.fenvatia.cyzxsj.BR;
import com.huage.ui.bean.BaseBean;

/**
 * Each setter notifies observers with its own BR id, and no two setters here share one. The
 * empty constructor leaves all four amounts at 0.0.
 */
public class EditOrderAmountBean extends BaseBean{
    private double remoteFee;
    private double roadToll;//路费
    private double otherCharges;//其他费用

    private double editTaxiFee;//编辑后出租车费用

    public EditOrderAmountBean() {
    }

    /**
     * Assigns directly, so no observer is told. Changes made after binding need the setters.
     */
    public EditOrderAmountBean(double remoteFee, double roadToll, double otherCharges, double editTaxiFee) {
        this.remoteFee = remoteFee;
        this.roadToll = roadToll;
        this.otherCharges = otherCharges;
        this.editTaxiFee = editTaxiFee;
    }

    public double getRemoteFee() {
        return remoteFee;
    }

    /**
     * Assigns before notifying, so a listener that reads the getter sees the new value.
     */
    public void setRemoteFee(double remoteFee) {
        this.remoteFee = remoteFee;
        notifyPropertyChanged(BR.remoteFee);
    }

    public double getRoadToll() {
        return roadToll;
    }

    public void setRoadToll(double roadToll) {
        this.roadToll = roadToll;
        notifyPropertyChanged(BR.roadToll);
    }

    public double getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(double otherCharges) {
        this.otherCharges = otherCharges;
        notifyPropertyChanged(BR.otherCharges);
    }

    public double getEditTaxiFee() {
        return editTaxiFee;
    }

    public void setEditTaxiFee(double editTaxiFee) {
        this.editTaxiFee = editTaxiFee;
        notifyPropertyChanged(BR.editTaxiFee);
    }

    /**
     * Doubles print with a decimal point: new EditOrderAmountBean(1, 2, 3, 4) gives
     * EditOrderAmountBean{remoteFee=1.0, roadToll=2.0, otherCharges=3.0, editTaxiFee=4.0}.
     */
    @Override
    public String toString() {
        return "EditOrderAmountBean{" +
                "remoteFee=" + remoteFee +
                ", roadToll=" + roadToll +
                ", otherCharges=" + otherCharges +
                ", editTaxiFee=" + editTaxiFee +
                '}';
    }
}
