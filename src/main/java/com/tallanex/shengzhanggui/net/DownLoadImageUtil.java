/*
 * Loads an image from a URL into an ImageView with xUtils BitmapUtils, showing the loaded bitmap
 * on success or a bundled placeholder on failure.
 */
package com.tallanex.shengzhanggui.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.tallanex.shengzhanggui.R;

public class DownLoadImageUtil{

    public void downloadShopImg(String url, final ImageView iv, Context mContext){
        // A new BitmapUtils is made on every call with the given context, so no instance is shared
        // across calls.
        BitmapUtils bitmapUtils = new BitmapUtils(mContext);
        bitmapUtils.display(iv,url,new BitmapLoadCallBack<View>() {
            @Override
            public void onLoadCompleted(View container, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                // Sets the bitmap on the captured ImageView passed in, rather than on the
                // callback's container argument.
                iv.setImageBitmap(bitmap);
            }
            @Override
            public void onLoadFailed(View container, String uri, Drawable drawable) {
                iv.setImageResource(R.mipmap.jiazaitu);
            }
        });
    }


}
