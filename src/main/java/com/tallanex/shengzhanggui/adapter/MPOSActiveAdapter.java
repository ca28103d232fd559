/*
 * Shows MPOS activation details with the parent adapter's rows unchanged, passing 0 as the third
 * constructor argument.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;

import com.tallanex.shengzhanggui.jsondto.EPOSActivationDTO;

import java.util.List;

/**
 * MPOS 激活明细: 与电签 POS 同样的行, 显示激活日期
 */
public class MPOSActiveAdapter extends EPOSActivationAdapter {

    public MPOSActiveAdapter(Context context, List<EPOSActivationDTO.MachineActiveDetailListBean> listBeans) {
        super(context, listBeans, 0);
    }
}
