/*
 * Displays a grid of material images under a title bar and a header picture, loaded by one POST
 * request. onCreate binds views, sets the title, attaches the click handler and starts the
 * NetContent task. The task's result step parses the response into a MaterialDownloadDTO and fills
 * the grid. A tapped cell opens MaterialDetailActivity with that image's URL and position, and
 * mHandler shows progress and messages while the task runs.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.MaterialDownloadAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MaterialDownloadDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotSpreadActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView mTopBar;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.head_view)
    ImageView head_view;

    /**
     * Stays null unless a response held at least one image. It is the same list given to the
     * adapter, so click positions index into it.
     */
    private List<MaterialDownloadDTO.ImageBean> list;
    private Context mContext = this;
    private MaterialDownloadAdapter adapter;
    private String title;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_spread);
        ButterKnife.bind(this);
        // These calls use mTopBar, so they must follow ButterKnife.bind.
        mTopBar.setActivity(this);

        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("热门传播");
        init();
        request();
    }

    public void init() {
        // Cells exist only after an adapter is set, and list is assigned just before that adapter
        // is created, so list is non-null whenever a cell is tapped.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, MaterialDetailActivity.class);
                // The detail screen receives the image's url1 value and the index i as an int
                // extra named position.
                intent.putExtra("url", list.get(i).getUrl1());
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });

    }

    private void request() {
        Map<String, String> params = new HashMap<String, String>();
        // The JSON is produced while params is still empty, so requestData carries a serialised
        // empty map rather than any query fields.
        String param = MyGson.toJson(params);
        params.put("requestData", param);
        NetContent timeLimit = new NetContent(mHandler, params);
        timeLimit.execute("/pmsAppNoticeAction/pmsAppNoticeWuliaoxiazai.action ");
    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // A non-null response, even an empty one, reports "0" and a null one reports "1"; the
            // text is kept for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // With retCode 0, the header loads when headurl is present, and the grid is filled
            // only when the image list is non-empty; otherwise the grid stays as it was. Any other
            // retCode toasts retMessage. An empty response or a missing entity changes nothing.
            if (result != null && !"".equals(result)) {
                MaterialDownloadDTO entity = (MaterialDownloadDTO) MyGson.fromJson(mContext, result, MaterialDownloadDTO.class);
                if (entity != null) {
                    if (entity.getRetCode() == 0) {
                        if (entity.getHeadurl() != null) {
                            Glide.with(mContext).load(entity.getHeadurl()).into(head_view);
                        }
                        if (entity.getImage() != null && entity.getImage().size() > 0) {
                            list = entity.getImage();
                            adapter = new MaterialDownloadAdapter(mContext, entity.getImage());
                            gridView.setAdapter(adapter);
                        }
                    } else {
                        AppToast.showLongText(mContext, entity.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Initialised with the object, before onCreate hands it to the task. It reacts only to the
     * three UI message ids and ignores all others.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }
    };
}
