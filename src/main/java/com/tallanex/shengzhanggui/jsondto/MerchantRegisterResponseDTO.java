/*
 * Adds nothing to BaseDTO; the response carries only its inherited fields.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MerchantRegisterResponseDTO extends BaseDTO {
}
