/*
 * Callback for a click on the home screen's right-hand menu.
 */
package com.tallanex.shengzhanggui.listener;

public interface HomeRightListener {
	//菜单监听
	void onRightCLick();
}
