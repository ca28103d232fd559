/*
 * Stores the three track byte arrays exactly as passed in; only tracks two and three have getters.
 */
package com.dralalin.bean;

/**
 * 磁条卡的1、2、3磁道数据
 */
public class BankCardMagneticInfo {

    private byte[] one;
    private byte[] two;
    private byte[] three;

    public BankCardMagneticInfo(byte[] one, byte[] two, byte[] three) {
        this.one = one;
        this.two = two;
        this.three = three;
    }

    public byte[] getTwo() {
        return two;
    }

    public byte[] getThree() {
        return three;
    }
}
