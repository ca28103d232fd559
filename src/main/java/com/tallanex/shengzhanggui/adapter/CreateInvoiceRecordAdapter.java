package com.tallanex.shengzhanggui.adapter;

/**
 * 发票记录列表的适配器; 发票记录界面只声明了它, 还没有用到
 */
public class CreateInvoiceRecordAdapter {
}
