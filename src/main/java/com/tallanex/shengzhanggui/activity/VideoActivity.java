/*
 * Plays the video whose address arrives in the "key" extra in a VideoView with the standard media
 * controls, and shows the "title" extra in the header. Both the back button and the end of
 * playback finish the activity. onDestroy stops playback before the activity is torn down.
 */
package com.tallanex.shengzhanggui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;

/**
 * 视频播放：播放 "key" 传入的视频地址，标题取 "title"，播放完毕或返回时关闭
 */
public class VideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Registers this screen in the application-wide activity list kept by InitApplication.
        InitApplication.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("key");
        // Playback starts only for a non-null, non-empty address; otherwise the screen stays open
        // with an empty player.
        if (url != null && !"".equals(url)) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the player first so that playback does not go on after the activity is gone.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
