/*
 * Runs an identity-verification screen for an ID card. The user photographs the back of the card
 * (the capture hint for camera id "1") and the front (id "0"). The front image is sent to a
 * validation endpoint that returns a name and ID number. After the user confirms these in a
 * dialog, both images and both values are posted together, and on success BangChuActivity opens.
 * On start, an earlier submission is fetched and, if it has a card image, both of its images are
 * downloaded, saved as local JPEGs and marked present. Camera results are downscaled and rewritten
 * on an RxJava io thread, then applied on the main thread to the shared fields that the next
 * button and getInfoImg read.
 */
package com.dorrobex.kahuahua.ui.kactivity;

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
import com.dorrobex.kahuahua.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kahuahua.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelIDCrad;
import com.dorrobex.kahuahua.mvp.model.ModelResults;
import com.dorrobex.kahuahua.mvp.model.ModelRzInfo;
import com.dorrobex.kahuahua.ui.activity.CameraActivity;
import com.dorrobex.kahuahua.ui.activity.CamerasActivity;
import com.dorrobex.kahuahua.ui.base.BaseActivitys;
import com.dorrobex.kahuahua.utils.BitmapCameraUtils;
import com.dorrobex.kahuahua.utils.CommonUtils;
import com.dorrobex.kahuahua.utils.FrescoUtils;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.L;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;
import com.dorrobex.kahuahua.view.AttestDialog;
import com.dorrobex.kahuahua.view.AttestPopupWindows;
import com.dorrobex.kahuahua.view.LogDialog;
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
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.iv_identity_t)
    SimpleDraweeView ivIdentityT;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_identity)
    RelativeLayout rlIdentity;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.activity_idcard)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.iv_user_photo)
    SimpleDraweeView ivUserPhoto;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    private AttestPopupWindows mAttestPopupWindows;
    private boolean mHasSelectedOnce;
    /**
     * Side reported by the capture screen under the "carameId" extra: "0" selects the card
     * pipeline and anything else the photo pipeline. It comes from the result intent, not from the
     * argument given to takephoto.
     */
    private String mCameraId;
    private SharedPreferences mSharedPreferences;
    /**
     * Read once in initPresenter from the "data" preferences, defaulting to an empty string; token
     * goes into each request URL as access-token and uid into each form.
     */
    private String token;
    private String uid;
    /**
     * Holder name and ID number, set from the stored record in getUserpic or from a code "0"
     * validation reply. They stay null until one of those succeeds and only prefill the confirm
     * dialog.
     */
    private String name;
    private String code;
    /**
     * Gates for the next button: isImg means a back-side image exists and isCard a front-side one.
     * isCard is set as soon as a processed capture is ready, before the validation reply arrives.
     */
    private boolean isImg = false;
    private boolean isCard = false;
    /**
     * Files uploaded by getInfoImg, filled either by the capture pipelines or by savePic after a
     * stored image downloads, whichever happens last for that side.
     */
    private File mIdentityImg;
    private File mPhotoImg;
    private AttestDialog mAttestDialog;
    private LogDialog mLogDialog;
    /**
     * Scratch file: first the path handed to the capture screen, then the path it returns, then
     * the processed file.
     */
    private File mFile;
    /**
     * Created while the activity is constructed on the main thread, so messages posted by
     * getImage's worker thread are handled where views may be touched. Only what 200 carries a
     * bitmap; 404 messages fall to default and are ignored, leaving the views as getUserpic set
     * them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // type is the tag given to getImage: "urlCard" routes to the front-side view
                    // and mIdentityImg, any other tag to the back-side view and mPhotoImg. Each
                    // bitmap is also written to a cache file so getInfoImg has a file to upload.
                    if (msg.getData().getString("type").equals("urlCard")) {
                        ivIdentityT.setImageBitmap((Bitmap) msg.getData().getParcelable("bitmap"));
                        mIdentityImg = savePic((Bitmap) msg.getData().getParcelable("bitmap"));
                    } else {
                        ivUserPhoto.setImageBitmap((Bitmap) msg.getData().getParcelable("bitmap"));
                        mPhotoImg = savePic((Bitmap) msg.getData().getParcelable("bitmap"));
                    }
                    Bitmap bitmap = (Bitmap) msg.obj;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initPresenter() {
        // Must run before getUserpic, whose request is built from token and uid.
        mSharedPreferences = this.getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        // 下拉刷新/上拉加载更多
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.setCanRefresh(true);
        // Refresh and load-more only close their indicators after 2000 ms; nothing is reloaded, so
        // a pull does not query the stored record again.
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshLayout.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
        // The identity on file, once when the screen opens (onResume would overwrite a new photo).
        getUserpic();
    }

    @OnClick({R.id.fl_back, R.id.btn_next, R.id.iv_photo, R.id.iv_user_photo, R.id.iv_identity, R.id.iv_identity_t})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_next:
                // isImg is checked first, so with both images missing only the back-side message
                // shows. name and code are passed as they stand and are null if neither getUserpic
                // nor a successful validation has set them.
                if (!isImg) {
                    T.showShort(this, "身份证反面照片有误！");
                } else if (!isCard) {
                    T.showShort(this, "身份证正面照片有误！");
                } else {
                    setAttestDialogMsg(name, code);
                }
                break;
            // Both back-side views open the capture with "1" and both front-side views with "0";
            // the id only picks the capture screen and its hint.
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

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for the CAMERA permission through TedPermission and, once granted, launches the capture
     * screen with request code 100. A denial does nothing here beyond the configured denied
     * message.
     */
    public void takephoto(String camreaId) {
        TedPermission.with(IdentityActivity.this).setRationaleMessage("我们需要使用您设备上的相机以完成拍照。当 Android 系统请求将相机权限授予 MyCamera 时，请选择『允许』。")
                .setDeniedMessage("如果您不授予相机权限，您将不能完成拍照。")
                .setRationaleConfirmText("确定") // 确认按钮
                .setDeniedCloseButtonText("关闭") // 取消按钮
                .setGotoSettingButtonText("设定").setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent;
                // Only the exact string "1" selects CamerasActivity with the back-side hint; any
                // other value opens CameraActivity with the front-side hint.
                if (camreaId.equals("1")) {
                    intent = new Intent(IdentityActivity.this, CamerasActivity.class);
                    intent.putExtra("hint", "请将身份证-反面-放入框内。将裁剪图片，只保留框内区域的图像");
                } else {
                    intent = new Intent(IdentityActivity.this, CameraActivity.class);
                    intent.putExtra("hint", "请将身份证-正面-放入框内。将裁剪图片，只保留框内区域的图像");
                }
                // A new target file is created for each launch and its path passed as a string;
                // the result intent returns a path under the same "file" key, which is read
                // instead.
                mFile = CommonUtils.createImageFile("mFile");
                intent.putExtra("file", mFile.toString());
                intent.putExtra("hideBounds", false);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> arrayList) {
            }
        }).setPermissions(Manifest.permission.CAMERA).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is accepted as a success code alongside RESULT_OK; other request codes fall through
        // the switch unhandled.
        if (resultCode == RESULT_OK || resultCode == 200) {
            switch (requestCode) {
                case 100:
                    // The branch follows the id the capture screen sends back, not which view was
                    // tapped.
                    mCameraId = data.getStringExtra("carameId");
                    if (mCameraId.equals("0")) {
                        mFile = new File(data.getStringExtra("file"));
                        // The placeholder is hidden and the image view shown before processing
                        // ends, so after a processing error the view stays visible with its
                        // earlier content and only a toast appears.
                        rlIdentity.setVisibility(View.GONE);
                        ivIdentityT.setVisibility(View.VISIBLE);
                        // Decoding, downscaling and writing run on an io thread, and the result is
                        // observed on the main thread because onCardImageReady touches views. An
                        // exception in either map step ends in the error toast and leaves isCard
                        // unchanged.
                        Flowable.just(mFile)
                                .map(file -> compressCardImage(file))
                                .map(bitmap -> saveCardImage(bitmap))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(file -> onCardImageReady(file), e -> T.showShort(this, "照片处理失败，请重新拍摄！"));
                    } else {
                        mFile = new File(data.getStringExtra("file"));
                        rlPhoto.setVisibility(View.GONE);
                        ivUserPhoto.setVisibility(View.VISIBLE);
                        // Same pipeline as the card branch, writing under "mFileImg" and ending in
                        // onPhotoImageReady, which does not contact the server.
                        Flowable.just(mFile)
                                .map(file -> compressPhotoImage(file))
                                .map(bitmap -> savePhotoImage(bitmap))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(file -> onPhotoImageReady(file), e -> T.showShort(this, "照片处理失败，请重新拍摄！"));
                    }
                    break;
            }
        }
    }

    private static Bitmap compressCardImage(File file) throws Exception {
        // 2073600 equals 1920 × 1080; the back-side pipeline passes the same value.
        return BitmapCameraUtils.compressToResolution(file, 2073600L);
    }

    private static File saveCardImage(Bitmap bitmap) throws Exception {
        // The two sides pass different names, "mFileCrad" here and "mFileImg" in savePhotoImage.
        return BitmapCameraUtils.writeBitmapToFile(bitmap, "mFileCrad");
    }

    /**
     * Records the file, marks the front side present, refreshes the preview and then uploads the
     * file for validation. isCard is therefore already true whatever the validation reply says.
     */
    private void onCardImageReady(File file) throws Exception {
        mFile = file;
        mIdentityImg = mFile;
        isCard = true;
        L.i("----mIdentityImg--" + mIdentityImg);
        Uri uri = Uri.parse("file://" + mFile.toString());
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // If an earlier capture produced the same path, Fresco could serve its cached image.
        // Evicting the URI from memory and disk forces the new file to be read.
        imagePipeline.evictFromMemoryCache(uri);
        imagePipeline.evictFromDiskCache(uri);
        FrescoUtils.load("file://" + mFile.toString())
                .resize(320, 180)
                .into(ivIdentityT);
        mHasSelectedOnce = true;
        // Validation is started only for the front side; the back side is sent only with the final
        // submission.
        getIdentivityCard(mFile);
    }

    private static Bitmap compressPhotoImage(File file) throws Exception {
        return BitmapCameraUtils.compressToResolution(file, 2073600L);
    }

    private static File savePhotoImage(Bitmap bitmap) throws Exception {
        return BitmapCameraUtils.writeBitmapToFile(bitmap, "mFileImg");
    }

    /**
     * Same steps as onCardImageReady for the back side, without the validation upload; isImg
     * becomes true once the file is ready.
     */
    private void onPhotoImageReady(File file) throws Exception {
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
    }


    /**
     * Uploads one card image as multipart form data with the token in the query string. A reply
     * with success "true" and data code "0" stores the returned name and number; any other data
     * code shows the server message in a LogDialog. A parse failure leaves modelResults null, and
     * that reply, like a success other than "true", is dropped without feedback.
     */
    public void getIdentivityCard(File mFiles) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("UploadForm[imageFiles][1]", mFiles);
        httpParams.put("uid", uid);
        OkGo.post(HttpUrl.KURL_IDCARDVALIDATE + "?access-token=" + token).tag(this)//
                .params(httpParams)//
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        LoadManager.showLoad(IdentityActivity.this, "信息提交中...");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ModelResults modelResults = null;
                        try {
                            modelResults = JSON.parseObject(s, ModelResults.class);
                        } catch (Exception e) {
                        }
                        if (modelResults != null) {
                            if (modelResults.getSuccess().equals("true")) {
                                if (modelResults.getData().getCode().equals("0")) {
                                    // These only prefill the confirm dialog; getInfoImg sends the
                                    // dialog's values at confirm time, not these fields.
                                    name = modelResults.getData().getRes().getName();
                                    code = modelResults.getData().getRes().getId_card_number();
                                } else {
                                    setLogMsgDialog(modelResults.getData().getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        LoadManager.dismissLoad();

                    }
                });
    }

    /**
     * Final submission: back-side file under index 1, front-side file under index 2, plus uid and
     * the confirmed name and number. Success "true" with data code "0" opens the next screen;
     * another data code shows the server message as a toast. Other replies end with only the
     * loader dismissed.
     */
    public void getInfoImg(String realName, String idCard) {
        HttpParams httpParams = new HttpParams();
        // Either file is null if that side has neither been captured nor finished downloading.
        httpParams.put("UploadForm[imageFiles][1]", mPhotoImg);
        httpParams.put("UploadForm[imageFiles][2]", mIdentityImg);
        httpParams.put("uid", uid);
        httpParams.put("name", realName);
        httpParams.put("idcard", idCard);
        OkGo.post(HttpUrl.KURL_INFOIMG + "?access-token=" + token).tag(this)//
                .params(httpParams)//
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        LoadManager.showLoad(IdentityActivity.this, "加载中...");
                    }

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
                                    // Finishing removes this screen, so going back from
                                    // BangChuActivity does not return here.
                                    finish();
                                } else {
                                    T.showShort(IdentityActivity.this, modelIDCrad.getData().getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        LoadManager.dismissLoad();

                    }
                });
    }

    // 根据UID获取已提交的身份证信息
    public void getUserpic() {
        // Looks up an earlier submission for uid. Only when the record has a card image URL does
        // the screen switch to its filled state: both views are shown, both URLs downloaded, and
        // name and code taken from the record.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_GETUSERPIC + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                ModelRzInfo modelRzInfo = JSON.parseObject(json, ModelRzInfo.class);
                String idCard = modelRzInfo.getRes().getIdcard();
                String realName = modelRzInfo.getRes().getReal_name();
                String urlCard = modelRzInfo.getRes().getCard_img();
                String urlImg = modelRzInfo.getRes().getGeren_img();
                // With an empty card URL nothing changes, even if a personal image URL exists.
                if (!TextUtils.isEmpty(urlCard)) {
                    rlPhoto.setVisibility(View.GONE);
                    ivUserPhoto.setVisibility(View.VISIBLE);
                    rlIdentity.setVisibility(View.GONE);
                    ivIdentityT.setVisibility(View.VISIBLE);
                    getImage(urlCard, "urlCard");
                    // urlImg is downloaded even when empty or null: new URL then throws, getImage
                    // posts 404 and the handler ignores it.
                    getImage(urlImg, "urlImg");
                    // isImg follows whether a back-side URL exists, not whether its download
                    // succeeds. isCard is always true here because the outer check already
                    // requires urlCard.
                    if (!TextUtils.isEmpty(urlImg)) {
                        isImg = true;
                    }
                    if (!TextUtils.isEmpty(urlCard)) {
                        isCard = true;
                    }
                    name = realName;
                    code = idCard;
                }

            }

            // Errors are dropped and the screen stays in its empty state.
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
     * Each call starts its own thread, so the card and the photo may reach mHandler in either
     * order. Only the connect timeout is set, at 5 × 1000 = 5000 ms.
     */
    private void getImage(final String imageUrl, final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection(); //获得连接
                    conn.setRequestMethod("GET");//设置请求方式为“GET”
                    conn.setConnectTimeout(5 * 1000); //超时响应时间为5秒
                    // Only HTTP 200 is decoded. A body that is no image is posted as 404, like a
                    // failed fetch.
                    if (conn.getResponseCode() == 200) { //通过响应码判断是否连接成功
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);  //创建位图
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bitmap", bitmap);
                        bundle.putString("type", type);
                        message.setData(bundle);
                        message.what = bitmap != null ? 200 : 404;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(404);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(404);
                }
            }
        }).start();
    }


    /*** 保存图片**/
    private File savePic(Bitmap b) {
        // The card and the photo are often fetched in the same second, so the nano time follows the
        // date in the file name and each save gets its own path in the cache dir.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = sDateFormat.format(date) + "_" + System.nanoTime();
        File file = new File(getCacheDir(), filename + ".jpg");
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // Quality 100 keeps the JPEG as close to the decoded bitmap as the format allows;
            // closing bos also closes fos.
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned whether or not the write succeeded.
        return file;
    }

    /**
     * Each call builds a new dialog and keeps it in mLogDialog so the yes listener can dismiss
     * that instance.
     */
    public void setLogMsgDialog(String msg) {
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
        // Hides any loading indicator when the screen stops, since a request may still be pending
        // and its onAfter not yet run.
        LoadManager.dismissLoad();
    }

    /**
     * The parameters shadow the fields of the same names and may be null. Confirm requires both
     * dialog values to be non-empty after trimming, then sends the untrimmed text to getInfoImg
     * and closes the dialog. Otherwise a toast shows and the dialog stays open, and cancel only
     * closes it.
     */
    public void setAttestDialogMsg(String name, String code) {
        mAttestDialog = new AttestDialog(this);
        mAttestDialog.setCode(code);
        mAttestDialog.setName(name);
        mAttestDialog.setYesOnclickListener(new AttestDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (!TextUtils.isEmpty(mAttestDialog.getName().toString().trim())
                        && !TextUtils.isEmpty(mAttestDialog.getCode().toString().trim())) {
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
                mAttestDialog.dismiss();
            }
        });
        mAttestDialog.show();
    }

}
