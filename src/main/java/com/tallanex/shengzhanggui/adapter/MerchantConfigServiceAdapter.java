package com.tallanex.shengzhanggui.adapter;

/**
 * 商户配置的服务费选项(页面只声明, 未使用)
 */
public class MerchantConfigServiceAdapter {
}
