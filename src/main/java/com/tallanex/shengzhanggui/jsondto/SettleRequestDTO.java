/*
 * Request for settling an order, filled by the caller through setters: payment and ticket data,
 * agent number, tg contact and address, amounts, delivery method and freight, the type fields,
 * payment mobile, message, quantity, image URLs and a materiel list. There are no getters, and
 * nothing here checks that the fields agree with each other, for example factAmount against
 * freight and ticketBalance. Every field not set stays null.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class SettleRequestDTO {

    private String id;
    private String payment;
    private String ticketBalance;
    private String ticket;
    private String agentNo;
    private String tgName;
    private String buyPosType;
    private String tgMobile;
    private String tgAddress;
    private String factAmount;
    /**
     * Stored by reference through setUrlList, so later changes to the caller's list also appear in
     * this request.
     */
    private List<String> urlList;
    /**
     * Delivery method and freight are plain strings; no amount is computed here.
     */
    private String deliveryMethod;
    private String freight;
    private String type;
    private String newType;
    private String commodityType;
    private String paymentMobile;
    private String message;
    /**
     * Quantity is held as a string, so the caller formats it before setting it.
     */
    private String num;
    /**
     * Materiel entries are MaterialDTO objects; setMateriel keeps the caller's list without
     * copying it.
     */
    private List<MaterialDTO> materiel;

    public void setId(String id) {
        this.id = id;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setTicketBalance(String ticketBalance) {
        this.ticketBalance = ticketBalance;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setTgName(String tgName) {
        this.tgName = tgName;
    }

    public void setBuyPosType(String buyPosType) {
        this.buyPosType = buyPosType;
    }

    public void setTgMobile(String tgMobile) {
        this.tgMobile = tgMobile;
    }

    public void setTgAddress(String tgAddress) {
        this.tgAddress = tgAddress;
    }

    public void setFactAmount(String factAmount) {
        this.factAmount = factAmount;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public void setPaymentMobile(String paymentMobile) {
        this.paymentMobile = paymentMobile;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setMateriel(List<MaterialDTO> materiel) {
        this.materiel = materiel;
    }
}
