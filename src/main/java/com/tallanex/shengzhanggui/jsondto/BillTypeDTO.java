package com.tallanex.shengzhanggui.jsondto;

/**
 * 账单类型的应答
 */
public class BillTypeDTO extends BaseDTO {
}
