/*
 * A response carrying only BaseDTO's code and message.
 */
package com.tallanex.shengzhanggui.jsondto;

public class CaptchaValidationResponseDTO extends BaseDTO {
}
