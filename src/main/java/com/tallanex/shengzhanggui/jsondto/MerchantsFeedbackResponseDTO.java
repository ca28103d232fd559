/*
 * Adds nothing to BaseDTO, so it holds only inherited fields.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MerchantsFeedbackResponseDTO extends BaseDTO {
}
