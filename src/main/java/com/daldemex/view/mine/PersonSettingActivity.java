/*
 * Lets the signed-in user view and change their nickname and head photo. setUI fills the screen
 * from the locally stored user row, preferring a local image file when the persisted map from the
 * MD5 of the photo URL points at one that still exists. A photo picked from the album or taken
 * with the camera goes through resizeImage to a UCrop square crop, and the crop result puts the
 * local cropped path in fileUrl. On save, a local fileUrl is first posted by Upload, which swaps
 * fileUrl to the server URL and chains into onHttpRequest; otherwise onHttpRequest sends the
 * nickname and stored photo URL directly. onHttpSuccess then writes nickname and fileUrl back into
 * the local user row, so nickname and fileUrl are state shared across these steps.
 */
package com.daldemex.view.mine;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.AppPath;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.CircleImageView;
import com.daldemex.utils.AlbumUtils;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.brilerio.util.MD5;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.utils.ToastUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.set.ChangePwdActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用户信息设置界面
 */
public class PersonSettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    TextView set_changepwd;
    private EditText set_nickname;
    private TextView set_changeicon;
    private CircleImageView myset_head;
    private Button set_save;
    private EditText set_phone;
    /**
     * Holds the stored mobile number and a map from MD5 of a server photo URL to the local file
     * that was uploaded for it.
     */
    private SharePersistent persistent = SharePersistent.getInstance();
    private ImageLoader loader = ImageLoader.getInstance();
    /**
     * Set by openCamera just before the camera is launched and read when the camera result
     * arrives; null means no capture was started on this instance.
     */
    private File mCameraFile;
    private static final String IMAGE_FILE_NAME = "header.jpg";//头像文件名称
    public static final int CALLBACK_TYPE_GETUSERDATA = 0;
    public static final int CALLBACK_TYPE_CHANGEUSERDATA = 1;
    /**
     * Used only after Upload has put the photo on the server, so the request it tags carries a
     * server URL rather than a local path.
     */
    private static final int CALLBACK_TYPE_CHANGEUSERDATA_ICON = 7;
    public static final int CALLBACK_TYPE_ICON = 4;
    /**
     * Refreshed from the edit text on every onHttpRequest and possibly replaced by the stored
     * nickname; onHttpSuccess writes this field to the database, so it must still hold the value
     * that was sent.
     */
    private String nickname;

    /**
     * 请求CODE
     */
    private static final int IMAGE_REQUEST_CODE = 2;

    /**
     * 调用照相机返回图片文件
     */
    private static final int CAMERA_REQUEST_CODE = 5;
    private static final int RESIZE_REQUEST_CODE = 3;
    public static final int REQUEST_PERMISSIONS = 4;
    /**
     * Path of the last image handed to resizeImage; a non-null value lets a finished crop set
     * fileUrl.
     */
    private String imgPath;

    /**
     * Output file of the current crop, regenerated on each resizeImage call.
     */
    private String tempPath = null;
    /**
     * Holds either a local cropped file path (before upload) or the server URL (after upload);
     * onClick tells them apart by the "http" prefix, and blank means no new photo was chosen.
     */
    private String fileUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_set);
        // Views must be bound before setUI and setListeners, which both dereference them.
        findViews();
        setUI();
        setListeners();
        setTopNavTitle(R.string.store_myset_title);
        setTopRightBtn1(0);
    }


    @Override
    protected void findViews() {
        super.findViews();
        set_changepwd = (TextView) findViewById(R.id.set_changepwd);
        set_nickname = (EditText) findViewById(R.id.set_nickname);
        set_changeicon = (TextView) findViewById(R.id.set_changeicon);
        myset_head = (CircleImageView) findViewById(R.id.myset_head);
        set_save = (Button) findViewById(R.id.set_save);
        set_phone = (EditText) findViewById(R.id.set_phone);


    }

    @Override
    protected void onClickTopRightBtn1() {
        startActivity(new Intent(PersonSettingActivity.this, MusicPlayerActivity.class));
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // All clicks are routed through onClick, which switches on the view id.
        set_changepwd.setOnClickListener(this);
        set_save.setOnClickListener(this);
        set_changeicon.setOnClickListener(this);
        myset_head.setOnClickListener(this);
    }

    @Override
    protected void onHttpRequest(boolean show, int callbackType) {
        super.onHttpRequest(show, callbackType);
        // The field is overwritten here, so whatever onHttpSuccess later stores is the text at
        // request time, or the fallback below.
        nickname = set_nickname.getText().toString();
        switch (callbackType) {
            // Sends the nickname with the stored photo URL, or with the uploaded photo URL if one is held.
            case CALLBACK_TYPE_CHANGEUSERDATA:{//上传固定好的头像，未做更改操作
                String nickName="";
                String urlPhoto="";
                UserEntity entity = SQLite.queryUser();
                if (entity != null) {
                    nickName = entity.getNickName();
                    urlPhoto = entity.getUrlPhoto();
                }
                HttpParams params1 = new HttpParams(this);
                // With an empty input the stored nickname is both sent and kept in the field, so
                // the success handler saves the same value the server received.
                if (nickname.equals("")||nickname==null){
                    nickname=nickName;
                    params1.put("nickName", nickName);
                }else{
                    params1.put("nickName", nickname);
                }
                params1.put("callback", "");
                params1.put("urlPhoto", StringUtils.isBlank(fileUrl) ? urlPhoto : fileUrl);
                HttpTask.changeUserInfo(params1, CALLBACK_TYPE_CHANGEUSERDATA);
            }
                break;
            case CALLBACK_TYPE_CHANGEUSERDATA_ICON:{//选择了头像，需要先将头像上传。成功后在进行修改头像的操作
                HttpParams params = new HttpParams(this);
                Logger.d("TAG", "fileUrl-2:" + fileUrl);
                // By this point Upload has replaced fileUrl with the server URL parsed from its
                // response.
                params.put("urlPhoto", fileUrl);
                // Same empty-input fallback as above; if no user row exists the nickname stays an
                // empty string.
                if (!nickname.equals("")&&nickname!=null) {
                    params.put("nickName", nickname);
                }else{
                    UserEntity entity = SQLite.queryUser();
                    if (entity != null) {
                        nickname = entity.getNickName();
                    }
                    params.put("nickName", nickname);
                }
                HttpTask.changeUserInfo(params, CALLBACK_TYPE_CHANGEUSERDATA_ICON);
            }
                break;
        }
    }

    @Override
    protected void onHttpSuccess(String data, int callbackType) {
        super.onHttpSuccess(data, callbackType);
        Logger.d("TAG", data);
        switch (callbackType) {
            case CALLBACK_TYPE_CHANGEUSERDATA: {
                String resultStatus = JsonAPI.getResultStatus(data);
                Logger.e("TAG", resultStatus);
                // Only "000000" leads to the success tip and the local update; the other listed
                // codes show a tip or dialog, and three of them also delete every UserEntity row.
                if (resultStatus.equals("000000")) {
                    showTips("修改成功");
                    UserEntity entity = SQLite.queryUser();
                    // Without a local user row there is nothing to update, so the method returns
                    // after the tip.
                    if (entity==null){
                        return;
                    }
                    // Id, device id and token are read first and written back unchanged, so
                    // SQLite.update keeps them while nickname and photo change.
                    String userId = entity.getUserId();
                    String authDeviceId = entity.getAuthDeviceId();
                    String token = entity.getToken();
                    entity.setNickName(nickname);
                    // A held fileUrl becomes the new photo; otherwise the row keeps its current
                    // URL.
                    if (fileUrl != null) {
                        entity.setUrlPhoto(fileUrl);
                    } else {
                        entity.setUrlPhoto(entity.getUrlPhoto());
                    }
                    entity.setUserId(userId);
                    entity.setToken(token);
                    entity.setAuthDeviceId(authDeviceId);
                    SQLite.update(entity);
                    Logger.e("TAG", resultStatus + ",data=" + data);
                } else if (resultStatus.equals("100009")) {
                    ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_login_again, 1);
                    SQLite.deleteAll(UserEntity.class);
                } else if (resultStatus.equals("100002")) {
                    ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment, 11);
                    SQLite.deleteAll(UserEntity.class);
                } else if (resultStatus.equals("100001")) {
                    showTips("参数有误！请检查输入信息是否合法");
                } else if (resultStatus.equals("000002")) {
                    showTips("服务端异常");
                    SQLite.deleteAll(UserEntity.class);
                } else {
                    showTips("未知错误");
                }
            }
                break;
            // The ICON callback is only logged and changes no state.
            case CALLBACK_TYPE_ICON: {
                Logger.e("TAG", "CALLBACK_TYPE_ICON:" + data);
            }
                break;

            case CALLBACK_TYPE_CHANGEUSERDATA_ICON: {
                // Same local update as the plain change, but only after the photo was uploaded by
                // Upload.
                if (JsonAPI.getResultStatus(data).equals("000000")) {
                    UserEntity entity = SQLite.queryUser();
                    String userId = entity.getUserId();
                    String authDeviceId = entity.getAuthDeviceId();
                    String token = entity.getToken();
                    entity.setNickName(nickname);
                    if (fileUrl != null) {
                        entity.setUrlPhoto(fileUrl);
                    } else {
                        entity.setUrlPhoto(entity.getUrlPhoto());
                    }
                    entity.setUserId(userId);
                    entity.setToken(token);
                    entity.setAuthDeviceId(authDeviceId);
                    SQLite.update(entity);
                    showTips("修改成功");
                }
                // The dialog shown before upload is dismissed whatever the status, ending the save
                // flow.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            break;
        }
    }

    public void changeIcon() {
        // The picked image comes back in onActivityResult under IMAGE_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onHttpFailure(int callbackType) {
        super.onHttpFailure(callbackType);
        // Every failed request shows the same network tip regardless of callback type.
        showTips(R.string.store_no_network_tips);
    }


    /**
     * 解析返回的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                //从相册返回的数据
                if (data == null) {
                    //如果用户没有选择图片，返回
                    return;
                }
                Uri pickUri = data.getData();
                if (pickUri == null) {
                    //如果获取图片失败
                    return;
                }
                // The content Uri is turned into a file path; resizeImage returns at once if that
                // path is empty.
                resizeImage(AlbumUtils.getPath(PersonSettingActivity.this, pickUri));
                break;
            case CAMERA_REQUEST_CODE:
                //拍照完成回调
                if (resultCode == RESULT_OK && mCameraFile != null) {
                    // The camera app wrote into mCameraFile; cropping proceeds only while external
                    // storage is mounted.
                    if (isSdcardExisting()) {
                        String path = mCameraFile.getAbsolutePath();
                        resizeImage(path);
                    } else {
                        Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case RESIZE_REQUEST_CODE:
                if (data != null) {
                    // Shows the bitmap carried in the result's "data" extra.
                    showResizeImage(data);
                }
                break;
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                ToastUtils.showCenterToast("裁剪失败:" + cropError);
                break;
            // Crop errors show a toast; a cancelled crop or missing data returns silently and
            // leaves fileUrl unchanged.
            case UCrop.REQUEST_CROP:
                if (resultCode == UCrop.RESULT_ERROR && data != null) {
                    ToastUtils.showCenterToast("裁剪失败:" + UCrop.getError(data));
                    return;
                }
                if (data == null || resultCode != RESULT_OK) {
                    return;
                }
                final Uri resultUri = UCrop.getOutput(data);
                // The new head is previewed at once, while the server sees nothing until the user
                // saves.
                loader.displayImage(resultUri.toString(), myset_head, 2);
                // resizeImage sets imgPath and tempPath together, so after any crop fileUrl
                // becomes the cropped output file, not the original image.
                if (imgPath!=null){
                    if (tempPath!=null){
                        fileUrl = tempPath;
                    }else {
                        fileUrl = imgPath;
                    }
                }
                break;
            // 从应用设置页返回
            case 16061:
                Toast.makeText(PersonSettingActivity.this, "请设置权限...", Toast.LENGTH_SHORT).show();
                break;

        }
    }

    /**
     * Records the source path, creates a destination file in the local cache folder and starts
     * UCrop with a 1:1 aspect, a 100×100 size cap, and JPEG output at quality 70. The result
     * returns through the UCrop.REQUEST_CROP branch of onActivityResult.
     */
    public void resizeImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        imgPath = path;
        File file = new File(AppPath.CACHE_LOCAL_LITIMG_PATH);
        // The cache folder may not exist on first use and must be created before UCrop writes into
        // it.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Naming by current milliseconds gives crops made at different moments separate files.
        File file2 = new File(file, System.currentTimeMillis() + ".jpg");
        tempPath = file2.getAbsolutePath();
        Uri destiUri = Uri.fromFile(file2);

        Uri sourceUri = Uri.fromFile(new File(path));
        UCrop uCrop = UCrop.of(sourceUri, destiUri);
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1.0f, 1.0f);
        // Caps the saved crop, so a large selection is scaled down to at most 100 pixels per side.
        options.withMaxResultSize(100, 100);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(70);
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.black));
        // Free-style cropping lets the user resize the frame away from the 1:1 ratio set above.
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);

        uCrop.start(PersonSettingActivity.this);
    }


    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 7.0以后直接使用本地真实路径的Uri被认为是不安全的，会抛出FileUriExposedException异常。
     */
    private String createImgName() {
        // Builds "img_" plus the yyyyMMdd_HHmmss timestamp plus ".jpg"; two calls within the same
        // second yield the same name, which openCamera handles by deleting any existing file.
        StringBuilder imageName = new StringBuilder();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        imageName.append("img_").append(simpleDateFormat.format(new Date()));
        imageName.append(".jpg");
        return imageName.toString();
    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    private boolean isSdcardExisting() {
        // Only MEDIA_MOUNTED counts; a read-only mount or missing card returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    /**
     * 动态生成图片显示界面
     */
    private void showResizeImage(Intent data) {
        // With no extras the head image is left as it was.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(photo);
            myset_head.setImageDrawable(drawable);
        }
    }

    private void setUI() {
        // The phone hint falls back to "游客" when no mobile was stored.
        UserEntity entity = SQLite.queryUser();
        String account = persistent.getString(PersonSettingActivity.this, "mobile", "游客");
        set_phone.setHint(account);
        if (entity != null) {
            set_nickname.setText(entity.getNickName());
            String headPortraitUrl = entity.getUrlPhoto();
            if (!StringUtils.isBlank(headPortraitUrl)) {
                // A map entry means this URL's photo was uploaded from this device, so the local
                // source file can be shown instead of downloading.
                String urlp = persistent.getString(this, MD5.md5(headPortraitUrl), "");
                if (!StringUtils.isBlank(urlp)) {
                    File f = new File(urlp);
                    // A stale entry whose file is gone is removed after falling back to loading
                    // the URL.
                    if (!f.exists()) {
                        loader.displayImage(headPortraitUrl, myset_head, 2);
                        persistent.remore(this, MD5.md5(headPortraitUrl));
                    } else {
                        Bitmap bt = BitmapFactory.decodeFile(urlp);
                        myset_head.setImageBitmap(bt);
                    }
                } else {

                    loader.displayImage(headPortraitUrl, myset_head, 2);
                }
            } else {
                myset_head.setImageResource(R.drawable.store_default_img2);
            }
        } else {

            // With no user row, or a blank photo URL above, the default drawable is shown.
            myset_head.setImageResource(R.drawable.store_default_img2);
        }
    }

    public static String convertIconToString(Bitmap bitmap)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        // Base64.DEFAULT inserts line breaks into longer output.
        return Base64.encodeToString(appicon, Base64.DEFAULT);
    }

    /**
     * EasyPermissions calls this method again once both permissions are granted, so the same
     * method both asks and launches the camera.
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    public void openCamera() {
        //动态申请相机和读写存储卡权限
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (isSdcardExisting()) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A fresh timestamped file receives the capture; a leftover file with the same
                // name is deleted first.
                mCameraFile = new File(AppPath.CACHE_LOCAL_LITIMG_PATH + createImgName());
                if (mCameraFile.exists()) {
                    mCameraFile.delete();
                }
                Uri uri;
                // 适配 Android 7.0 及以上系
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority string must match a FileProvider declared in the manifest, or
                    // getUriForFile throws.
                    uri = FileProvider.getUriForFile(this, "com.brilerio.fileProvider", mCameraFile);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    // Below Android 7.0 a plain file Uri is still accepted by the camera app.
                    uri = Uri.fromFile(mCameraFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            } else {
                Toast.makeText(this, "请插入sd卡", Toast.LENGTH_LONG).show();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "必要权限", REQUEST_PERMISSIONS, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings screen's return is handled by the settings-return branch of
            // onActivityResult.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    private String getImageUri() {
        // Builds the path of header.jpg in the external storage root.
        return new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME).getAbsolutePath();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.set_changepwd:
                startActivity(new Intent(PersonSettingActivity.this, ChangePwdActivity.class));
                break;
            case R.id.set_save: {
                // This local copy is only length-checked here; onHttpRequest reads the field
                // again.
                String nickname = set_nickname.getText().toString();
                if (!StringUtils.isBlank(nickname)) {
                    // A blank nickname skips the check, since onHttpRequest then falls back to the
                    // stored one.
                    if (CommonUtils.checkCharNum(nickname, 20)) {
                        showTips("昵称不能超过20个字符");
                        return;
                    }
                }
                // Three outcomes: no new photo sends a plain update; a local path is uploaded
                // first; an "http" value, left by an earlier successful upload, is sent as is.
                if (!StringUtils.isBlank(fileUrl)) {
                    if (!fileUrl.startsWith("http")) {
                        Logger.e("TAG", fileUrl);
                        if (dialog != null) {
                            dialog.show();
                        }
                        Upload upload = new Upload();
                        showTips("上传中，请耐心等候");
                        // Each upload starts its own cached thread pool.
                        upload.executeOnExecutor(Executors.newCachedThreadPool());
                    } else {
                        // The literal 1 is CALLBACK_TYPE_CHANGEUSERDATA. This path sends the
                        // already uploaded photo URL with the nickname.
                        onHttpRequest(true, 1);
                    }
                } else {
                    onHttpRequest(true, 1);
                }
            }
            break;
            case R.id.myset_head:
                // The head image and the change-icon text open the same choice dialog.
                ShowDialogUtils.showPersonChangeHeadImageDialog(this);
                break;
            case R.id.set_changeicon:
                ShowDialogUtils.showPersonChangeHeadImageDialog(this);
                break;
        }
    }

    private String getUriPath(Uri uri) {
        // Reads the "_data" column of the first row for the Uri.
        Cursor cursor = managedQuery(uri, new String[]{"_data"}, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }


    /**
     * Posts the file at fileUrl in the background, then on the main thread either continues the
     * save or ends it. On success it swaps fileUrl to the server URL, records that URL's MD5
     * against the local file so setUI can later show the local copy, and calls onHttpRequest with
     * CALLBACK_TYPE_CHANGEUSERDATA_ICON.
     */
    class Upload extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            // fileUrl is read when the task runs and must still be the local cropped path at that
            // moment.
            return NetworkUtility.post("http://api.music-store.example/api/comm/uploadImg", fileUrl);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null && !result.equals("")) {
                Logger.i("TAG", result);
                if (JsonAPI.getResultStatus(result).equals("000000")) {
                    String urlSource = fileUrl;
                    fileUrl = JsonAPI.getHeadUrl(result);
                    // Keys the map by MD5 of the new server URL, with the local cropped path as
                    // value, matching the lookup in setUI.
                    persistent.putString(PersonSettingActivity.this, MD5.md5(fileUrl), urlSource);
                    Logger.e("TAG", fileUrl);
                    // show is false because the upload dialog is already on screen and is
                    // dismissed in onHttpSuccess.
                    onHttpRequest(false, CALLBACK_TYPE_CHANGEUSERDATA_ICON);
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    showTips("上传失败");
                }
            } else {
                // An empty or null response ends the flow with a retry tip and closes the dialog.
                showTips("稍后重试");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

}
