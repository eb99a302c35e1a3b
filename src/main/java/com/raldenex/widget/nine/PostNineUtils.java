/*
 * Runs an editable grid of picture entries in a RecyclerView, with a shared CameraData list as its
 * data. The constructor sets up a grid layout, spacing, the caller's adapter and an
 * ItemTouchHelper that reorders the list by drag. CardViewHolder draws each entry by its type,
 * opens the photo chooser or a preview when the image is tapped, and removes an entry from its
 * close icon. The host Activity must pass its onActivityResult calls here, with the request code
 * already set by setRequestCode, so chosen paths are inserted before the last entry. Changes from
 * dragging, closing and chooser results call Callback.dataChanged and refresh the adapter.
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

import com.raldenex.base.activity.ImagePreviewActivity;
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

public class PostNineUtils {
    private Activity context;
    private RecyclerView ry_imgs;
    public RecyclerView.Adapter adapter;
    public int resLayout;
    /**
     * The adapter, the drag helper and the holders all index and change this same list in place,
     * so the adapter's positions must match its indices.
     */
    public List<CameraData> list;
    /**
     * The constructor replaces any value of zero or below with 9.
     */
    public int maxNum = 9;
    public int spanCount = 3;
    public  Callback callback;
    /**
     * Read only during binding, so changing it shows after the adapter next rebinds.
     */
    public boolean isEdit;
    public int resAddCameraDefault;
    /**
     * Sent to the chooser and matched in onActivityResult; it stays 0 unless setRequestCode is
     * called.
     */
    public int mRequestCode;
    /**
     * A maxNum of zero or below falls back to 9, and a spanCount of zero or below keeps the
     * default 3; for example, (0, -1) gives 9 entries in 3 columns.
     */
    public PostNineUtils(Activity context, RecyclerView ry_imgs, RecyclerView.Adapter adapter, List<CameraData> list,int maxNum,int spanCount,Callback callback) {
        this.isEdit = true;
        this.context=context;
        this.ry_imgs=ry_imgs;
        this.adapter=adapter;
        this.list=list;
        this.callback=callback;
        if(maxNum<=0){
            this.maxNum=9;
        }else {
            this.maxNum=maxNum;
        }
        if(spanCount>0){
            this.spanCount=spanCount;
        }
        ry_imgs.setHasFixedSize(true);
        ry_imgs.setLayoutManager(new GridLayoutManager(ry_imgs.getContext(), this.spanCount));
        ry_imgs.addItemDecoration(new GridSpacingItemDecoration(this.spanCount,15, false));
        //设置替换默认的adapter逻辑
        ry_imgs.setAdapter(this.adapter);
        // Only dragging is supported; the swipe flags are always 0.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Type 1 entries get no movement flags, so they can't be picked up.
                CameraData model = PostNineUtils.this.list.get(viewHolder.getAdapterPosition());
                if(model.getType() ==1){
                    return makeMovementFlags(0,0);
                }
                int dragFlags;
                // The constructor always installs a GridLayoutManager, so the up/down-only branch
                // is used only if the layout manager is later replaced.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.LEFT  | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                int swipeFlags = 0;
                int flags = makeMovementFlags(dragFlags, swipeFlags);
                Log.i("flag",""+flags);
                return flags;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                Log.i("move",""+current.getAdapterPosition());
                int fromPosition = current.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Refusing a drop onto a type 1 entry keeps that slot where it is.
                if(PostNineUtils.this.list.get(toPosition).getType() ==1){
                    return false;
                }
                // Adjacent swaps move the dragged item one step at a time and shift the others by
                // one, as notifyItemMoved expects. For example, moving from 0 to 2 turns [A,B,C]
                // into [B,A,C] and then [B,C,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(PostNineUtils.this.list, i, i + 1);
                    }
                    if(PostNineUtils.this.callback !=null)
                    PostNineUtils.this.callback.dataChanged();
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(PostNineUtils.this.list, i, i - 1);
                    }
                    if(PostNineUtils.this.callback !=null)
                        PostNineUtils.this.callback.dataChanged();
                }
                // The list is already reordered when the adapter is told, so the two stay in step.
                PostNineUtils.this.adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                Log.i("swip",""+i);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The close icon is hidden while an item is held; clearView shows it again when
                // the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder instanceof BridgeRcAdapterVH ){
                        BridgeRcAdapterVH vh = ((BridgeRcAdapterVH) viewHolder);
                        if(vh.viewHolder instanceof CardViewHolder){
                            ((CardViewHolder) vh.viewHolder).img_close.setVisibility(View.GONE);
                        }
                    }

                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof BridgeRcAdapterVH){
                    BridgeRcAdapterVH vh = (BridgeRcAdapterVH) viewHolder;
                    if(vh.viewHolder instanceof CardViewHolder){
                        ((CardViewHolder) vh.viewHolder).img_close.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(this.ry_imgs);

    }
    public void setEdit(boolean edit) {
        isEdit = edit;
    }
    public void setResLayout(int resLayout) {
        this.resLayout = resLayout;
    }
    public void setResAddCameraDefault(int resAddCameraDefault) {
        this.resAddCameraDefault = resAddCameraDefault;
    }
    public void setRequestCode(int mRequestCode) {
        this.mRequestCode = mRequestCode;
    }

    /**
     * Tied to a row through BridgeRcAdapterVH.viewHolder. It keeps the last bound CameraData so
     * the close handler knows which entry to remove.
     */
    public static class CardViewHolder implements IBaseViewHolder<CameraData>, View.OnClickListener{

        CameraData cameraData;
        ImageView img_show;
        ImageView img_close;
        ImageView img_video_tag;
        PostNineUtils nineUtils;
        public CardViewHolder( PostNineUtils nineUtils) {
            this.nineUtils=nineUtils;
        }

        /**
         * Gives the layout set by setResLayout, so that call must come before any rows are
         * created.
         */
        @Override
        public Object getContentView() {
            return nineUtils.resLayout;
        }

        /**
         * The layout must contain img_show, img_close and img_video_tag; only the close icon uses
         * this class as its click listener.
         */
        @Override
        public void bindViews(View itemView) {
            img_show = itemView.findViewById(R.id.img_show);
            img_close = itemView.findViewById(R.id.img_close);
            img_video_tag = itemView.findViewById(R.id.img_video_tag);
            img_close.setOnClickListener(this);
        }

        @Override
        public void handleData(CameraData model, int position) {
            cameraData=model;
            // Type 1 shows a remote image with a close icon if the URL starts with "http", and
            // otherwise the default add image. Type 2 shows a local image. Type 3 shows a local
            // image with the video tag. Other types only hide the tag.
            switch (model.getType()) {
                case 1:
                    img_video_tag.setVisibility(View.GONE);
                    img_close.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(model.getUrl())&&model.getUrl().startsWith("http")){
                        ImageCache.display(model.getUrl(),img_show);
                        img_close.setVisibility(View.VISIBLE);
                    }else {
                        ImageShow.display(nineUtils.resAddCameraDefault, img_show);
                    }
                    break;
                case 2:
                    img_video_tag.setVisibility(View.GONE);
                    img_close.setVisibility(View.VISIBLE);
                    ImageShow.displayLocale(model.getUrl(), img_show);
                    break;
                case 3:
                    img_video_tag.setVisibility(View.VISIBLE);
                    img_close.setVisibility(View.VISIBLE);
                    ImageShow.displayLocale(model.getUrl(), img_show);
                    break;
                    default:
                        img_video_tag.setVisibility(View.GONE);
                        break;
            }
            // A new listener is set on every bind and keeps this bind's model and position; taps
            // on entries that aren't type 1 do nothing.
            img_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getType()==1){
                        // Opens the chooser when the tapped entry has an empty URL. Any other
                        // type 1 tap previews just that entry's URL.
                        if(TextUtils.isEmpty(model.getUrl())){
                            // The chooser may add maxNum minus the current type 2 count; for
                            // example, maxNum 9 with 4 pictures allows 5 more.
                            new ChoosePhotoIntent(nineUtils.context).setCameraAuthority("io.dcloud.nurse.fileprovider")
                                    .setMaxSize(nineUtils.maxNum).setMaxImageSize(nineUtils.maxNum-nineUtils.getPicNum())
                                    .setMaxVideoSize(1)
                                    .setShowVideo(false)
                                    .setSingle(false)
                                    .setShowGif(false)
                                    .setShowCamera(true).startActivity(nineUtils.context,nineUtils.mRequestCode);
                        }else {
                            // The preview gets a one-element URL list together with the bound
                            // adapter position.
                            Intent intentImageShow = new Intent(nineUtils.context, ImagePreviewActivity.class);
                            String url = model.getUrl();
                            ArrayList<String> urls = new ArrayList<>();
                            urls.add(url);
                            intentImageShow.putStringArrayListExtra("imgUrls", urls);
                            intentImageShow.putExtra("position", position);
                            nineUtils.context.startActivity(intentImageShow);
                        }
                    }

                }
            });
            // Runs after the switch, so read-only mode hides the close icon for every type.
            if (!nineUtils.isEdit){
                img_close.setVisibility(View.GONE);
            }
        }



        @Override
        public void onClick(View v) {
            // Only img_close is registered with this listener in bindViews.
            int id = v.getId();
            if (id == R.id.img_show) {
                    if (cameraData.getType()==1){
                        for(int i=0;i<nineUtils.list.size();i++){
                            if(!TextUtils.isEmpty(nineUtils.list.get(i).getUrl()))
                                nineUtils.list.remove(nineUtils.list.get(i));
                        }
                        new ChoosePhotoIntent(nineUtils.context).setCameraAuthority("io.dcloud.nurse.fileprovider")
                                .setMaxSize(nineUtils.maxNum).setMaxImageSize(nineUtils.maxNum-nineUtils.getPicNum())
                                .setMaxVideoSize(1)
                                .setShowVideo(false)
                                .setSingle(false)
                                .setShowGif(false)
                                .setShowCamera(true).startActivity(nineUtils.context,nineUtils.mRequestCode);
                    }
            } else if (id == R.id.img_close) {
                    // Removal goes by the stored entry, not by position. If the new last entry
                    // isn't type 1, a fresh CameraData is added at the end as the trailing slot.
                    nineUtils.list.remove(cameraData);
                    if(!nineUtils.lastIsCamera()){
                        nineUtils.list.add(new CameraData());
                    }
                    if(nineUtils.callback !=null)
                        nineUtils.callback.dataChanged();
                    nineUtils.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Counts only type 2 entries, so type 1 slots and type 3 videos don't use up the picture
     * allowance.
     */
    public  int getPicNum(){
        int count=0;

        for (CameraData cameraData:list){
            if (cameraData.getType()==2){
                count++;
            }
        }
        return count;
    }

    /**
     * An empty list counts as starting with the camera slot, while lastIsCamera returns false for
     * an empty list. So closing the last entry still adds a slot.
     */
    public  boolean  firstIsCamera(){
        int size = list.size();
        if (size<=0){
            //默认显示相机
            return true;
        }
        return list.get(0).getType()==1;
    }
    public boolean lastIsCamera(){
        int size = list.size();
        if (size==0) {
            return false;
        }
        return list.get(list.size()-1).getType()==1;
    }

    public interface Callback {
        void dataChanged();
    }

    /**
     * True only when the list has no type 2 entries.
     */
    protected  boolean isCanShowVideo(){
        //只有未选择图片时视频才可见
        int picNum = getPicNum();
        if (picNum<=0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Results that aren't RESULT_OK, or that carry another request code, are ignored; missing data
     * or extras end the call.
     */
    public  void onActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode== Activity.RESULT_OK&&requestCode==this.mRequestCode){
            if (data==null||data.getExtras()==null){
                return;
            }
                if (data.getExtras().containsKey("choose_images")){
                    List<String> list1 = data.getExtras().getStringArrayList("choose_images");
                    if (list1!=null&&list1.size()>0){
                        List<CameraData> cameraDataList= new ArrayList<>();
                        for (String cer : list1) {
                            cameraDataList.add(new CameraData(cer));
                        }
                        // Chosen images go in before the last element, so the list must not be
                        // empty, or index -1 throws. If the size then exceeds maxNum, the last
                        // element is dropped once. For example, with maxNum 9, 4 pictures plus a
                        // slot, and 5 chosen, the size reaches 10 and falls back to 9.
                        list.addAll(list.size()-1,cameraDataList);
                        if (this.list.size()>this.maxNum){
                            this.list.remove(this.list.size()-1);
                        }
                        if(this.callback !=null)
                            this.callback.dataChanged();
                        this.adapter.notifyDataSetChanged();
                    }
                }
            // Videos are added with type 3 before the last element.
            if (data.getExtras().containsKey("choose_videos")){
                List<String> list2 = data.getExtras().getStringArrayList("choose_videos");
                if (list2!=null&&list2.size()>0){
                    List<CameraData> cameraDataList= new ArrayList<>();
                    for (String cer : list2) {
                        cameraDataList.add(new CameraData(cer).setType(3));
                    }
                    list.addAll(list.size()-1,cameraDataList);
                    // After videos are added, the last element is dropped whenever the list is
                    // non-empty. For example, [slot] plus one video becomes [video, slot] and then
                    // [video].
                    if (this.list.size()>0){
                        this.list.remove(this.list.size()-1);
                    }
                    if(this.callback !=null)
                        this.callback.dataChanged();
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
