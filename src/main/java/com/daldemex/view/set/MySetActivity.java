/*
 * Lets the signed-in user change their nickname and avatar and saves both to the server and to the
 * single local user record. setUI fills the form from SQLite and preferences. A new avatar comes
 * from the gallery or the camera, is cropped by UCrop into a local file, and that path goes into
 * fileUrl. Save sends the profile straight away when fileUrl is blank or already an http URL.
 * Otherwise Upload first swaps fileUrl for the server URL and then starts the icon request.
 * onHttpSuccess writes nickname and fileUrl back to SQLite, so fileUrl, nickname, imgPath,
 * tempPath and mCameraFile are state shared across these callbacks.
 */
package com.daldemex.view.set;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
 * The activity itself is registered as the click listener in setListeners, and it takes the
 * EasyPermissions callbacks for the camera permission request made in openCamera.
 */
public class MySetActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks {

    TextView set_changepwd;
    private EditText set_nickname;
    private TextView set_changeicon;
    private CircleImageView myset_head;
    private String nickname;
    private Button set_save;
    /**
     * Holds the "mobile" hint and, after an upload, a map from the MD5 of the server photo URL to
     * the local file that was uploaded, which setUI reads to skip a download.
     */
    private SharePersistent persistent = SharePersistent.getInstance();
    private EditText set_phone;
    private ImageLoader loader = ImageLoader.getInstance();
    /**
     * Absolute path of the crop output file chosen in resizeImage; when a crop succeeds it is
     * preferred over imgPath as the new fileUrl.
     */
    private String tempPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app may run while this activity is destroyed, so the target file saved in
        // onSaveInstanceState is restored here; otherwise mCameraFile would be null when the
        // CAMERA_REQUEST_CODE result arrives.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString("camera_file");
            if (cameraPath != null) {
                mCameraFile = new File(cameraPath);
            }
        }
        setContentView(R.layout.store_user_myset);

        // findViews must run before setUI and setListeners, because both use the view fields it
        // assigns.
        findViews();
        setUI();
        setListeners();

        setTopNavTitle(R.string.store_myset_title);

        setTopRightBtn1(0);
    }

    /**
     * Target file for the camera capture, set in openCamera and read back when the
     * CAMERA_REQUEST_CODE result arrives.
     */
    private File mCameraFile;
    private static final int CAMERA_REQUEST_CODE = 5;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a capture that openCamera has started has a file to keep, so nothing is written
        // when the field is still null.
        if (mCameraFile != null) {
            outState.putString("camera_file", mCameraFile.getAbsolutePath());
        }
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

        setTopRightBtn1(R.drawable.store_music_icon_btn);


    }

    @Override
    protected void onClickTopRightBtn1() {
        Intent intent = new Intent(MySetActivity.this, MusicPlayerActivity.class);

        startActivity(intent);
    }

    @Override
    protected void setListeners() {

        super.setListeners();
        set_changepwd.setOnClickListener(this);
        set_save.setOnClickListener(this);
        set_changeicon.setOnClickListener(this);
        myset_head.setOnClickListener(this);
    }


    @Override
    protected void onHttpRequest(boolean flag, int state) {

        super.onHttpRequest(flag, state);
        nickname = set_nickname.getText().toString();

        String userName = null;
        String header = null;
        HttpParams params = null;


        switch (state) {
            case CALLBACK_TYPE_CHANGEUSERDATA:

                // With no stored user both fallbacks become "", so an empty field sends an empty
                // nickname and an empty photo.
                UserEntity userEntity = SQLite.queryUser();
                if (userEntity != null) {
                    userName = userEntity.getNickName();
                    header = userEntity.getUrlPhoto();
                } else {
                    userName = "";
                    header = "";
                }

                params = new HttpParams(this);
                if (!nickname.equals("")) {
                    params.put("nickName", String.valueOf(nickname));
                } else {
                    nickname = userName;
                    params.put("nickName", userName);
                }
                params.put("callback", "");
                // A plain save always resends the stored photo URL, so it never changes the avatar
                // on the server.
                params.put("urlPhoto", header);
                HttpTask.changeUserInfo(params, CALLBACK_TYPE_CHANGEUSERDATA);
                break;
            // Reached from Upload.onPostExecute, after fileUrl has been replaced by the server URL
            // of the uploaded image.
            case CALLBACK_TYPE_CHANGEUSERDATA_ICON:

                params = new HttpParams(this);
                Logger.d("TAG", "fileUrl-2:" + fileUrl);
                params.put("urlPhoto", fileUrl);
                if (!nickname.equals("")) {
                    if (nickname != null)
                        params.put("nickName", String.valueOf(nickname));
                } else {
                    // If no user is stored, nickname stays "" and that is what gets sent.
                    UserEntity user = SQLite.queryUser();
                    if (null != user) {
                        nickname = user.getNickName();
                    }
                    params.put("nickName", nickname);
                }
                HttpTask.changeUserInfo(params, CALLBACK_TYPE_CHANGEUSERDATA_ICON);
                break;
        }
    }


    /**
     * 回调类型--修改头像返回的
     */
    private static final int CALLBACK_TYPE_CHANGEUSERDATA_ICON = 8;
    /**
     * 回调类型--修改用户信息返回的
     */
    public static final int CALLBACK_TYPE_CHANGEUSERDATA = 1;
    /**
     * 回调类型--获取用户信息
     */
    public static final int CALLBACK_TYPE_GETUSERDATA = 0;

    public static final int CALLBACK_TYPE_ICON = 6;


    /**
     * Holds the local path of the cropped image after a crop, then the server URL after a
     * successful upload; onClick tells the two apart by the "http" prefix.
     */
    private String fileUrl;

    @Override
    protected void onHttpSuccess(String data, int state) {

        super.onHttpSuccess(data, state);
        Logger.d("TAG", data);
        String resultCode = "";

        switch (state) {
            case CALLBACK_TYPE_CHANGEUSERDATA:
                resultCode = JsonAPI.getResultStatus(data);
                Logger.e("TAG", resultCode);

                if (resultCode.equals("000000")) {

                    showTips("修改成功");

                    String userIdDb = null;
                    String deviceId = null;
                    String token = null;
                    UserEntity userEntity1 = SQLite.queryUser();

                    // The success tip is already shown, but with no stored user there is no record
                    // to update.
                    if (userEntity1 == null) {
                        return;
                    } else {
                        userIdDb = userEntity1.getUserId();

                        deviceId = userEntity1.getAuthDeviceId();
                        token = userEntity1.getToken();
                    }
                    userEntity1.setNickName(nickname);

                    // onClick only reaches this state when fileUrl is blank or starts with "http",
                    // so a local file path is not stored as the photo here.
                    if (fileUrl != null)
                        userEntity1.setUrlPhoto(fileUrl);
                    else {
                        userEntity1.setUrlPhoto(userEntity1.getUrlPhoto());
                    }

                    // These are the values read from this same record above, so the update keeps
                    // the record's identity and session fields.
                    userEntity1.setUserId(userIdDb);

                    userEntity1.setToken(token);
                    userEntity1.setAuthDeviceId(deviceId);
                    SQLite.update(userEntity1);
                    Logger.e("TAG", resultCode + ",data=" + data);
                } else if (resultCode.equals("100009")) {
                    //需要重新登录
                    ShowDialogUtils.showUserTipsDialog(MySetActivity.this, R.string.store_usertips_login_again, 1);
                    SQLite.deleteAll(UserEntity.class);
                } else if (resultCode.equals("100002")) {
                    //已在其它设备上登录
                    ShowDialogUtils.showUserTipsDialog(MySetActivity.this, R.string.store_usertips_other_equipment, 11);
                    SQLite.deleteAll(UserEntity.class);
                } else if (resultCode.equals("100001")) {
                    showTips("参数有误！请检查输入信息是否合法");
                } else if (resultCode.equals("000002")) {
                    showTips("服务端异常");
                    SQLite.deleteAll(UserEntity.class);
                } else {
                    showTips("未知错误");
                }
                break;
            // Reached only after Upload succeeded. The progress dialog opened in onClick is
            // dismissed whatever the result code, and codes other than "000000" show no tip.
            case CALLBACK_TYPE_CHANGEUSERDATA_ICON:

                resultCode = JsonAPI.getResultStatus(data);
                if (resultCode.equals("000000")) {
                    UserEntity userEntity2 = SQLite.queryUser();

                    String userIdDb1 = null;
                    String deviceId1 = null;
                    String token1 = null;
                    userIdDb1 = userEntity2.getUserId();

                    deviceId1 = userEntity2.getAuthDeviceId();
                    token1 = userEntity2.getToken();

                    userEntity2.setNickName(nickname);
                    if (fileUrl != null) {
                        userEntity2.setUrlPhoto(fileUrl);
                    } else {
                        userEntity2.setUrlPhoto(userEntity2.getUrlPhoto());
                    }
                    userEntity2.setUserId(userIdDb1);

                    userEntity2.setToken(token1);
                    userEntity2.setAuthDeviceId(deviceId1);
                    SQLite.update(userEntity2);
                    showTips("修改成功");

                }
                if (dialog != null)
                    dialog.dismiss();
                break;

        }
    }

    /**
     * Opens the system gallery picker; onActivityResult handles the pick under IMAGE_REQUEST_CODE
     * and passes it on for cropping.
     */
    public void changeIcon() {

        // 从相册选择图片
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, IMAGE_REQUEST_CODE);

    }

    /**
     * The name has one-second resolution, so two captures in the same second give the same name;
     * openCamera deletes any existing file with that name first.
     */
    private String createImgName() {
        String a = "img_";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String str = dateFormat.format(new Date());
        return a + str + ".jpg";
    }

    /**
     * Only MEDIA_MOUNTED counts, so storage that is mounted read-only is treated as absent.
     */
    private boolean isSdcardExisting() {
        final String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    private static final String IMAGE_FILE_NAME = "header.jpg";

    @Override
    protected void onHttpFailure(int state) {
        super.onHttpFailure(state);
        showTips(R.string.store_no_network_tips);
    }


    private static final int IMAGE_REQUEST_CODE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case IMAGE_REQUEST_CODE: {
                // resultCode is not checked for the gallery, so a cancelled pick is caught by the
                // null data or null URI checks.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                /* 交给裁剪工具  */
                resizeImage(AlbumUtils.getPath(this, uri));
                break;
            }
            case RESIZE_REQUEST_CODE: {
                if (data != null) {
                    showResizeImage(data);
                }
                break;
            }
            case 16061: {
                // 从系统权限设置页返回
                Toast.makeText(this, "请设置权限...", Toast.LENGTH_SHORT).show();
                break;
            }
            case CAMERA_REQUEST_CODE: {
                if (resultCode == RESULT_OK) {
                    if (isSdcardExisting()) {
                        // Uses the file written by the camera app, which depends on mCameraFile
                        // being restored in onCreate after recreation.
                        resizeImage(mCameraFile.getAbsolutePath());
                    } else {
                        Toast.makeText(this, "未找到存储卡，无法存储照片！",
                                Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case UCrop.RESULT_ERROR: {
                //错误处理
                ToastUtils.showCenterToast("裁剪失败:" + UCrop.getError(data));
                break;
            }
            case UCrop.REQUEST_CROP: {
                // imgPath and tempPath were both set in resizeImage before the crop began, so
                // tempPath, the crop output, is normally chosen. fileUrl stays a local path until
                // Save uploads it.
                if (data != null && resultCode == RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    loader.displayImage(resultUri.toString(), myset_head, 2);
                    if (imgPath != null) {
                        if (tempPath != null) {//本地可用
                            fileUrl = tempPath;
                        } else {
                            fileUrl = imgPath;
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    //错误处理
                    ToastUtils.showCenterToast("裁剪失败:" + UCrop.getError(data));
                } else {
                    // A cancelled crop leaves fileUrl as it was, so an earlier choice of avatar
                    // still counts.
                    return;
                }
                break;
            }
        }
    }

    public static final int RESIZE_REQUEST_CODE = 3;

    private String imgPath;

    /**
     * Records the source path, makes sure the cache directory exists, and names the output file by
     * the current milliseconds. It then starts UCrop with a 1:1 ratio, a result of at most 100 by
     * 100 pixels, JPEG at quality 70 and a free-style crop frame. An empty path returns before any
     * state changes.
     */
    public void resizeImage(String path) {
        if (TextUtils.isEmpty(path)) return;
        imgPath = path;
        File f = new File(AppPath.CACHE_LOCAL_LITIMG_PATH);
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(f, System.currentTimeMillis() + ".jpg");
        tempPath = file.getAbsolutePath();
        Uri uri2 = Uri.fromFile(file);
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(path)), uri2);

        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1, 1); //设置宽高比例
        options.withMaxResultSize(100, 100);//设置图片最大值
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(70);//设置图片压缩质量 1-100
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);//设置裁剪界面支持的手势
        options.setToolbarColor(getResources().getColor(R.color.black));//标题栏颜色
        options.setStatusBarColor(getResources().getColor(R.color.black));//状态栏颜色
        options.setFreeStyleCropEnabled(true);//允许自由调整裁剪框

        uCrop.withOptions(options);
        uCrop.start(this);
    }


    /**
     * Reads the cropped Bitmap from the "data" extra of a RESIZE_REQUEST_CODE result and shows it
     * as the avatar.
     */
    private void showResizeImage(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            BitmapDrawable drawable = new BitmapDrawable(photo);
            myset_head.setImageDrawable(drawable);
        }
    }

    /**
     * Fills the form from the stored user. For the avatar, a locally cached file recorded under
     * the MD5 of the photo URL wins if it still exists. If the entry exists but the file is gone,
     * the URL is loaded and the stale entry is removed. With no entry the URL is loaded. A blank
     * URL or no user shows the default drawable.
     */
    private void setUI() {
        UserEntity userEntity = SQLite.queryUser();
        // The hint is the saved mobile number, or "游客" when none is saved.
        set_phone.setHint(persistent.getString(this, "mobile", "游客"));
        if (userEntity != null) {
            set_nickname.setText(userEntity.getNickName());
            String urlPhoto = userEntity.getUrlPhoto();
            if (!StringUtils.isBlank(urlPhoto)) {
                String tempImg = persistent.getString(this, MD5.md5(urlPhoto), "");
                if (!StringUtils.isBlank(tempImg)) {
                    if (new File(tempImg).exists()) {
                        Bitmap bm = BitmapFactory.decodeFile(tempImg);
                        myset_head.setImageBitmap(bm);
                    } else {
                        loader.displayImage(urlPhoto, myset_head, 2);
                        persistent.remore(this, MD5.md5(urlPhoto));
                    }
                } else {
                    loader.displayImage(urlPhoto, myset_head, 2);
                }
            } else {
                myset_head.setImageResource(R.drawable.store_default_img2);
            }
        } else {
            myset_head.setImageResource(R.drawable.store_default_img2);
        }
    }


    /**
     * Encodes the bitmap as PNG, where the quality argument of 100 has no effect, and returns
     * Base64.DEFAULT text, which includes line breaks.
     */
    public static String convertIconToString(Bitmap bitmap)// convert Bitmap to
    // Base64 string
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);// 将图片流以字符串形式存储下来
        return temp;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    public static final int REQUEST_PERMISSIONS = 4;

    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    public void openCamera() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (isSdcardExisting()) {// 判断是否装有sd卡
                Intent camera = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                mCameraFile = new File(AppPath.CACHE_LOCAL_LITIMG_PATH
                        + createImgName());

                if (mCameraFile.exists()) {
                    mCameraFile.delete();
                }
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(MySetActivity.this, "com.brilerio.fileProvider", mCameraFile);
                    camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(mCameraFile);
                }
                camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(camera,
                        CAMERA_REQUEST_CODE);
            } else {
                Toast.makeText(this, "请插入sd卡", Toast.LENGTH_LONG).show();
            }
        } else {
            EasyPermissions.requestPermissions(this, "必要权限", REQUEST_PERMISSIONS, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Returns a plain file path for header.jpg in the root of external storage.
     */
    private String getImageUri() {
        return new File(Environment.getExternalStorageDirectory(),
                IMAGE_FILE_NAME).getAbsolutePath();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.set_changepwd:
                Intent intent1 = new Intent(MySetActivity.this, ChangePwdActivity.class);
                startActivity(intent1);
                break;
            case R.id.myset_head:
            case R.id.set_changeicon:
                ShowDialogUtils.showChangeHeadImageDialog(this);
                break;
            case R.id.set_save:
                String nickName = set_nickname.getText().toString();
                if (!StringUtils.isBlank(nickName)) {
                    // CommonUtils.checkCharNum is given the limit 0x14, the 20 in the tip, and a
                    // true result stops the save; a blank nickname skips this check.
                    if (CommonUtils.checkCharNum(nickName, 0x14)) {
                        showTips("昵称不能超过20个字符");
                        return;
                    }
                }
                // 本地头像需先上传再提交用户信息
                if (!StringUtils.isBlank(fileUrl) && !fileUrl.startsWith("http")) {
                    Logger.e("TAG", fileUrl);
                    if (dialog != null)
                        dialog.show();
                    Upload upload = new Upload();
                    showTips("上传中，请耐心等候");
                    upload.executeOnExecutor(Executors.newCachedThreadPool());

                } else {
                    onHttpRequest(true, CALLBACK_TYPE_CHANGEUSERDATA);
                }
                break;

        }
    }

    /**
     * Posts the local file at fileUrl from a background thread, then handles the reply on the UI
     * thread. On "000000" it goes on to the icon request; on an empty reply or any other code it
     * closes the dialog and shows a tip.
     */
    class Upload extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return NetworkUtility.post("http://store.example/api/comm/uploadImg", fileUrl);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result == null || result.equals("")) {
                showTips("稍后重试");
                if (dialog != null)
                    dialog.dismiss();
            } else {
                Logger.i("TAG", result);
                String resultStatus = JsonAPI.getResultStatus(result);
                if (resultStatus.equals("000000")) {
                    // Keeps the local path before fileUrl is replaced, so the preference entry can
                    // map the MD5 of the new server URL to the local file for setUI.
                    String tempPath = fileUrl;
                    fileUrl = JsonAPI.getHeadUrl(result);
                    persistent.putString(MySetActivity.this, MD5.md5(fileUrl), tempPath);
                    Logger.e("TAG", fileUrl);
                    onHttpRequest(false, CALLBACK_TYPE_CHANGEUSERDATA_ICON);
                } else {
                    if (dialog != null)
                        dialog.dismiss();
                    showTips("上传失败");
                }

            }
        }
    }

    /**
     * Looks up the MediaStore DATA column for the URI and returns the value in its first row;
     * managedQuery ties the cursor's lifetime to this activity.
     */
    private String getUriPath(Uri uri) {
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(index);
    }
}
