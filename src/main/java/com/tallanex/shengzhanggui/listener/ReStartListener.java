/*
 * Callback with a single no-argument reStart method for implementers.
 */
package com.tallanex.shengzhanggui.listener;

/**
 * 重新调整
 */
public interface ReStartListener {
	public void reStart();
}
