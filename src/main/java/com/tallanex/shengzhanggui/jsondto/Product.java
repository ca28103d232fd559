/*
 * Describes one product with string prices and limits, an int count and two String arrays. It
 * implements Serializable without a serialVersionUID, so a serialized copy reads back only into
 * the same class shape; every field type is itself serializable. Array getters return the stored
 * arrays, so writes into them change this object.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.io.Serializable;

public class Product implements Serializable {

    private String id;
    private String name;
    private String picUrl;
    private String product_img;
    private String status;
    private String extends1;
    private String price;
    private String freight;
    private String productMin;
    private String productMax;
    private String quantityPerPack;
    private String promiseMoney;
    private String ticketEnable;
    /**
     * The only numeric field; as a primitive it is 0 when never written, whereas productMin and
     * productMax are null then and must be parsed before being compared with count.
     */
    private int count;
    private String materielSize;
    private String[] materielSizeSize;
    private String[] colour;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getStatus() {
        return status;
    }

    public String getExtends1() {
        return extends1;
    }

    public String getPrice() {
        return price;
    }

    public String getFreight() {
        return freight;
    }

    public String getProductMin() {
        return productMin;
    }

    public String getProductMax() {
        return productMax;
    }

    public String getQuantityPerPack() {
        return quantityPerPack;
    }

    public String getPromiseMoney() {
        return promiseMoney;
    }

    public String getTicketEnable() {
        return ticketEnable;
    }

    public int getCount() {
        return count;
    }

    public String getMaterielSize() {
        return materielSize;
    }

    public String[] getMaterielSizeSize() {
        return materielSizeSize;
    }

    public String[] getColour() {
        return colour;
    }
}
