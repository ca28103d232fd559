/*
 * Holds seven String values, among them four with letter-and-digit names, plus paging ints, all
 * read and written through plain accessors with no parsing or checks.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MercRateDTO {

    private String mNameNo;
    private String level;
    private String aNameLe;
    /**
     * These four are stored as raw Strings, so any numeric meaning has to be parsed by the caller.
     */
    private String S010;
    private String W016;
    private String Z017;
    private String M015;
    /**
     * Primitive ints, so page number and size read 0 until they are set.
     */
    private int pageNum;
    private int pageSize;

    public String getMNameNo() {
        return mNameNo;
    }

    public void setMNameNo(String mNameNo) {
        this.mNameNo = mNameNo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getANameLe() {
        return aNameLe;
    }

    public void setANameLe(String aNameLe) {
        this.aNameLe = aNameLe;
    }

    public String getS010() {
        return S010;
    }

    public void setS010(String S010) {
        this.S010 = S010;
    }

    public String getW016() {
        return W016;
    }

    public void setW016(String W016) {
        this.W016 = W016;
    }

    public String getZ017() {
        return Z017;
    }

    public void setZ017(String Z017) {
        this.Z017 = Z017;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getM015() {
        return M015;
    }

    /**
     * This works without "this." because the parameter m015 differs in case from the field M015.
     */
    public void setM015(String m015) {
        M015 = m015;
    }
}
