/*
 * Holds the invoice's bill details, delivery and tracking information, two amounts, an image URL,
 * a reject reason and a return code and message, all through accessors that store and return
 * values unchanged. It has no validation or cross-field rules, so it does not check, for example,
 * whether the checked amount matches the bill amount.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.math.BigDecimal;

public class InvoiceDetailDTO {

    private String billAddress;
    /**
     * Number-like values such as the account and phone are Strings, which keeps leading zeros and
     * any length of digits that a numeric type would lose or overflow.
     */
    private String billBankAccount;
    private String billBankName;
    private String billCompany;
    private String billDutyNo;
    private String billTelephone;
    private String deliveryAddress;
    /**
     * A boxed Integer, so it is null until set and needs a null check before unboxing.
     */
    private Integer retCode;
    private String retMessage;
    private String sendMobile;
    private String sender;
    private String trackingConpany;
    /**
     * The spelling trackingConpany is shared by the field, the getter and the setter, so renaming
     * it means changing all three.
     */
    private String trackingNumber;
    /**
     * The amounts are BigDecimal so they keep exact decimal values; compare them with compareTo,
     * because equals treats 100.00 and 100 as different.
     */
    private BigDecimal billAmount;
    private BigDecimal billCheckAmount;
    private String imageUrl;
    /**
     * This is null until set, and nothing here ties it to any status field.
     */
    private String rejectReason;

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public BigDecimal getBillCheckAmount() {
        return billCheckAmount;
    }

    public void setBillCheckAmount(BigDecimal billCheckAmount) {
        this.billCheckAmount = billCheckAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getTrackingConpany() {
        return trackingConpany;
    }

    public void setTrackingConpany(String trackingConpany) {
        this.trackingConpany = trackingConpany;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getBillCompany() {
        return billCompany;
    }

    public void setBillCompany(String billCompany) {
        this.billCompany = billCompany;
    }

    public String getBillDutyNo() {
        return billDutyNo;
    }

    public void setBillDutyNo(String billDutyNo) {
        this.billDutyNo = billDutyNo;
    }

    public String getBillAddress() {
        return billAddress;
    }

    public void setBillAddress(String billAddress) {
        this.billAddress = billAddress;
    }

    public String getBillTelephone() {
        return billTelephone;
    }

    public void setBillTelephone(String billTelephone) {
        this.billTelephone = billTelephone;
    }

    public String getBillBankName() {
        return billBankName;
    }

    public void setBillBankName(String billBankName) {
        this.billBankName = billBankName;
    }

    public String getBillBankAccount() {
        return billBankAccount;
    }

    public void setBillBankAccount(String billBankAccount) {
        this.billBankAccount = billBankAccount;
    }

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
