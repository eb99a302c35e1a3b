/*
 * Collects up to six images for a report. Tapping the add cell requests storage permission and
 * opens the PictureSelector gallery, and its result both fills GridImageAdapter and is uploaded at
 * once as one multipart request. A successful upload rebuilds selectPicture and deletePicture from
 * the returned URLs and stores them comma-joined in imageUrl. Tapping a grid cell previews the
 * item according to its MIME type. Deleting a cell removes the entry at the same position from
 * deletePicture and rebuilds imageUrl, so positions in the grid and in deletePicture are expected
 * to line up.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import com.raldenex.net.api.UploadFileBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.GlideEngine;
import io.nurse.account.xapp.pic.GridImageAdapter;
import io.nurse.account.xapp.util.FullyGridLayoutManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportComplaintsActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    private RecyclerView rvPicture;
    private GridImageAdapter adapter;
    private List<LocalMedia> selectPicture;
    /**
     * Holds media built from the last successful upload's URLs, in grid order; onItemDelClick
     * removes from it by grid position to rebuild imageUrl.
     */
    private List<LocalMedia> deletePicture;
    private List<String> mPicList;
    private String imageUrl;//存储图片地址，逗号分隔

    /**
     * Used both as the grid's limit and as the gallery's maximum, so the two stay equal.
     */
    private int maxSelectNum = 6;
    @Override
    public Object getContentView() {
        return R.layout.activity_report_complaints;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);

        mLayoutTitle.setCenter_txt("举报投诉");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLayoutTitle.setRight_txt("提交").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));

        rvPicture = (RecyclerView)findViewById(R.id.rv_picture);
        selectPicture = new ArrayList<>();
        deletePicture = new ArrayList<>();
        mPicList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvPicture.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        rvPicture.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // selectPicture is re-pointed at the adapter's own list so the tapped position
                // indexes the same item the grid shows.
                selectPicture = adapter.getData();
                if (selectPicture.size() > 0) {
                    LocalMedia media = selectPicture.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReportComplaintsActivity.this).externalPicturePreview(position, selectPicture,0);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReportComplaintsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReportComplaintsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }else {
                    ToastUtils.show("没有图片");
                }
            }

            @Override
            public void onItemDelClick(int position, View view) {
                // The guard skips removal when the position is past the last upload's results, for
                // example before any upload has succeeded. Example: URLs a, b, c with position 1
                // removed give imageUrl "a,c".
                if (deletePicture != null && position < deletePicture.size()) {
                    deletePicture.remove(position);
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < deletePicture.size(); i++) {
                        buffer.append(deletePicture.get(i).getPath() + ",");
                    }
                    String s = buffer.toString();
                    // An empty buffer means the last picture was removed, so imageUrl becomes
                    // empty instead of being trimmed.
                    if (s != null && s.length() > 0) {
                        imageUrl = s.substring(0, s.length() - 1);
                    } else {
                        imageUrl = "";
                    }
                }
            }
        });
    }

    /**
     * 添加图片监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Below API 23 no permission is requested. The permission request is asynchronous, so
            // the gallery opens at once whatever the user answers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(ReportComplaintsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ReportComplaintsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
                // selectionData passes the grid's current items so they appear preselected in the
                // gallery; compress(true) produces the compressed paths that getImagePic uploads.
                PictureSelector.create(ReportComplaintsActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .compress(true)// 是否压缩
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 视频分辨率比例
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .selectionData(adapter.getData())// 传入已选图片
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * 图片、视频、音频选择结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is handled; a cancelled pick leaves the grid and
        // imageUrl as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    // The upload starts before the grid is refreshed, so the grid shows the local
                    // picks while the request runs.
                    getImagePic(select);
                    adapter.setList(select);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * 图片上传
     */
    private void getImagePic(List<LocalMedia> list) {
        //把之前的图片路径集合清除
        mPicList.clear();

        //取出所有压缩后的图片路径
        for (int i = 0; i < list.size(); i++) {
            // Takes each pick's compressed path, which depends on compress(true) in the gallery
            // request.
            mPicList.add(list.get(i).getCompressPath());
        }
        //转换成MultipartBody
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mPicList.size(); i++) {

            File file = new File(mPicList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = null;

            try {
                // Every part uses the form field name "file", with the file name URL-encoded as
                // UTF-8 so that non-ASCII names can go in the part header.
                part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parts.add(part);
        }
        ProgressDialogUtils.showHUD(this, "图片上传中....");
        // All parts go in one request, and each callback closes the HUD shown just above.
        XHttp.postNormal(ServiceAPI.class).getMultiplePic(parts).enqueue(new XCallback<List<UploadFileBean>>() {

            @Override
            public void onSuccess(List<UploadFileBean> data) {
                ProgressDialogUtils.closeHUD();
                // Success replaces both lists rather than appending, so they and imageUrl reflect
                // only this response. Each returned URL becomes a LocalMedia whose path and
                // compressed path are both that URL.
                selectPicture.clear();
                deletePicture.clear();
                StringBuffer buffer = new StringBuffer();
                // If data is null, both lists end up empty and imageUrl keeps its previous value.
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        String mUrl = data.get(i).getUrl();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(mUrl);
                        localMedia.setCompressPath(mUrl);
                        selectPicture.add(localMedia);
                        deletePicture.add(localMedia);
                        buffer.append(data.get(i).getUrl() + ",");
                    }
                    String imageUrlAll = buffer.toString();
                    // Example: URLs u1 and u2 build "u1,u2," and the trim gives "u1,u2".
                    if (imageUrlAll.length() > 0) {
                        imageUrl = imageUrlAll.substring(0,imageUrlAll.length()-1);
                    } else {
                        imageUrl = "";
                    }
                }
                ToastUtils.show("上传图片成功");
            }

            @Override
            public void onErrCode(String code, String msg, List<UploadFileBean> data) {
                // On a server error code or a transport failure the lists and imageUrl keep their
                // previous values, while the grid already shows the new picks.
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }
}
