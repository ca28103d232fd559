package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 首页菜单: key 为要打开界面的 Activity 类名(不含包名), value 为菜单名称
 */
public class OtherMenuDTO extends BaseDTO {

    private List<PosListBean> posList;

    public List<PosListBean> getPosList() {
        return posList;
    }

    public static class PosListBean extends HomeMenuDTO.PmsDictionariesBean {
    }
}
