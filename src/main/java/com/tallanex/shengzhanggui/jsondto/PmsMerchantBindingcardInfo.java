/*
 * Adds nothing to BindingBankCardResponseDTO; all its data is inherited.
 */
package com.tallanex.shengzhanggui.jsondto;

public class PmsMerchantBindingcardInfo extends BindingBankCardResponseDTO {
}
