/*
 * Collects two camera shots for real-name verification, one for the ID card slot and one for the
 * photo slot, then uploads them with a name and ID number the user confirms in a dialog. A tap on
 * either slot asks for camera permission, opens a camera screen with request code 100, and
 * onActivityResult compresses, crops and rewrites the returned file on an IO thread before storing
 * it in mPhotoImg or mIdentityImg, setting isImg or isCard and showing a Fresco preview. The next
 * button opens the confirm dialog only once both flags are set, and its confirm button sends both
 * files through getInfoImg. Prefill values for the dialog come from getIdentivityCard's
 * recognition result or from getUserpic, which downloads saved images on a worker thread and hands
 * them to mHandler.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kaguanjia.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelIDCrad;
import com.dorrobex.kaguanjia.mvp.model.ModelResults;
import com.dorrobex.kaguanjia.mvp.model.ModelRzInfo;
import com.dorrobex.kaguanjia.ui.activity.CameraActivity;
import com.dorrobex.kaguanjia.ui.activity.CamerasActivity;
import com.dorrobex.kaguanjia.ui.base.BaseActivitys;
import com.dorrobex.kaguanjia.utils.BitmapCameraUtils;
import com.dorrobex.kaguanjia.utils.CommonUtils;
import com.dorrobex.kaguanjia.utils.FrescoUtils;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.L;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;
import com.dorrobex.kaguanjia.view.AttestDialog;
import com.dorrobex.kaguanjia.view.AttestPopupWindows;
import com.dorrobex.kaguanjia.view.LogDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class IdentityActivity extends BaseActivitys implements View.OnClickListener {

    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.iv_identity_t)
    SimpleDraweeView ivIdentityT;
    @BindView(R.id.rl_identity)
    RelativeLayout rlIdentity;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_user_photo)
    SimpleDraweeView ivUserPhoto;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    private AttestPopupWindows mAttestPopupWindows;
    /**
     * Slot tag read back from the camera result: "0" routes the image to the ID card slot, any
     * other value to the photo slot.
     */
    private String mCameraId;
    /**
     * Both token and uid are read from the "data" preferences in initPresenter, defaulting to an
     * empty string; token is appended as the access-token query parameter and uid is sent as a
     * form field on every request here.
     */
    private String token;
    private SharedPreferences mSharedPreferences;
    private String uid;
    private LogDialog mLogDialog;
    private AttestDialog mAttestDialog;
    /**
     * name and code prefill the confirm dialog; they stay null until getIdentivityCard gets result
     * code "0" or getUserpic finds a stored card image.
     */
    private String name;
    private String code;
    @BindView(R.id.activity_idcard)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    /**
     * mPhotoImg is uploaded as imageFiles[1] and mIdentityImg as imageFiles[2] by getInfoImg; each
     * is set either by camera processing or by savePic after a download.
     */
    private File mPhotoImg;
    private File mIdentityImg;
    /**
     * Scratch reference: first the empty target file handed to the camera, then the processed
     * output file.
     */
    private File mFile;
    /**
     * Set to true after either slot's photo is processed successfully.
     */
    private boolean mHasSelectedOnce;
    /**
     * 验证 头像是否传递
     */
    private boolean isImg = false;
    /**
     * 验证 身份证是否传递
     */
    private boolean isCard = false;
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views. Only what 200 is acted on; the bundle's "type" picks the slot, "urlCard" going to the
     * ID card view and anything else to the photo view, and the bitmap is also saved to a file so
     * it can be uploaded later.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    if (msg.getData().getString("type").equals("urlCard")) {
                        ivIdentityT.setImageBitmap((Bitmap) msg.getData().getParcelable("bitmap"));
                        mIdentityImg = savePic((Bitmap) msg.getData().getParcelable("bitmap"));
                    } else {
                        ivUserPhoto.setImageBitmap((Bitmap) msg.getData().getParcelable("bitmap"));
                        mPhotoImg = savePic((Bitmap) msg.getData().getParcelable("bitmap"));
                    }
                    Bitmap bitmap = (Bitmap) msg.obj;

                    break;
            }


        }
    };

    @Override
    public void initPresenter() {
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // Missing keys yield empty strings, which are then sent as they are.
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        // Only pull-to-refresh is enabled, and it loads nothing: the indicator simply closes after
        // 2000 ms.
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.setCanRefresh(true);
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mPullToRefreshLayout.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mPullToRefreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * The placeholder and the preview of a slot launch the same camera, so tapping a filled
     * preview retakes that photo: "1" for the photo views, "0" for the ID card views.
     */
    @OnClick({R.id.fl_back, R.id.btn_next, R.id.iv_photo, R.id.iv_user_photo,
            R.id.iv_identity, R.id.iv_identity_t})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_next:
                // isImg is checked first, so when both photos are missing the shown message names
                // the card's back side; the dialog opens only when both flags are true, and name
                // or code may still be null there.
                if (!isImg) {
                    T.showShort(this, "身份证反面照片有误！");
                } else {
                    if (!isCard) {
                        T.showShort(this, "身份证正面照片有误！");
                    } else {
                        setAttestDialogMsg(name, code);
                    }
                }
                break;
            case R.id.iv_photo:
                takephoto("1");
                break;
            case R.id.iv_user_photo:
                takephoto("1");
                break;
            case R.id.iv_identity:
                takephoto("0");
                break;
            case R.id.iv_identity_t:
                takephoto("0");
                break;
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_identitys;
    }

    @Override
    protected void preInitData() {

    }

    /**
     * Clicks arrive through the Butter Knife binding above instead, so this listener method does
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 相机 点击事件
     */
    public void takephoto(final String camreaId) {
        // Starts the camera only after TedPermission grants CAMERA; a denial only shows the
        // library's denied message. For "1" CamerasActivity opens with the back-side hint,
        // otherwise CameraActivity with the front-side hint, and either way a fresh file from
        // CommonUtils.createImageFile is passed as the "file" path for the capture; request code
        // 100 matches the case handled in onActivityResult.
        TedPermission.with(this)
                .setPermissionListener(new PermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        Intent intent;
                        if (camreaId.equals("1")) {
                            intent = new Intent(IdentityActivity.this, CamerasActivity.class);
                            intent.putExtra("hint", "请将身份证-反面-放入框内。将裁剪图片，只保留框内区域的图像");
                        } else {
                            intent = new Intent(IdentityActivity.this, CameraActivity.class);
                            intent.putExtra("hint", "请将身份证-正面-放入框内。将裁剪图片，只保留框内区域的图像");
                        }
                        mFile = CommonUtils.createImageFile("mFile");
                        intent.putExtra("file", mFile.toString());
                        intent.putExtra("hideBounds", false);
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                    }
                })
                .setRationaleMessage("我们需要使用您设备上的相机以完成拍照。当 Android 系统请求将相机权限授予 MyCamera 时，请选择『允许』。")
                .setDeniedMessage("如果您不授予相机权限，您将不能完成拍照。")
                .setRationaleConfirmText("确定")
                .setDeniedCloseButtonText("关闭")
                .setGotoSettingButtonText("设定")
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    /**
     * 获取 拍照之后的 id 存入 file 路径，压缩裁剪后显示
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts the platform RESULT_OK or a custom code 200, since either value is treated as a
        // finished capture.
        if (resultCode == RESULT_OK || resultCode == 200) {
            switch (requestCode) {
                case 100:
                    // The camera screen reports which slot it served under the "carameId" extra;
                    // this value, not the view that was tapped, decides where the image goes.
                    mCameraId = data.getStringExtra("carameId");
                    if (mCameraId.equals("0")) {
                        mFile = new File(data.getStringExtra("file"));
                        // The placeholder is swapped for the preview at once, before processing
                        // completes.
                        rlIdentity.setVisibility(View.GONE);
                        ivIdentityT.setVisibility(View.VISIBLE);
                        // Decode with compressToResolution and limit 2073600, crop, and write to a
                        // file named from "mFileCrad" all run on Schedulers.io(); the subscriber
                        // runs on the main thread so it can update views. Any failure shows a
                        // retake toast and leaves isCard and mIdentityImg as they were.
                        Flowable.just(mFile)
                                .map(file -> BitmapCameraUtils.compressToResolution(file, 2073600L))
                                .map(bitmap -> BitmapCameraUtils.crop(bitmap))
                                .map(bitmap -> BitmapCameraUtils.writeBitmapToFile(bitmap, "mFileCrad"))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(file -> {
                                    mFile = file;
                                    mIdentityImg = mFile;
                                    isCard = true;
                                    L.i("----mIdentityImg--" + mIdentityImg);
                                    Uri uri = Uri.parse("file://" + mFile.toString());
                                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                                    // Both caches are cleared for this URI first; if the output
                                    // path is reused across shots, Fresco would otherwise show the
                                    // previously cached image for the same URI.
                                    imagePipeline.evictFromMemoryCache(uri);
                                    imagePipeline.evictFromDiskCache(uri);
                                    // Decoded at 320 by 180 for the preview only; the full
                                    // processed file is what gets uploaded.
                                    FrescoUtils.load("file://" + mFile.toString())
                                            .resize(320, 180)
                                            .into(ivIdentityT);
                                    mHasSelectedOnce = true;
                                }, throwable -> T.showShort(IdentityActivity.this, "照片处理失败，请重新拍摄！"));
                    } else {
                        // Same pipeline for the photo slot, writing via "mFileImg" and setting
                        // mPhotoImg and isImg instead.
                        mFile = new File(data.getStringExtra("file"));
                        rlPhoto.setVisibility(View.GONE);
                        ivUserPhoto.setVisibility(View.VISIBLE);
                        Flowable.just(mFile)
                                .map(file -> BitmapCameraUtils.compressToResolution(file, 2073600L))
                                .map(bitmap -> BitmapCameraUtils.crop(bitmap))
                                .map(bitmap -> BitmapCameraUtils.writeBitmapToFile(bitmap, "mFileImg"))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(file -> {
                                    mFile = file;
                                    mPhotoImg = mFile;
                                    isImg = true;
                                    L.i("----mPhotoImg--" + mPhotoImg);
                                    Uri uri = Uri.parse("file://" + mFile.toString());
                                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                                    imagePipeline.evictFromMemoryCache(uri);
                                    imagePipeline.evictFromDiskCache(uri);
                                    FrescoUtils.load("file://" + mFile.toString())
                                            .resize(320, 180)
                                            .into(ivUserPhoto);
                                    mHasSelectedOnce = true;
                                }, throwable -> T.showShort(IdentityActivity.this, "照片处理失败，请重新拍摄！"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 身份证 照片识别
     */
    public void getIdentivityCard(File mFiles) {

        // Sends one image as imageFiles[1] with uid for recognition. When success is "true" and
        // data code is "0", the returned name and ID number are stored for the confirm dialog;
        // other codes show the server message in a LogDialog. A parse failure, or a success value
        // other than "true", shows nothing.
        HttpParams httpParams = new HttpParams();
        httpParams.put("UploadForm[imageFiles][1]", mFiles);
        httpParams.put("uid", uid);
        OkGo.post(HttpUrl.KURL_IDCARDVALIDATE + "?access-token=" + token).tag(this)
                .params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ModelResults results = null;
                try {
                    results = JSON.parseObject(s, ModelResults.class);
                } catch (Exception e) {
                }
                if (results != null) {
                    if (results.getSuccess().equals("true")) {
                        if (results.getData().getCode().equals("0")) {
                            name = results.getData().getRes().getName();
                            code = results.getData().getRes().getId_card_number();
                        } else {
                            setLogMsgDialog(results.getData().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // The loading indicator opens in onBefore and is closed in onAfter.
                LoadManager.showLoad(IdentityActivity.this, "信息提交中...");
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                LoadManager.dismissLoad();
            }
        });
    }

    /**
     * 提交 认证信息
     */
    public void getInfoImg(String realName, String idCard) {

        // Both files are posted together with the confirmed name and ID number. It is reached only
        // from the dialog, which opens after both flags are true. With code "0" the next screen is
        // started and this one finished, so Back does not return here; other codes toast the
        // server message.
        HttpParams httpParams = new HttpParams();
        httpParams.put("UploadForm[imageFiles][1]", mPhotoImg);
        httpParams.put("UploadForm[imageFiles][2]", mIdentityImg);
        httpParams.put("uid", uid);
        httpParams.put("name", realName);
        httpParams.put("idcard", idCard);
        OkGo.post(HttpUrl.KURL_INFOIMG + "?access-token=" + token).tag(this)
                .params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ModelIDCrad modelIDCrad = null;
                try {
                    modelIDCrad = JSON.parseObject(s, ModelIDCrad.class);
                } catch (Exception e) {
                }
                if (modelIDCrad != null) {
                    if (modelIDCrad.getSuccess().equals("true")) {
                        if (modelIDCrad.getData().getCode().equals("0")) {
                            startActivity(new Intent(IdentityActivity.this, BangChuActivity.class));
                            finish();
                        } else {
                            T.showShort(IdentityActivity.this, modelIDCrad.getData().getMsg());
                        }
                    }
                }

            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                LoadManager.showLoad(IdentityActivity.this, "加载中...");
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                LoadManager.dismissLoad();
            }
        });
    }


    public void getUserpic() {
        // Loads previously stored verification data for uid. Previews switch on and downloads
        // start only when the card image URL is non-empty; the photo URL is fetched in that case
        // even if it is empty, and an empty URL makes the worker send what 404, a value the
        // handler has no case for.
        Map<String, String> parmams = new HashMap<>();
        parmams.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_GETUSERPIC + "?access-token=" + token, parmams, new OnHttpCallBack() {

            @Override
            public void onSuccess(String s) {
                ModelRzInfo modelRzInfo = JSON.parseObject(s,ModelRzInfo.class);
                String idCard = modelRzInfo.getRes().getIdcard();
                String realName = modelRzInfo.getRes().getReal_name() ;
                String urlCard = modelRzInfo.getRes().getCard_img();
                String urlImg = modelRzInfo.getRes().getGeren_img();
                if (!TextUtils.isEmpty(urlCard)) {
                    rlPhoto.setVisibility(View.GONE);
                    ivUserPhoto.setVisibility(View.VISIBLE);
                    rlIdentity.setVisibility(View.GONE);
                    ivIdentityT.setVisibility(View.VISIBLE);
                    getImage(urlCard,"urlCard");
                    getImage(urlImg,"urlImg");
                    if (!TextUtils.isEmpty(urlImg)) {
                        // The flags are set before the downloads finish, while mPhotoImg and
                        // mIdentityImg are assigned only when mHandler receives each bitmap.
                        isImg = true;
                    }
                    if (!TextUtils.isEmpty(urlCard)) {
                        isCard = true;
                    }
                    // Stored name and ID number become the dialog's prefill, replacing any
                    // recognition result.
                    name = realName;
                    code = idCard;
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(IdentityActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }
    /**
     * 【params】 String imageUrl图片地址, String type 图片类型
     */
    private void getImage(final String imageUrl, final String type) {
        // 加载图片的操作要在线程中完成，因为向服务器请求数据属于耗时操作
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取网络图片
                try {
                    // Plain GET with a 5000 ms connect timeout; only status 200 decodes the body
                    // into a Bitmap. That bitmap is sent inside a Bundle with the slot type under
                    // what 200, while other statuses and any exception send an empty what 404.
                    URL url = new URL(imageUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bitmap", bitmap);
                        bundle.putString("type", type);
                        message.setData(bundle);
                        message.what = 200;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(404);// 表示加载失败的意思
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //向主线程中发送一条信息，表示获取服务器图片失败的状态
                    mHandler.sendEmptyMessage(404);
                }
            }
        }).start();
    }


    /**
     * 存储图片
     */
    private File savePic(Bitmap bitmap) {
        File file = null;
        // The name is the current time to the second, e.g. 20240101093015.jpg, stored in the app's
        // private files directory.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = sDateFormat.format(date);
        file = new File(getFilesDir(), filename + ".jpg");
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // JPEG at quality 100; an IOException is only printed and the File is still returned,
            // so the file on disk may be empty or partial.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 提示 框弹出
     */
    public void setLogMsgDialog(String msg) {
        // A new dialog is built on every call; its yes button only dismisses it.
        mLogDialog = new LogDialog(this);
        mLogDialog.setMsg(msg);
        mLogDialog.setYesOnclickListener(new LogDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mLogDialog.dismiss();
            }
        });
        mLogDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any loading indicator still open from a request in flight when the screen stops,
        // so it does not stay on screen after leaving.
        LoadManager.dismissLoad();
    }

    /**
     * 实名信息弹出
     */
    public void setAttestDialogMsg(String name, String code) {
        // Prefills the dialog with name and code, which the user may edit before confirming.
        mAttestDialog = new AttestDialog(this);
        mAttestDialog.setCode(code);
        mAttestDialog.setName(name);
        mAttestDialog.setYesOnclickListener(new AttestDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                String tName = mAttestDialog.getName().toString().trim();
                String tCode = mAttestDialog.getCode().toString().trim();
                // Both fields must be non-empty after trimming or a toast appears and the dialog
                // stays open.
                if (!TextUtils.isEmpty(tName) && !TextUtils.isEmpty(tCode)) {
                    // Emptiness is checked on trimmed text, but the untrimmed text is what gets
                    // submitted.
                    getInfoImg(mAttestDialog.getName().toString(), mAttestDialog.getCode().toString());
                    mAttestDialog.dismiss();
                } else {
                    T.showShort(IdentityActivity.this, "信息不能为空！");
                }
            }
        });
        mAttestDialog.setNoOnclickListener(new AttestDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Cancel only closes the dialog; nothing is uploaded.
                mAttestDialog.dismiss();
            }
        });
        mAttestDialog.show();
    }

}
