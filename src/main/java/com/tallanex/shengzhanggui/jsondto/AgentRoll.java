package com.tallanex.shengzhanggui.jsondto;

/**
 * 代理商轮播图: 图片地址与链接, 与登录应答的轮播图同一结构
 */
public class AgentRoll extends MerchantLoginResponseDTO.PmsList2Bean {
}
