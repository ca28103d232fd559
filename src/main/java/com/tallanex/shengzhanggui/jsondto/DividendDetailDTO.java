package com.tallanex.shengzhanggui.jsondto;

/**
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
public class DividendDetailDTO {
}
