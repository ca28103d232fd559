/*
 * Mutable holder for one magnetic stripe card read: five string fields with plain getters and
 * setters and no validation. Values come back exactly as set, and unset fields read as null.
 */
package com.dralalin.bean;

/**
 * 磁条卡刷卡结果: 卡号、有效期、加密后的密码和2、3磁道
 */
public class V50MagneticCardBean {

    private String cardNo;
    private String expireDate;
    private String pin;
    private String trackTwo;
    private String trackThree;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getTrackTwo() {
        return trackTwo;
    }

    public void setTrackTwo(String trackTwo) {
        this.trackTwo = trackTwo;
    }

    public String getTrackThree() {
        return trackThree;
    }

    public void setTrackThree(String trackThree) {
        this.trackThree = trackThree;
    }
}
