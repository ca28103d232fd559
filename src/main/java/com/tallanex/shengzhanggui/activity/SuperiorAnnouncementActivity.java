/*
 * Reuses SystemBulletinActivity as it is and changes only the notice type and the top bar title.
 */
package com.tallanex.shengzhanggui.activity;

import android.os.Bundle;

/**
 * 上级公告: 与系统公告同样分页列出, 打开时标记已读, 公告类型为 2
 */
public class SuperiorAnnouncementActivity extends SystemBulletinActivity {

    public SuperiorAnnouncementActivity() {
        // Set in the constructor, so the value is in place before any lifecycle method of the base
        // class runs.
        noticeType = "2";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTopBar is used only after super.onCreate has run.
        mTopBar.setTitle("上级公告");
    }
}
