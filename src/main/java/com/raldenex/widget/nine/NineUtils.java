/*
 * Manages a grid of picked images and videos in a RecyclerView, with an add/camera entry of type 1
 * that cannot be dragged. The constructor sets a grid layout, spacing, the given adapter and an
 * ItemTouchHelper that reorders the list on drag and hides delete icons while dragging.
 * CardViewHolder binds each CameraData by type, opens the photo picker from the camera entry and
 * removes items on delete. onActivityResult inserts picked paths ahead of the last entry. Each
 * list change calls Callback.dataChanged and then notifies the adapter, which is never handed a
 * new list, so it must render this same list object.
 */
package com.raldenex.widget.nine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.adapter.base.BridgeRcAdapterVH;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.imageloader.ImageShow;
import com.raldenex.library.base.R;
import com.raldenex.photo.choosephoto.ChoosePhotoIntent;
import com.raldenex.superrecyclerview.ry.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NineUtils {

    //条目布局资源
    public int resLayout ;
    //没有图片显示的默认拍照图片
    public int resAddCameraDefault;

    private Activity context;
    public RecyclerView.Adapter adapter;
    private RecyclerView ry_imgs;
    public List<CameraData> list;
    /**
     * Passed to the picker and compared in onActivityResult; results with any other code are
     * ignored.
     */
    public int mRequestCode;
    public Callback callback;

    /**
     * Cap used when trimming image results and as the picker's total size.
     */
    public int maxNum = 9;
    public int spanCount = 3;


    public NineUtils(Activity _context, RecyclerView _ry_imgs, RecyclerView.Adapter _adapter, List<CameraData> _list, int _maxNum,int _spanCount, Callback _callback) {
        this.context = _context;
        this.ry_imgs = _ry_imgs;
        this.adapter = _adapter;
        this.list = _list;
        this.callback = _callback;
        // Zero or negative falls back to 9; a non-positive span count likewise keeps the default
        // 3.
        if (_maxNum <= 0) {
            maxNum = 9;
        } else {
            maxNum = _maxNum;
        }
        if(_spanCount>0){
            spanCount = _spanCount;
        }
        ry_imgs.setHasFixedSize(true);
        ry_imgs.setLayoutManager(new GridLayoutManager(ry_imgs.getContext(), spanCount));
        ry_imgs.addItemDecoration(new GridSpacingItemDecoration(spanCount, 15, false));
        ry_imgs.setAdapter(adapter);

        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //拍照项不可拖动
                if (list.get(viewHolder.getAdapterPosition()).getType() == 1) {
                    return 0;
                }
                int dragFlags;

                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    //若为grid布局，可进行上下左右拖拽
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    //其他布局，可进行上下拖拽
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }

                //若要实现侧滑，这里注意参数改变一下就是侧滑的方向
                int swipeFlags = 0;
                int flag = makeMovementFlags(dragFlags, swipeFlags);
                Log.i("flag", "" + flag);
                return flag;

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                Log.i("move", "" + viewHolder.getAdapterPosition());
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = viewHolder1.getAdapterPosition();
                // Refusing a move onto the camera entry keeps it from being displaced by a dragged
                // item.
                if(list.get(toPos).getType()==1){
                    return false;
                }

                // Adjacent swaps shift every item in between by one, matching notifyItemMoved:
                // moving 0 to 2 swaps (0,1) then (1,2), turning A,B,C into B,C,A.
                if (fromPos < toPos) {
                    for (int i = fromPos; i < toPos; i++) {
                        Collections.swap(list, i, i + 1);
                    }
                    if (callback != null) {
                        callback.dataChanged();
                    }
                } else {
                    for (int i = fromPos; i > toPos; i--) {
                        Collections.swap(list, i, i - 1);
                    }
                    if (callback != null) {
                        callback.dataChanged();
                    }
                }
                adapter.notifyItemMoved(fromPos, toPos);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                Log.i("swip", "" + i);
            }

            //选中时候不显示右上角的删除图标
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Any non-idle state means a drag has started; clearView restores the icon when it
                // ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder instanceof BridgeRcAdapterVH) {
                        BridgeRcAdapterVH vH = (BridgeRcAdapterVH) viewHolder;
                        if(vH.viewHolder instanceof CardViewHolder){
                            ((CardViewHolder)vH.viewHolder).img_close.setVisibility(View.GONE);
                        }

                    }
                }

                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // Runs once the drag or its settle animation ends, so the delete icon returns on
                // the dropped item.
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof BridgeRcAdapterVH) {
                    BridgeRcAdapterVH vH = (BridgeRcAdapterVH) viewHolder;
                    if(vH.viewHolder instanceof CardViewHolder){
                        ((CardViewHolder)vH.viewHolder).img_close.setVisibility(View.VISIBLE);
                    }
                }

            }


        });

        helper.attachToRecyclerView(ry_imgs);

    }


    public interface Callback {
        void dataChanged();
    }

    public static class CardViewHolder implements IBaseViewHolder<CameraData>, View.OnClickListener {
        ImageView img_show;
        ImageView img_close;
        ImageView img_video_tag;
        NineUtils  nineUtils;
        /**
         * The holder keeps the NineUtils to reach its list, adapter, resources and picker
         * settings.
         */
        public CardViewHolder(NineUtils  _nineUtils) {
            nineUtils = _nineUtils;
        }
        CameraData cameraData;
        @Override
        public Object getContentView() {
            return nineUtils.resLayout;
        }

        @Override
        public void bindViews(View root) {
            img_show = root.findViewById(R.id.img_show);
            img_close = root.findViewById(R.id.img_close);
            img_video_tag= root.findViewById(R.id.img_video_tag);
            img_close.setOnClickListener(this);
        }

        @Override
        public void handleData(CameraData data, int position) {
            cameraData = data;
            // Type 1 is the camera entry: an http url shows a remote image with a delete icon,
            // otherwise the default add image. Type 2 is a local image, type 3 a local video with
            // its tag. Other types only hide the video tag and keep whatever delete visibility the
            // recycled view had.
            switch (data.getType()){
                case 1:
                    img_video_tag.setVisibility(View.GONE);
                    img_close.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(data.getUrl())&&data.getUrl().startsWith("http")) {
                        ImageCache.display(data.getUrl(), img_show);
                        img_close.setVisibility(View.VISIBLE);
                    }else{
                        ImageShow.display(nineUtils.resAddCameraDefault, img_show);
                    }

                    break;
                case 2:
                    img_video_tag.setVisibility(View.GONE);
                    img_close.setVisibility(View.VISIBLE);
                    ImageShow.displayLocale(data.getUrl(), img_show);
                    break;
                case 3:
                    img_video_tag.setVisibility(View.VISIBLE);
                    img_close.setVisibility(View.VISIBLE);
                    ImageShow.displayLocale(data.getUrl(), img_show);
                    break;
                default:
                    img_video_tag.setVisibility(View.GONE);
                    break;
            }

            img_show.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.img_show) {
                // Only the camera entry opens the picker; the image limit is maxNum minus current
                // type-2 count, e.g. maxNum 9 with 4 images allows 5 more.
                if (cameraData.getType() == 1) {
                        new ChoosePhotoIntent(nineUtils.context).setCameraAuthority("io.dcloud.nurse.fileprovider")
                                .setMaxSize(nineUtils.maxNum)
                                .setMaxImageSize(nineUtils.maxNum-nineUtils.getPicNum())
                                .setMaxVideoSize(1)
                                .setShowVideo(false)
                                .setSingle(false)
                                .setShowGif(false)
                                .setShowCamera(true)
                                .startActivity(nineUtils.context, nineUtils.mRequestCode);

                }
            } else if (id == R.id.img_close) {
                // Removes the first element equal to cameraData, then appends a new default
                // CameraData whenever the last item is no longer of type 1.
                nineUtils.list.remove(cameraData);
                if(!nineUtils.lastIsCamera()){
                    nineUtils.list.add(new CameraData());
                }
                if (nineUtils.callback != null) {
                    nineUtils.callback.dataChanged();
                }
                nineUtils.adapter.notifyDataSetChanged();
            }

        }
    }



    public void setResLayout(int _resLayout){
        resLayout = _resLayout;
    }
    public void setResAddCameraDefault(int _resAddCameraDefault){
        resAddCameraDefault = _resAddCameraDefault;
    }

    public void setRequestCode(int _mRequestCode){
        mRequestCode = _mRequestCode;
    }

    /**
     * Counts type 2 entries only; videos (type 3) and the camera entry are excluded.
     */
    public int getPicNum(){
        int picNum = 0;
        for(CameraData data :list){
            if(data.getType()==2){
                picNum++;
            }
        }
        return picNum;
    }


    /**
     * An empty list counts as camera-first here, while lastIsCamera returns false for it.
     */
    public boolean firstIsCamera(){
        if(list.size()<=0||list.get(0).getType()==1){
            return true;
        }else{
            return false;
        }
    }

    public boolean lastIsCamera(){
        int listSize = list.size();
      if(listSize==0){
          return false;
      }else {
          if(list.get(list.size()-1).getType()==1){
              return true;
          }else{
              return false;
          }
      }
    }

    /**
     * Video is allowed only while no type-2 images are present.
     */
    protected boolean isCanShowVideo() {
        return getPicNum() <= 0;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold; a cancelled picker, another request code or a null
        // intent changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == mRequestCode && data != null) {
            if(data.getExtras()!=null){
                if(data.getExtras().containsKey("choose_images")){
                    List<String> pathList = data.getExtras().getStringArrayList("choose_images");

                    if (pathList != null && pathList.size() > 0) {
                        List<CameraData> addList = new ArrayList<CameraData>();
                        for (String path : pathList) {
                            addList.add(new CameraData(path));
                        }

                        // Inserts before the last element, so the list must hold at least one
                        // entry; size()-1 would be -1 on an empty list. Only one item is trimmed:
                        // 5 images plus camera (6) with 4 picked gives 10, over 9, so the last
                        // one, the camera entry, is dropped leaving 9 images.
                        list.addAll(list.size() - 1, addList);
                        if (list.size() > maxNum) {
                            list.remove(list.size() - 1);
                        }

                        if (callback != null) {
                            callback.dataChanged();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                if(data.getExtras().containsKey("choose_videos")){
                    List<String> pathList = data.getExtras().getStringArrayList("choose_videos");

                    if (pathList != null && pathList.size() > 0) {
                        List<CameraData> addList = new ArrayList<CameraData>();
                        for (String path : pathList) {
                            addList.add(new CameraData(path).setType(3));
                        }

                        // Unlike the image branch, the last element is removed after every
                        // non-empty video result, whatever maxNum is.
                        list.addAll(list.size() - 1, addList);
                        if (list.size() > 0) {
                            list.remove(list.size() - 1);
                        }

                        if (callback != null) {
                            callback.dataChanged();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

}
