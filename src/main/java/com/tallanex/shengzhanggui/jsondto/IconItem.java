/*
 * A BaseDTO subclass that pairs two int ids with a type string; its one constructor sets all
 * three, and public accessors allow later changes.
 */
package com.tallanex.shengzhanggui.jsondto;

public class IconItem extends BaseDTO {

    public int iamgeId;
    public int nameId;

    /**
     * Since this is the only constructor declared, every instance starts with all three values
     * supplied and has no no-argument form.
     */
    public IconItem(int iamgeId, int nameId,String itemType) {

        this.iamgeId = iamgeId;
        this.nameId = nameId;
        this.itemType = itemType;
    }
    public String itemType;
    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }


    public int getIamgeId() {
        return iamgeId;
    }

    public void setIamgeId(int iamgeId) {
        this.iamgeId = iamgeId;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }
}
