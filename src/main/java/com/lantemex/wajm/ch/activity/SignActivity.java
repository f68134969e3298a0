/*
 * Lets the user draw a signature on a SignatureView, then saves it as a JPEG file and records
 * where it went. When the user confirms, the bitmap is shrunk by compressScale, drawn onto white
 * and written into a "draw" folder on external storage. The file is then announced to the media
 * scanner. On success its absolute path is stored under "imageUrl" in the private "sign"
 * preferences and the screen closes. Storage permissions are requested through EasyPermissions
 * when the screen opens. A denial sends the user toward the app settings dialog.
 */
package com.lantemex.wajm.ch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantemex.wajm.R;
import com.lantemex.wajm.index.view.SignatureView;
import com.lantemex.wajm.utils.ActivityManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SignActivity extends Activity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks{

    @BindView(R.id.signature_pad)
    SignatureView signaturePad;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_qx)
    Button btnQx;
    /**
     * Request code shared by both permission requests and by the AfterPermissionGranted
     * annotation, so EasyPermissions can route the result back to storageTask.
     */
    private static final int RC_STORAGE_PERM = 124;
    //判断权限集合
    private static final String[] STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set only after a successful save. It is the value written to preferences, so it must be
     * assigned before the commit in onViewClicked.
     */
    private String imageAddress = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Binding must follow setContentView, because views are looked up in the inflated layout.
        ButterKnife.bind(this);
        ActivityManager.getInstance().pushOneActivity(this);
        if (hasStoragePermission()) {
            System.out.println("权限判断方法有");
        } else {
            System.out.println("权限判断方法无");
            EasyPermissions.requestPermissions(this, getString(R.string.storage),
                    RC_STORAGE_PERM, STORAGE);
        }
    }

    @OnClick({R.id.btn_clear, R.id.btn_qx, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                signaturePad.clear();
                break;
            case R.id.btn_qx:
                finish();
                break;
            case R.id.btn_sure:
                // An empty pad shows a prompt and saves nothing, so the preferences keep whatever
                // path they held before.
                if (signaturePad.isEmpty()) {
                    Toast.makeText(this, "请先签名", Toast.LENGTH_LONG).show();
                } else {
                    // Shrinks first and then saves. A false result means the file write threw an
                    // IOException, in which case imageAddress was not updated.
                    boolean pp  =addSignatureToGallery(compressScale(signaturePad.getSignatureBitmap()));
                    if(pp){
                        SharedPreferences  userSettings = getSharedPreferences("sign",
                                Activity.MODE_PRIVATE);
                        SharedPreferences.Editor  editor = userSettings.edit();
                        editor.putString("imageUrl",imageAddress);
                        // commit writes synchronously before finish, so a screen reading
                        // "imageUrl" when this one closes sees the new path.
                        editor.commit();
                        finish();

                    } else{
                        Toast.makeText(this, "签名失败，请重新去签名界面签名", Toast.LENGTH_SHORT).show();

                    }


                }
                break;
        }
    }


    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, STORAGE);
    }

    /**
     * EasyPermissions calls this once every permission in STORAGE has been granted for request
     * code 124. If they are still missing, it asks again.
     */
    @AfterPermissionGranted(RC_STORAGE_PERM)
    public void storageTask() {
        System.out.println("进入权限判断方法");
        if (hasStoragePermission()) {
            System.out.println("权限判断方法有");
        } else {
            System.out.println("权限判断方法无");
            EasyPermissions.requestPermissions(this, getString(R.string.storage),
                    RC_STORAGE_PERM, STORAGE);
        }
    }

    /**
     * EasyPermissions接管权限处理逻辑
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and, on full grant, storageTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        System.out.println("申请权限####");
    }

    /**
     * 申请成功的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        System.out.println("选择了权限");
    }

    /**
     * 申请失败的权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        System.out.println("取消了权限");
        // Any denial, whether of one or both permissions, opens the dialog that leads to the app's
        // system settings.
        new AppSettingsDialog.Builder(this).build().show();

    }

    /**
     * 设置页面返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("进入权限回调");
        // Any code other than AppSettingsDialog's default request code shows the warning toast.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String yes = getString(R.string.yes);
            String no = getString(R.string.no);
            System.out.println("进入权限回调方法里");
        }
        else{
            Toast.makeText(this,"您未开启权限，请到手机设置里开启权限，否则影响您的体验",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 权限说明窗口点击确认
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
        System.out.println("权限1");
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        System.out.println("权限2");
    }

    /**
     *有效压缩大小
     * @param bitmap 这个就是原图片
     * @return
     */
    public static Bitmap compressScale(Bitmap bitmap) {
        // Encodes at quality 100 and re-encodes at 50 only when the output exceeds 1024 KiB; with
        // integer division that means 1,049,600 bytes or more. It then reads the image bounds and
        // picks a sample factor from an 800 by 480 limit. For example, a 1080x1920 image is taller
        // than 800, so be = 1920 / 800 = 2.4, truncated to 2, giving about 540x960. Square images
        // match neither branch and stay at factor 1.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //判断压缩后图片是否大于1M,大于则再压缩
        if (baos.toByteArray().length / 1024 > 1024) {
            //重置baos即让下一次的写入覆盖之前的内容
            baos.reset();
            //这里压缩50%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        //此时返回的bitmap为null
        Bitmap bitmap1 = BitmapFactory.decodeStream(isBm, null, newOpts);
        // The bounds-only pass has filled outWidth and outHeight. Clearing the flag makes the
        // second decode return real pixels.
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int hh = 800;
        int ww = 480;
        float be = 1;
        if (w > h && w > ww) {
            be = (float) newOpts.outWidth / (float) ww;
        } else if (w < h && h > hh) {
            be = (float) newOpts.outHeight / (float) hh;
        }
        if (be <= 0) {
            be = 1;
        }
        //设置采样率
        newOpts.inSampleSize = (int) be;
        // A fresh stream is needed because the bounds pass consumed the first one.
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, newOpts);
        return bitmap;
    }

    /**
     * Names the file from the current time to the second, so two saves within the same second
     * write to the same file. The extra argument to String.format is not used, because the pattern
     * has no format specifiers.
     */
    public boolean addSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            String date = df.format(new Date(System.currentTimeMillis())); // 获取当前时间
            File photo = new File(getAlbumStorageDir("draw"), String.format(date + ".jpg",System.currentTimeMillis()));
            saveBitmapToJPG(signature,photo);
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri contentUri = Uri.fromFile(photo);
            // Assigned only after saveBitmapToJPG returns normally; an exception skips this line
            // and the broadcast.
            imageAddress =photo.getAbsolutePath();
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public void saveBitmapToJPG(Bitmap src, File newFile) throws IOException {
        // JPEG has no alpha channel, so the signature is composited onto an opaque white copy
        // first. Otherwise transparent areas would not come out white in the saved file.
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, 0, 0, null);

        OutputStream foutput = new FileOutputStream(newFile);
        newBitmap.compress(Bitmap.CompressFormat.JPEG,80,foutput);
        foutput.close();
    }

    public File getAlbumStorageDir(String albumName) {
        // mkdirs also returns false when the folder already exists, so the log line appears on
        // every save after the first. If the folder truly cannot be made, the later
        // FileOutputStream throws and addSignatureToGallery returns false.
        File file = new File(Environment.getExternalStorageDirectory(), albumName);

        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }
}
