package com.tallanex.shengzhanggui.jsondto;

/**
 * 提现申请的应答
 */
public class ProfitDrawResponseDTO extends BaseDTO {
}
