/*
 * Displays one poster image whose address comes from the launching intent's "url" extra, and saves
 * it through DownloadSaveImg when the top bar's left-of-right text is tapped. The labels and title
 * are set after binding.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.utils.DownloadSaveImg;
import com.tallanex.shengzhanggui.widget.TopBarView;

/**
 * 素材详情
 */

public class MaterialDetailActivity extends BaseActivity {

    private Context mContext = this;
    private String url;
    TopBarView mTopBar;

    ImageView pic_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_material_detail);
        ButterKnife.bind(this);
        // mTopBar exists only after ButterKnife.bind, so this call and the label setup must stay
        // below it.
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);

        mTopBar.setRightText("分享");
        mTopBar.setRightLeftText("保存");

        // A missing extra leaves url null, and that null is what Glide and the save action
        // receive.
        url = getIntent().getStringExtra("url");
        mTopBar.setTitle("宣传海报");

        Glide.with(mContext).load(url).into(pic_detail);

        //保存
        mTopBar.getmTvRightLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadSaveImg.downloadImg(mContext, url);
            }
        });
    }
}
