/*
 * Reports whether the implementing view can currently be pulled down or up.
 */
package com.tallanex.shengzhanggui.widget;

public interface Pullable {

    boolean canPullDown();

    boolean canPullUp();
}
