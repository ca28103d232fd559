/*
 * Response with no fields of its own; it carries only what BaseDTO holds.
 */
package com.tallanex.shengzhanggui.jsondto;

public class RealNameAuthenticationUploadFilesResponseDTO extends BaseDTO {
}
