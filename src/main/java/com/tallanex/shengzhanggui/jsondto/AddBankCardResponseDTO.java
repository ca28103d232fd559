/*
 * A response carrying only the retCode and retMessage inherited from BaseDTO.
 */
package com.tallanex.shengzhanggui.jsondto;

public class AddBankCardResponseDTO extends BaseDTO {
}
