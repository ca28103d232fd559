/*
 * Adds one list of picture strings to BaseDTO, null until written.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class LineDownPicDTO extends BaseDTO {

    private List<String> pics;

    public List<String> getPics() {
        return pics;
    }
}
