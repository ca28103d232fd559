/*
 * Custom camera screen that takes one photo and returns its file path to the caller. CameraPreview
 * drives the camera and reports back through two callbacks. onAutoFocus plays a shutter beep.
 * onCameraStopped downsamples and rotates the captured bytes, writes them through saveCameraMix
 * and insertImage into the image cache directory, registers the file in MediaStore, and finishes
 * with RESULT_OK and a "path" extra. The beep player is prepared in onResume, only in normal
 * ringer mode, and released in onDestroy.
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
 * 
 */
public class CameraActivity extends BaseActivity implements CameraPreview.OnCameraStatusListener {

    private static final float BEEP_VOLUME = 0.10f;
    /**
     * The vibration period.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * MediaStore table on external storage where insertImage adds a row for each saved photo.
     */
    public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Static cache directory, reset on every onCreate and shared by all instances of this class;
     * saveCameraMix saves into it.
     */
    public static String PATH;
    CameraPreview mCameraPreview;
    private Context mContext = this;
    /**
     * Set true only when onResume finds the ringer in normal mode; it gates both creating and
     * starting the beep player.
     */
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Created at most once by initBeepSound and nulled again if the sound can't be prepared, so
     * playBeepSound just skips it.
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
        // Disabling the button blocks a second takePicture before onCameraStopped finishes the
        // activity; nothing in this class enables it again.
        v.setEnabled(false);
    }

    @OnClick(R.id.camera_surfaceView)
    public void surfaceView(){
        // A tap on the preview asks for focus; any exception from autoFocus becomes a short toast
        // asking the user to retake.
        try{
            mCameraPreview.autoFocus();
        }catch(Exception e){
            AppToast.showShortText(this, "对焦失败，请重拍！");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_camera);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        PATH = FileManager.getImageCacheDirPath(this);

        // PATH is assigned before the listener, so a capture callback always has a directory to
        // save into.
        mCameraPreview.setOnCameraStatusListener(this);
    }

    /**
     * Writes source as a quality-100 JPEG to directory/filename and inserts a MediaStore row for
     * it, returning that row's Uri, or null if creating or writing the file throws. When source is
     * null and jpegData is given, the bytes are first decoded at one sixth of each side in RGB_565
     * and passed through ImageUtil.changeRoate. saveCameraMix passes a bitmap and null bytes, so
     * on that path the bitmap is used as is.
     */
    private Uri insertImage(ContentResolver cr, String name, long dateTaken,
                            String directory, String filename, Bitmap source, byte[] jpegData) {
        OutputStream outputStream = null;
        // Plain concatenation, so directory must end with a separator for the _data path to match
        // the file built by new File(directory, filename).
        String filePath = directory + filename;

        try {
            if (source == null && jpegData != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 6;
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
            // Two photos saved in the same second get the same name: the second createNewFile
            // returns false, nothing is written, and a second row pointing at the first file is
            // still inserted.
            boolean result = f.createNewFile();
            // 文件已存在时不写入，但仍登记到媒体库
            if (result) {
                outputStream = new FileOutputStream(f);
                if (source != null) {
                    source.compress(Bitmap.CompressFormat.JPEG, 100,
                            outputStream);
                    // The bitmap is recycled once compressed, so callers must not draw it
                    // afterwards.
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
            // Close failures are swallowed so the row is still inserted for a file already
            // written.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable th) {
            }
        }

        // Five columns are filled; the raw "_data" column carries the file path built above.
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
        // In Android's DateFormat, kk is the 1-24 hour; dots separate the time fields, so each
        // name is unique only to the second.
        CharSequence dateFormat = DateFormat.format("yyyy-MM-dd kk.mm.ss",
                dateTaken);
        String filename = dateFormat.toString() + ".jpg";
        return insertImage(getContentResolver(), filename, dateTaken, PATH,
                filename, bitmap, null);
    }

    private void initBeepSound() {
        // Repeated onResume calls find mediaPlayer already set and keep the existing player.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(beepListener);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            setMediaResorce();
        }
    }

    private void setMediaResorce() {
        try {
            mediaPlayer.reset();
            // Loads the system camera click sound. On any failure the player is released and
            // nulled, so later calls never touch a broken player.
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
     * Rewinds after each play so the next start plays the click from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
    @Override
    public void onCameraStopped(byte[] data,int previewWidth,int previewHeight) {
        // A null capture closes the screen without setting a result.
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
            if (previewWidth >= previewHeight && previewWidth > 480) {
                // The target is about 480 on the long side in landscape or 640 in portrait. A
                // 1920x1080 preview gives 1920/480 = 4, and a 720x1280 one gives 1280/640 = 2.
                // Sizes within the limits leave 0, which the next check raises to 1.
                options.inSampleSize = (int)(previewWidth / 480f);
            } else if (previewWidth < previewHeight
                    && previewHeight > 640) {
                options.inSampleSize = (int)(previewHeight / 640f);
            }
            if (options.inSampleSize <= 0) {
                options.inSampleSize = 1;
            }


            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[100 * 1024];
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // The second argument is whether cameraPosition is 0 at the moment the data arrives.
            bitmap = ImageUtil.changeRoate( BitmapFactory.decodeByteArray(data, 0, data.length, options),mCameraPreview.cameraPosition ==0);

            cameraMix = this.saveCameraMix(bitmap);
            picPath = ImageUtil.getPicPathFromUri(cameraMix, this);
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception ex) {
        }
        // An exception above is swallowed and leaves picPath null. The result is still RESULT_OK,
        // with the launching intent carrying a null "path".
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
        // The beep plays whether focus succeeded or not; only isTakePhoto depends on success.
        playBeepSound();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off for this resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here keeps the prepared player's native resources from outliving the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
