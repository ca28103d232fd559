/*
 * Four separate callbacks: province and city codes arrive as ints and their names as strings.
 */
package com.tallanex.shengzhanggui.net;

/**
 * 省市选择(AreaDialog)的回调: 选中后分别报出省、市的编号和名称
 */
public interface SelectAreaInterface {

    void provinceValueListener(int provinceValue);

    void cityValueListener(int cityValue);

    void provinceTextValueListener(String provinceText);

    void cityTextValueListener(String cityText);
}
