package com.tallanex.shengzhanggui.jsondto;

/**
 * 机具申请界面 MachineApplyActivity.dateModelList 的元素类型, 那里只声明不读写
 */
public class DateModel {
}
