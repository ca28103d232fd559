/*
 * Corporate version of the settlement card screen. It uses its own layout bound by ButterKnife and
 * asks for the account twice and for a photo of the opening permit. It also adds a step: saveInfo
 * first uploads the photo, and only a successful upload calls requestSend, which passes the
 * returned image URL to the inherited send. Bank and city picking and the final submission come
 * from CardAuthenticatingActivity.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.AddBankCardRequestDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.NewUploadDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.HttpMultipartPost;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.ImageUtil;
import com.tallanex.shengzhanggui.widget.AreaDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对公结算卡认证：填写对公账号、开户银行和开户城市，拍摄开户许可证，上传照片后提交审核
 */
public class PublicBankCardAuthenticatingActivity extends CardAuthenticatingActivity {
    /**
     * No code here assigns these; ButterKnife.bind in initView fills them before they are used.
     */
    TextView tv_receiver_name, reason, title;
    EditText et_card_number_again;
    ImageView permission_image;
    Button btn_submit;

    /** 开户许可证照片路径 */
    private String photoPath;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_public_bank_card_authenticating);
        // super.initView is not called, so the base layout and its click listeners are not set up
        // here.
        ButterKnife.bind(this);
        title.setText("对公结算卡认证");
        tv_receiver_name.setText(getIntent().getStringExtra("name"));
        String reasonString = getIntent().getStringExtra("reason");
        // The rejection line is shown only for a non-empty reason; otherwise it is set to GONE.
        if (reasonString != null && !"".equals(reasonString)) {
            reason.setText("驳回原因：" + reasonString);
            reason.setVisibility(View.VISIBLE);
        } else {
            reason.setVisibility(View.GONE);
        }
    }

    /**
     * Same action as the base class's back click.
     */
    public void finishThis() {
        finish();
    }

    /** 拍摄开户许可证 */
    public void takePhoto(View view) {
        startActivityForResult(new Intent(mContext, CameraActivity.class), 1);
    }

    /** 选择开户银行 */
    public void whichBank() {
        // Uses request code 200, so the base onActivityResult reads the chosen bank.
        startActivityForResult(new Intent(mContext, CardNameListActivity.class), 200);
    }

    /** 选择开户城市 */
    public void choiceBankCity() {
        new AreaDialog(mContext, R.style.mydialog, this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handles the bank pick first; request code 1 with RESULT_OK is the photo.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            photoPath = data.getStringExtra("path");
            // Loads a small preview limited by the sizes 320 and 640. If that fails, the old image
            // stays on screen while photoPath already holds the new path.
            Bitmap bitmap = photoPath == null ? null : ImageUtil.getLocalThumbImg(photoPath, 320, 640, "jpg");
            if (bitmap != null) {
                permission_image.setImageBitmap(bitmap);
            }
        }
    }

    /** 提交：检查填写内容，先上传开户许可证 */
    @Override
    public void saveInfo() {
        // Compares trimmed text, so " 123 " and "123" match. Unlike the base, no card-number
        // format check is made.
        String number = et_card_number.getText().toString().trim();
        if ("".equals(number)) {
            AppToast.showShortText(mContext, "请输入对公账号");
        } else if (!number.equals(et_card_number_again.getText().toString().trim())) {
            AppToast.showShortText(mContext, "两次输入的账号不一致");
        } else if ("".equals(tv_card_bank.getText().toString())) {
            AppToast.showShortText(mContext, getString(R.string.select_bankname));
        } else if ("".equals(tv_bank_city.getText().toString())) {
            AppToast.showShortText(mContext, getString(R.string.open_city));
        } else if (photoPath == null || !new File(photoPath).exists()) {
            AppToast.showShortText(mContext, "请拍摄开户许可证");
        } else {
            upLoadPic();
        }
    }

    private void upLoadPic() {
        Map<String, String> photo = new HashMap<String, String>();
        photo.put("path", photoPath);
        photo.put("name", "idcardUrl.jpg");
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobilePhone", BuildConfig.getSharedPreferences("login_agentnum"));
        // The JSON is built before the map is cleared and reused, so requestData holds only
        // mobilePhone.
        String requestData = MyGson.toJson(params);
        params.clear();
        params.put("requestData", requestData);
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        // The list holds the file description first and the form fields second.
        list.add(photo);
        list.add(params);
        String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "zyb_pic/FileEnterpriseAuthImgUpload");
        new HttpMultipartPost(mContext, list, url, "file") {
            @Override
            protected void handleResult(String result) {
                if (result == null || "".equals(result)) {
                    // An empty reply is reported as a failed upload, and a reply that parses to
                    // null shows nothing.
                    AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
                    return;
                }
                NewUploadDTO dto = (NewUploadDTO) MyGson.fromJson(mContext, result, NewUploadDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // Only a successful upload moves on, and the URL the server returns
                        // becomes the account image URL.
                        requestSend(dto.getIdcardUrl());
                    } else {
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            }
        }.execute();
    }

    private void requestSend(String accountUrl) {
        AddBankCardRequestDTO dto = new AddBankCardRequestDTO();
        dto.setName(tv_receiver_name.getText().toString());
        dto.setAccountname(tv_receiver_name.getText().toString());
        dto.setBankCardNumber(et_card_number.getText().toString().trim());
        // Both entries are sent; saveInfo has already checked that they are equal.
        dto.setBankCardNumberTwo(et_card_number_again.getText().toString().trim());
        dto.setAccounturl(accountUrl);
        // send adds agent, bank and area data and posts them. The screen closes only when that
        // request also succeeds.
        send(dto);
    }
}
