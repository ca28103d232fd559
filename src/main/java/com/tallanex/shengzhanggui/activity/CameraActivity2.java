/*
 * Custom camera screen on the activity_camera2 layout that takes one photo and returns its file
 * path. CameraPreview reports through onAutoFocus, which plays a beep, and onCameraStopped.
 * onCameraStopped decodes the bytes with a sample size aimed at about 1080 by 1920, rotates them
 * through ImageUtil, saves them via saveCameraMix and insertImage into the image cache directory,
 * registers them in MediaStore, and finishes with RESULT_OK and a "path" extra. onResume prepares
 * the beep player only in normal ringer mode, and onDestroy releases it.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.FileManager;
import com.tallanex.shengzhanggui.utils.ImageUtil;
import com.tallanex.shengzhanggui.widget.CameraPreview;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 
 * 自定义相机页面
 *
 */
public class CameraActivity2 extends BaseActivity implements CameraPreview.OnCameraStatusListener {

    private static final float BEEP_VOLUME = 0.10f;
    /**
     * The vibration period.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * MediaStore table on external storage where insertImage registers each saved photo.
     */
    public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Static cache directory, reset on every onCreate and shared by every instance of this class;
     * saveCameraMix writes into it.
     */
    public static String PATH;
    CameraPreview mCameraPreview;
    private Context mContext = this;
    /**
     * Set true only when onResume sees normal ringer mode; it gates creating and starting the beep
     * player.
     */
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Created at most once by initBeepSound and nulled if the click sound fails to prepare, so
     * playBeepSound skips it.
     */
    private MediaPlayer mediaPlayer;
    private boolean isTakePhoto = false;


    @OnClick(R.id.back)
    public void onBackClicked(View v){
        finish();
    }

    @OnClick(R.id.change_camera)
    public void onChangeCameraClicked(View v){
        mCameraPreview.changeCameraFacing();
    }

    @OnClick(R.id.take_pictureIv)
    public void onTakePhotoClicked(View v){
        mCameraPreview.takePicture();
        // Disabling the shutter view stops a second takePicture before onCameraStopped finishes
        // the activity.
        v.setEnabled(false);
    }

    @OnClick(R.id.camera_surfaceView)
    public void surfaceView(){
        // A tap on the preview requests focus; any exception from autoFocus turns into a toast
        // asking for a retake.
        try{
            mCameraPreview.autoFocus();
        }catch(Exception e){
            AppToast.showShortText(this, "对焦失败，请重拍！");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        PATH = FileManager.getImageCacheDirPath(this);

        // PATH is set before the listener, so a capture callback always has a directory to save
        // into.
        mCameraPreview.setOnCameraStatusListener(this);
    }

    /**
     * Saves source as a quality-100 JPEG in directory/filename and inserts a MediaStore row for
     * it, returning its Uri, or null when creating or writing the file throws. With a null source
     * and non-null jpegData, the bytes are first decoded at full size (sample 1) in RGB_565 and
     * passed through ImageUtil.changeRoate. saveCameraMix supplies a bitmap and null bytes, so its
     * bitmap is written directly.
     */
    private Uri insertImage(ContentResolver cr, String name, long dateTaken,
                            String directory, String filename, Bitmap source, byte[] jpegData) {
        OutputStream outputStream = null;
        // Plain concatenation, so directory must end with a separator for _data to name the same
        // file that new File(directory, filename) creates.
        String filePath = directory + filename;

        try {
            if (source == null && jpegData != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                options.inDither = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inTempStorage = new byte[32 * 1024];
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                source =ImageUtil.changeRoate( BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length,
                        options),mCameraPreview.cameraPosition ==0);
            }
            File file = new File(directory);
            if (!file.exists()) {
                file.mkdirs();
            }
            File f = new File(directory, filename);
            // Photos saved within the same second share a name. The second createNewFile returns
            // false, so no bytes are written, yet a second row is inserted for the first file.
            boolean result = f.createNewFile();
            // 文件已存在时不写入，但仍登记到媒体库
            if (result) {
                outputStream = new FileOutputStream(f);
                if (source != null) {
                    source.compress(Bitmap.CompressFormat.JPEG, 100,
                            outputStream);
                    // Recycled right after compressing, so the caller's bitmap is unusable once
                    // this returns.
                    source.recycle();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MobclickAgent.reportError(mContext, e);
            return null;
        } catch (IOException e) {
            MobclickAgent.reportError(mContext, e);
            e.printStackTrace();
            return null;
        } finally {
            // Close errors are ignored so that an already-written file still gets its media row.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable th) {
            }
        }

        // Five columns are filled; "_data" holds the path built from directory plus filename.
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put("_data", filePath);
        return cr.insert(IMAGE_URI, values);
    }

    private Uri saveCameraMix(Bitmap bitmap) {
        long dateTaken = System.currentTimeMillis();
        // kk is the 1-24 hour in Android's DateFormat; names carry seconds, so only saves a second
        // apart get distinct files.
        CharSequence dateFormat = DateFormat.format("yyyy-MM-dd kk.mm.ss",
                dateTaken);
        String filename = dateFormat.toString() + ".jpg";
        return insertImage(getContentResolver(), filename, dateTaken, PATH,
                filename, bitmap, null);
    }

    private void initBeepSound() {
        // The null check makes later onResume calls reuse the player made on the first one.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(beepListener);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            setMediaResource();
        }
    }

