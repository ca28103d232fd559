/*
 * Adds nothing to Address; EnsureOrderDTO uses it as its address list element.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MerChantAddress extends Address {
}
