/*
 * Shows the popup's list of type names with TitleAdapter's rows unchanged; this class adds only
 * the constructor.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;

import java.util.List;

/**
 * 弹出的类型选择列表: 每行一个类型名, 与 TitleAdapter 相同
 */
public class ModelPopupWindowAdapter extends TitleAdapter {

    public ModelPopupWindowAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
