/*
 * Shows one message passed in by intent. setUpView copies the "msgTitle", "msgDate" and
 * "msgContent" extras into the bound text views, and finishThis closes the screen.
 * ButterKnife.bind must run before setUpView, because it fills those view fields.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;

public class MessageDetailActivity extends BaseActivity {
  TextView mTitle;
  TextView mDate;
  TextView mContent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_detail);
    ButterKnife.bind(this);
    InitApplication.getInstance().addActivity(this);
    setUpView();
  }

  public void finishThis() {
    this.finish();
  }

  private void setUpView() {
    Intent intent = getIntent();
    String title = intent.getStringExtra("msgTitle");
    String date = intent.getStringExtra("msgDate");
    String content = intent.getStringExtra("msgContent");
    mTitle.setText(title);
    mTitle.setTextColor(mTitle.getResources().getColor(R.color.black));
    mDate.setText(date);
    // The content is prefixed with five spaces as an indent. A null extra becomes the text "null"
    // through string concatenation.
    mContent.setText("     " + content);
  }
}
