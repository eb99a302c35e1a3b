/*
 * Collects a visit record through a form and posts it to the server as JSON. The visitor, phone,
 * result and other-matters fields are typed in, while the organization, department, location and
 * report target are filled from screens opened for a result and handled in onActivityResult.
 * Photos taken with the camera upload as soon as the picker returns, and the server URLs are kept
 * as the comma-joined imageUrl. On load, handleData fetches a default report target into toUser.
 * The submit button checks the required fields, including imageUrl and toUser, and only then calls
 * getSubmit.
 */
package io.nurse.account.xapp.activity.visit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.ReporterTeamBean;
import io.nurse.account.xapp.bean.visit.SaveBean;
import com.raldenex.net.api.UploadFileBean;
import io.nurse.account.xapp.location.LocationActivity;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.GlideEngine;
import io.nurse.account.xapp.pic.GridImageAdapter;
import io.nurse.account.xapp.util.FullyGridLayoutManager;
import io.nurse.account.xapp.util.TimePickerDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VisitRecordActivity extends XCompatActivity {
   private LayoutTitle mLayoutTitle;
   private EditText visitor;//拜访人
   private EditText et_visitor_phone;//拜访人电话
   private EditText mechanism;//机构
   private LinearLayout llMechanism;
   private EditText department;//科室
   private LinearLayout llDepartment;
   private LinearLayout llDate;//日期
   private TextView visitDate;//日期
   /**
    * Comma-separated user ids of the report targets, sent as "toUser". It is filled with the first
    * reporter's id on load and replaced when the picker for request 200 returns names. Submit is
    * refused while it is empty.
    */
   private String toUser;
   private EditText etVisitLocation;//拜访地点
   private ImageView ivVisitLocation;//拜访地点
   private EditText etVisitContent;//拜访内容
   private EditText etVisitResult;//拜访结果
   private EditText etOtherMatters;//其他事项
   private RecyclerView rvUploadPic;//图片
   private RelativeLayout rlBottom;//底部
   private LinearLayout reportObject;//报告对象
   private LinearLayout select_ks;
   private LinearLayout select_jg;
   private TextView tvReportObject;
   /**
    * The uploaded pictures as LocalMedia entries holding server URLs, rebuilt on every successful
    * upload. A delete click removes from it by grid position and rebuilds imageUrl from what is
    * left.
    */
   private List<LocalMedia> deletePicture;
   /**
    * Comma-joined server URLs of the uploaded pictures, sent as "img". An empty value makes the
    * submit button show "请添加照片" and stop.
    */
   private String imageUrl;
   private List<LocalMedia>selectPicture;
   private GridImageAdapter adapter;
   /**
    * Compressed local file paths of the latest selection. It is cleared and refilled before each
    * upload.
    */
   private List<String> mPicList;
   private int maxSelectNum=9;
   /**
    * -1 means no organization has been chosen yet, and the department picker stays closed until it
    * changes.
    */
   private long organizationId=-1;

   @Override
   public Object getContentView() {
      return R.layout.activity_visit_record;
   }

   @Override
   public void bindViews() {
      mLayoutTitle = new LayoutTitle(this);
      mLayoutTitle.setCenter_txt(getResources().getString(R.string.visit_record));
      mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
      visitor=findViewById(R.id.et_visitor);
      et_visitor_phone=findViewById(R.id.et_visitor_phone);
      mechanism=findViewById(R.id.tv_mechanism);
      llMechanism=findViewById(R.id.ll_mechanism);
      department=findViewById(R.id.tv_department);
      llDepartment=findViewById(R.id.ll_department);
      llDate=findViewById(R.id.ll_date);
      visitDate=findViewById(R.id.tv_visit_date);
      etVisitLocation=findViewById(R.id.et_visit_location);
      etVisitContent=findViewById(R.id.et_visit_content);
      etVisitResult=findViewById(R.id.et_visit_result);
      etOtherMatters=findViewById(R.id.et_other_matters);
      rvUploadPic=findViewById(R.id.rv_upload_pic);
      reportObject=findViewById(R.id.ll_report_object);
      // Request code 200 returns the chosen report targets' names and ids, which become the label
      // and toUser.
      reportObject.setOnClickListener(v -> startActivityForResult(new Intent(this, ReportObjectActivity.class), 200));
      select_ks=findViewById(R.id.select_ks);
      select_jg=findViewById(R.id.select_jg);
      tvReportObject=findViewById(R.id.tv_report_object);
      ivVisitLocation=findViewById(R.id.iv_visit_location);
      rlBottom=findViewById(R.id.rl_bottom);
      deletePicture=new ArrayList<>();
      selectPicture=new ArrayList<>();
      mPicList=new ArrayList<>();
      // Three-column vertical grid for the picture thumbnails.
      FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
      rvUploadPic.setLayoutManager(manager);
      // The adapter calls onAddPicClickListener when its add cell is tapped. setSelectMax caps the
      // grid at maxSelectNum, which is 9.
      adapter = new GridImageAdapter(this, onAddPicClickListener);
      adapter.setSelectMax(maxSelectNum);
      rvUploadPic.setAdapter(adapter);
      adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(int position, View v) {
            // Reads the adapter's current list. Images, videos and audio each open their own
            // preview, and any other mime type does nothing.
            selectPicture = adapter.getData();
            if (selectPicture.size() > 0) {
               LocalMedia media = selectPicture.get(position);
               String pictureType = media.getMimeType();
               int mediaType = PictureMimeType.getMimeType(pictureType);
               switch (mediaType) {
                  case PictureConfig.TYPE_IMAGE:
                     //预览图片
                     PictureSelector.create(VisitRecordActivity.this).externalPicturePreview(position, selectPicture,0);
                     break;
                  case PictureConfig.TYPE_VIDEO:
                     PictureSelector.create(VisitRecordActivity.this).externalPictureVideo(media.getPath());
                     break;
                  case PictureConfig.TYPE_AUDIO:
                     //预览音频
                     PictureSelector.create(VisitRecordActivity.this).externalPictureAudio(media.getPath());
                     break;
               }
            }else {
               ToastUtils.show("没有图片");
            }
         }

         @Override
         public void onItemDelClick(int position, View v) {
            // A position outside deletePicture is ignored, and imageUrl keeps its old value.
            if (deletePicture!=null&&position>=0&&position<deletePicture.size()){
               deletePicture.remove(position);
               StringBuffer sbuf = new StringBuffer();
               // Rebuilds the URL list from the remaining entries. For example, [a, b, c] with
               // position 1 removed gives "a,c," and then "a,c" after the last comma is cut.
               for (int i = 0; i < deletePicture.size(); i++) {
                  sbuf.append(deletePicture.get(i).getPath() + ",");
               }
               String imgUrl = sbuf.toString();
               if (imgUrl!=null&&imgUrl.length()>0){
                  imageUrl = imgUrl.substring(0, imgUrl.length() - 1);
               }else {
                  imageUrl ="";
               }
            }
         }
      });
      rlBottom.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Checks run in this order and stop at the first failure: visitor, organization,
            // department, an uploaded photo, then the report target. Phone, location, date and
            // content are not checked.
            if(visitor.getText().toString().length()==0){
               ToastUtils.show("拜访人不能为空");
            }else if(mechanism.getText().toString().length()==0){
               ToastUtils.show("机构/企业不能为空");
            }else if(department.getText().toString().length()==0){
               ToastUtils.show("科室/部门不能为空");
            }else if(TextUtils.isEmpty(imageUrl)){
               ToastUtils.show("请添加照片");
            }else if(TextUtils.isEmpty(toUser)){
               ToastUtils.show("未获取到汇报对象");
            }else {
               getSubmit();
            }
         }
      });
      ivVisitLocation.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Intent intent=new Intent(VisitRecordActivity.this, LocationActivity.class);
            // Request code 300 returns "addressLocation" for the location field.
            startActivityForResult(intent,300);
         }
      });

      select_jg.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Intent intent=new Intent(VisitRecordActivity.this , MechanismActivity.class);
            // Request code 500 returns the organization's name and id.
            startActivityForResult(intent,500);
         }
      });
      select_ks.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The department screen receives organizationId as an extra, so an organization has to
            // be picked first.
            if (organizationId !=-1){
               Intent intent=new Intent(VisitRecordActivity.this , DepartmentActivity.class);
               intent.putExtra("organizationId",organizationId);
               startActivityForResult(intent,600);
            }else {
               ToastUtils.show("请先选择机构");

            }
         }
      });
      llDate.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The picker is initialised on every tap before the listener is set. The chosen string
            // goes into visitDate unchanged and is later sent as "visitDay".
            TimePickerDialog.getInstance(VisitRecordActivity.this).initTimePicker();
            getTimePicker();
         }
      });
      MobclickAgent.onEvent(this, "workbench_visitRecord");
   }
   private void getTimePicker(){
      TimePickerDialog.getInstance(VisitRecordActivity.this).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
         @Override
         public void onTimeDialogClick(String time) {
          visitDate.setText(time);
         }

         @Override
         public void onPositionOptions(String type, Integer position) {

         }
      });
   }
   @Override
   public void handleData() {
      super.handleData();
      // Loads the default report target once the views are bound.
      getTeamIdAndUserId();

   }
   private void getTeamIdAndUserId() {
      //展示进度框
      ProgressDialogUtils.showHUD(mContext, "加载中");
      // Passes the logged-in doctor's teamId and 1. The HUD shown here is closed in each of the
      // three callbacks.
      XHttp.postNormal(ServiceAPI.class).getReporter(UserManager.getDoctor().teamId,1)
         .enqueue(new XCallback<List<ReporterTeamBean>>() {
         @Override
         public void onSuccess(List<ReporterTeamBean> repositoryBean) {
            //关闭进度框
            ProgressDialogUtils.closeHUD();
            if (repositoryBean!=null&&repositoryBean.size()>0){
               // Only the first reporter in the list becomes the default. An empty or null list
               // leaves toUser empty, which blocks submit.
               toUser = String.valueOf(repositoryBean.get(0).getUserId());
               tvReportObject.setText(""+repositoryBean.get(0).getDoctorName());
            }
         }
         @Override
         public void onErrCode(String code, String message, List<ReporterTeamBean> repositoryBean) {
            //关闭进度框
             ProgressDialogUtils.closeHUD();
            ToastUtils.show(message);

         }
         @Override
         public void onFailure(String msg) {
            //关闭进度框
            ProgressDialogUtils.closeHUD();
            ToastUtils.show(msg);
         }
      });
   }
   @Override
   protected void onActivityResult(int requestCode , int resultCode , Intent data) {
      super.onActivityResult(requestCode , resultCode , data);
      if (resultCode==RESULT_OK) {
         switch (requestCode) {
            // A new selection replaces the whole picture set. imageUrl and deletePicture are reset
            // before the upload starts, so submit is refused until the new URLs arrive. The grid
            // then shows the local picks.
            case PictureConfig.CHOOSE_REQUEST:
               //结果
               List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
               imageUrl = "";
               deletePicture.clear();
               getImagePic(selectList);
               adapter.setList(selectList);
               adapter.notifyDataSetChanged();
               break;
         }
      }else if (requestCode==300){
         if (data!=null){
            // Shows the address returned by the location screen. With no data, the field is
            // cleared.
            String addressLocation=data.getStringExtra("addressLocation");
            etVisitLocation.setText(addressLocation);
         }else {
            etVisitLocation.setText("");
         }
      }else if (requestCode==200){
         // Joins the trimmed names with commas for the label and the ids for toUser. For example,
         // names [" Li ", "Wang"] and ids [12, 7] give "Li,Wang" and "12,7".
         if (data != null && !data.getStringArrayListExtra("list").isEmpty()){
            ArrayList<String> listDoctorName = data.getStringArrayListExtra("list");
            ArrayList<Integer> listDoctorId = data.getIntegerArrayListExtra("listId");
            Log.d("333", "onActivityResult: "+listDoctorName);
            StringBuffer sb = new StringBuffer();
            for (int i = 0 ; i<listDoctorName.size() ; i++){
               sb.append(listDoctorName.get(i).trim()+",");//以逗号分隔
            }
            String A = sb.toString();//得到最终的字符串
            tvReportObject.setText(A.substring(0,A.length()-1));
            StringBuffer sbu = new StringBuffer();
            for (int i = 0 ; i<listDoctorId.size() ; i++){
               sbu.append(listDoctorId.get(i)+",");//以逗号分隔
            }
            String s = sbu.toString();
            toUser = s.substring(0,s.length()-1);
         }
      }else if (requestCode==500){
         if (data!=null){
            String addressLocation=data.getStringExtra("organizationName");
            // A missing id extra yields 0, not -1, which still unlocks the department picker.
            organizationId =data.getLongExtra("organizationId",0);
            mechanism.setText(addressLocation);
         }else {
            mechanism.setText("");
         }
      }else if (requestCode==600){
         if (data!=null){
            String addressLocation=data.getStringExtra("departmentName");
            // Shows the department name from request 600. With no data, the field is cleared,
            // which makes submit fail the department check.
            department.setText(addressLocation);
         }else {
            department.setText("");
         }
      }

   }
   /**
    * On Android M and above, storage permission is requested if it is missing, and then the camera
    * opens right away in either case. selectionData passes the adapter's current pictures, and the
    * result comes back under PictureConfig.CHOOSE_REQUEST.
    */
   private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
      @Override
      public void onAddPicClick() { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
         if(ContextCompat.checkSelfPermission(VisitRecordActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(VisitRecordActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
         }
      }
         PictureSelector.create(VisitRecordActivity.this)
            .openCamera(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(maxSelectNum)
            .selectionMode(PictureConfig.MULTIPLE)
            .minSelectNum(1)
            .imageSpanCount(4)
            .previewImage(true)
            .isCamera(true)
            .compress(true)
            .minimumCompressSize(100)
            .selectionData(adapter.getData())
            .selectionMode(PictureConfig.MULTIPLE)
            .forResult(PictureConfig.CHOOSE_REQUEST);
      }
   };

   @Override
   public void onResume() {
      super.onResume();
      //设置黑色字体的状态栏
      StatusBarUtil.setLightMode(this);
   }
   /**
    * Uploads the compressed copies, which exist because the picker runs with compress(true). Each
    * file becomes one multipart part named "file", and all parts go in a single request.
    */
   private void getImagePic(List<LocalMedia> selectList){

        mPicList.clear();
        for (int i=0;i<selectList.size();i++){
           mPicList.add(selectList.get(i).getCompressPath());
        }
      List<MultipartBody.Part> partList = new ArrayList<>();
      for (int i = 0; i < mPicList.size(); i++) {
         File file = new File(mPicList.get(i));
         RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
         MultipartBody.Part part = null;
         try {
            // The file name is URL-encoded as UTF-8, a charset every Java runtime supports, so the
            // catch is not expected to run.
            part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
         }
         partList.add(part);
      }
      //展示进度框
      ProgressDialogUtils.showHUD(VisitRecordActivity.this, "图片上传中....");
      XHttp.postNormal(ServiceAPI.class).getMultiplePic(partList)
         .enqueue(new XCallback<List<UploadFileBean>>() {
         @Override
         public void onSuccess(List<UploadFileBean> repositoryBean) {
            //关闭进度框
            ProgressDialogUtils.closeHUD();
            // On success, both picture lists are rebuilt from the returned URLs. For example,
            // results "u1" and "u2" produce two entries and an imageUrl of "u1,u2". A null
            // response leaves imageUrl as the empty string set in onActivityResult.
            selectPicture.clear();
            deletePicture.clear();
            StringBuffer sbuf = new StringBuffer();
            if (repositoryBean!=null){
               for (int i=0;i<repositoryBean.size();i++){
                  String url= repositoryBean.get(i).getUrl();
                  LocalMedia localMedia=new LocalMedia();
                  localMedia.setPath(url);
                  localMedia.setCompressPath(url);
                  selectPicture.add(localMedia);
                  deletePicture.add(localMedia);
                  sbuf.append(repositoryBean.get(i).getUrl()+",");
               }
               String imgUrl = sbuf.toString();
               imageUrl = imgUrl.length() > 0 ? imgUrl.substring(0, imgUrl.length() - 1) : "";
            }

            ToastUtils.show("上传图片成功");
         }

         @Override
         public void onErrCode(String code , String message , List<UploadFileBean> repositoryBean) {
            //关闭进度框
            ProgressDialogUtils.closeHUD();
            // On a server error code or a network failure, imageUrl stays empty, so the user has
            // to pick the pictures again before submitting.
            ToastUtils.show(message);

         }

         @Override
         public void onFailure(String msg) {
            //关闭进度框
            ProgressDialogUtils.closeHUD();
            ToastUtils.show(msg);
         }
      });
   }
   /**
    * Sends every form field as typed, and fields without a check go as empty strings. On success,
    * the screen closes. systemId is fixed at 6, and type 3 marks a visit record as its comment
    * says.
    */
   private void getSubmit() {
      //展示进度框
      ProgressDialogUtils.showHUD(mContext, "加载中");
      HashMap<String,Object> map=new HashMap<>();
      map.put("systemId",6);
      map.put("type",3);//拜访记录
      map.put("visitUser",visitor.getText().toString());
      map.put("visitMobile",et_visitor_phone.getText().toString());
      map.put("visitOrgnization",mechanism.getText().toString());
      map.put("visitDepartment",department.getText().toString());
      map.put("visitAddress",etVisitLocation.getText().toString());
      map.put("visitDay",visitDate.getText().toString());
      map.put("content",etVisitContent.getText().toString());
      map.put("visitResult",etVisitResult.getText().toString());
      map.put("others",etOtherMatters.getText().toString());
      // The displayed report-target names are sent next to their ids in toUser.
      map.put("toUserName",tvReportObject.getText().toString());
      map.put("toUser",toUser);
      map.put("img",imageUrl);
      // Uses the same team id as the reporter lookup in getTeamIdAndUserId.
      map.put("teamId",UserManager.getDoctor().teamId);
      XHttp.postNormal(ServiceAPI.class).getSave(RequestBody.create(MediaType.
         parse("application/json"), GsonUtils.toString(map)))
         .enqueue(new XCallback<SaveBean>() {
         @Override
         public void onSuccess(SaveBean repositoryBean) {
            //关闭进度框
            ProgressDialogUtils.closeHUD();
           // Finishes only on success. On an error code or a failure, the form stays filled in so
           // it can be sent again.
           finish();
            ToastUtils.show("提交成功");
         }

         @Override
         public void onErrCode(String code, String message, SaveBean repositoryBean) {
            //关闭进度框
            ProgressDialogUtils.closeHUD();
            ToastUtils.show(message);

         }

         @Override
         public void onFailure(String msg) {
            //关闭进度框
            ProgressDialogUtils.closeHUD();
            ToastUtils.show(msg);
         }
      });
   }

}