    private void setMediaResource() {
        try {
            mediaPlayer.reset();
            // Points the player at the system camera click sound. Any failure releases and nulls
            // the player, so it is never used half-prepared.
            Uri file = Uri.parse("file:///system/media/audio/ui/camera_click.ogg");
            mediaPlayer.setDataSource(this, file);
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void playBeepSound() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void playVibrate() {
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Seeking back to 0 after each play lets the next start replay the whole click.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
    @Override
    public void onCameraStopped(byte[] data,int previewWidth,int previewHeight) {
        // A null capture just closes the screen, with no result set.
        if (data == null) {
            finish();
            return;
        }
        Log.e("onCameraStopped","==onCameraStopped==");
        Bitmap bitmap = null;
        Uri cameraMix = null;
        String picPath = null;
        try {
            BitmapFactory.Options options = null;
            options = new BitmapFactory.Options();
            //根据预览尺寸计算采样率
            if (previewWidth >= previewHeight && previewWidth > 1080) {
                // Landscape previews aim for about 1080 wide and portrait ones for about 1920
                // tall. A 3840x2160 frame gives (int)(3840/1080) = 3, and 2160x3840 gives
                // (int)(3840/1920) = 2. A 1080x1920 frame is not above the limit, leaves 0, and is
                // raised to 1 below.
                options.inSampleSize = (int)(previewWidth / 1080f);
            } else if (previewWidth < previewHeight
                    && previewHeight > 1920) {
                options.inSampleSize = (int)(previewHeight / 1920f);
            }
            if (options.inSampleSize <= 0) {
                options.inSampleSize = 1;
            }


            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[100 * 1024];
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // The flag passed to changeRoate is whether cameraPosition is 0 when the data arrives.
            bitmap = ImageUtil.changeRoate( BitmapFactory.decodeByteArray(data, 0, data.length, options),mCameraPreview.cameraPosition ==0);

            cameraMix = this.saveCameraMix(bitmap);
            picPath = ImageUtil.getPicPathFromUri(cameraMix, this);
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception ex) {
        }
        // Any exception above is swallowed, leaving picPath null, yet the screen still returns
        // RESULT_OK with a null "path".
        Intent intent = this.getIntent();
        intent.putExtra("path", picPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAutoFocus(boolean success) {
        if(success){
            isTakePhoto = true;
        }
        // The beep plays regardless of focus success; success only sets isTakePhoto.
        playBeepSound();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off until the next resume checks again.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources when the screen is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
