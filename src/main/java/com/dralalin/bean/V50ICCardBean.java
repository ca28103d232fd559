/*
 * Mutable holder for one chip card read: six string fields, each with a getter and setter that
 * store and return the value unchanged, with no checks. Any field not yet set reads as null, and
 * the same instance can be refilled by calling the setters again.
 */
package com.dralalin.bean;

/**
 * IC卡刷卡结果: 卡号、卡序列号(23域)、IC卡数据(55域)、有效期、加密后的密码和2磁道
 */
public class V50ICCardBean {

    private String cardNo;
    private String data23;
    private String data55;
    private String expireDate;
    private String pin;
    private String trackTwo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getData23() {
        return data23;
    }

    public void setData23(String data23) {
        this.data23 = data23;
    }

    public String getData55() {
        return data55;
    }

    public void setData55(String data55) {
        this.data55 = data55;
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
}
