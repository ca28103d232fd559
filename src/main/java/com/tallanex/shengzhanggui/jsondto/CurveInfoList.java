/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.tallanex.shengzhanggui.jsondto;

public class CurveInfoList {
}
