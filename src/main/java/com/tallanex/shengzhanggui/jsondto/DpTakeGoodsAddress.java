/*
 * Represents a delivery address record: a BigDecimal id, contact and payment phone numbers, a
 * recipient name, joined address text, two Short flags, a creation time and two extension strings.
 * Every String setter trims surrounding whitespace and keeps null as null. The id and Short
 * setters store their values unchanged.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.math.BigDecimal;

public class DpTakeGoodsAddress {
    private BigDecimal id;//主键id

    private String mobile;//收货手机

    private String name;//收货人

    private String address;//收货地址，收货地址拼接

    private String paymentMobile;//支付手机号
//是否是最近一次使用地址（0不是，1是）
    private Short whetherRecently;

    /**
     * No code here limits its values; of the two Short flags, only whetherRecently has a
     * documented 0/1 meaning.
     */
    private Short status;

    private String createTime;

    private String extends1;

    private String extends2;

    public BigDecimal getId() {
        return id;
    }

    public void setId(BigDecimal id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        // Example: " 12345 " is stored as "12345"; input made only of spaces becomes an empty
        // string, not null.
        this.mobile = mobile == null ? null : mobile.trim();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? null : address.trim();
    }

    public String getPaymentMobile() {
        return paymentMobile;
    }

    public void setPaymentMobile(String paymentMobile) {
        this.paymentMobile = paymentMobile == null ? null : paymentMobile.trim();
    }

    public Short getWhetherRecently() {
        return whetherRecently;
    }

    public void setWhetherRecently(Short whetherRecently) {
        // Stored as given; values other than 0 or 1 are not rejected.
        this.whetherRecently = whetherRecently;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? null : createTime.trim();
    }

    public String getExtends1() {
        return extends1;
    }

    public void setExtends1(String extends1) {
        this.extends1 = extends1 == null ? null : extends1.trim();
    }

    public String getExtends2() {
        return extends2;
    }

    public void setExtends2(String extends2) {
        this.extends2 = extends2 == null ? null : extends2.trim();
    }
}
