/*
 * Base for fragments that show dynamics in a paged recycler list: initAdapter builds the row
 * adapter over dynamicList, and subclasses load pages and implement onCommentClick. Each row binds
 * the author's name and images, a follow button, a day-and-month title, text, a nine-image grid,
 * and view, like and comment counts. Its like and comment taps ask for a login first. Liking sends
 * the current like state, then on success flips it locally, shifts the count by one and refetches
 * the view count through updateReadNum. Following records the author in an application-wide map,
 * clears a cache and calls the onFollowSucceed hook. initAdapter should run after onCreate, which
 * creates dynamicList, so the adapter is not handed null.
 */
package com.cn.melritia.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.custom.XRecyclerViewPageBaseFragment;
import com.cn.melritia.dialog.DialogPhotoView;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.entity.DynamicBean;
import com.cn.melritia.entity.DynamicInfoVo;
import com.cn.melritia.entity.ImagesDynamicVo;
import com.cn.melritia.entity.ImagesVo;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Result;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.util.DateConvertor;
import com.cn.melritia.util.GotoActivityUtil;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.SharedPreferencesUtils;
import com.cn.melritia.util.SpanUtils;
import com.cn.melritia.util.Utils;
import com.cn.melritia.util.YDatetime;
import com.cn.melritia.widget.nine.ImageInfo;
import com.cn.melritia.widget.nine.NineGridView;
import com.cn.melritia.widget.nine.NineGridViewAdapter;
import com.cn.bravatix.adapter.YCommonAdapter;
import com.cn.bravatix.adapter.YViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract class DynamicBaseFragment extends XRecyclerViewPageBaseFragment implements View.OnClickListener {

    private static final String TAG = DynamicBaseFragment.class.getSimpleName();

    /**
     * Holds the rows in adapter order; list index i is drawn at adapter position i + 1, as the -1
     * and +1 shifts below show.
     */
    public List<DynamicBean> dynamicList;
    /**
     * Set to the position of the last row tapped, just before onCommentClick runs.
     */
    public int selectedPosition = 0;


    /**
     * Created by initAdapter and null until then.
     */
    public RecyclerViewAdapter<DynamicBean> adapter;// 动态列表适配器


    public void initAdapter() {
        (adapter = new RecyclerViewAdapter<DynamicBean>(getContext(), R.layout.item_personal_center_user_dynamic, dynamicList) {

            // Parsed once per adapter and reused for every row's day number.
            private int titleColor = Color.parseColor("#333333");

            @Override
            public void convert(final RecyclerViewHolder holder, DynamicBean dynamicVo) {
                final Anchorinfo anchorInfo = dynamicVo.getAnchorinfo();
                holder.setText(R.id.dynamic_user_name, anchorInfo.getNickName());
                bindUserImages(holder, anchorInfo.getImageShowList());

                //关注
                final String userId = LocalUserInfo.getInstance(getContext()).getUserInfo("uid");
                // The follow button shows only on another user's row whose attention flag is not 1
                // and who is not yet in the application-wide followed map. A follow made from any
                // row therefore hides the button on every row by that author after the next
                // redraw.
                holder.setVisible(R.id.dynamic_detail_follow, !userId.equals(anchorInfo.getUserId())
                        && anchorInfo.getAttention() != 1
                        && !MelritiaApplication.getInstance().attentionUserIds.containsKey(anchorInfo.getUserId()));
                holder.getView(R.id.dynamic_detail_follow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping without a login opens the login screen; tapping on one's own row
                        // sends nothing.
                        if (!SharedPreferencesUtils
                                .getInstance(DynamicBaseFragment.this.getContext()).isLogin()) {
                            gotoLogin();
                        } else {
                            if (!userId.equals(anchorInfo
                                    .getUserId())) {
                                followUser(anchorInfo.getUserId());
                            }
                        }
                    }
                });

                final DynamicInfoVo dynamicInfo = dynamicVo.getDynamicInfoVo();
                // The title is the day followed by the month text converted for display, with the
                // day drawn at size 30 in titleColor; create applies the spans to the title view.
                final SpanUtils builder = SpanUtils.with(holder.getView(R.id.personal_center_dynamic_title));
                builder.append(YDatetime.formatDay(dynamicInfo.getPublishTime()));
                builder.setFontSize(30, true);
                builder.setForegroundColor(titleColor);
                builder.append(DateConvertor.toDisplayText(DateConvertor.parseDate(YDatetime.formatMonth(dynamicInfo.getPublishTime()))));
                builder.create();

                holder.setText(com.mt.daxiuzb.R.id.personal_center_dynamic_content, dynamicInfo.getDiaryTextInfo());

                NineGridView view = holder.getView(com.mt.daxiuzb.R.id.nine_grid_view);
                //单张图片的比例
                float ratio = 0.75f;
                if (dynamicInfo.getImagesVo() != null && !dynamicInfo.getImagesVo().isEmpty() && dynamicInfo.getImagesVo().size() == 1) {
                    if (dynamicInfo.getImagesVo().get(0).isWide()) ratio = 1.46f;
                }
                view.setSingleImageRatio(ratio);
                List<ImageInfo> imageInfos = new ArrayList<>();
                // Each image adds its small and big URL pair to the grid.
                for (final ImagesDynamicVo imagesVo : dynamicInfo.getImagesVo()) {
                    imageInfos.add(new ImageInfo(imagesVo.getSmallImage(), imagesVo.getBigImage()));
                }
                view.setAdapter(new NineGridViewAdapter(imageInfos) {
                    @Override
                    public void onImageItemClick(@NotNull Context context, @NotNull NineGridView nineGridView, int position, @NotNull List<ImageInfo> imageInfoList) {
                        // A tap on a grid cell rebuilds the same images as ImagesVo and opens the
                        // photo viewer at the tapped position.
                        List<ImagesVo> imagesVoList = new ArrayList<ImagesVo>();
                        for (final ImagesDynamicVo imagesVo : dynamicInfo.getImagesVo()) {
                            imagesVoList.add(new ImagesVo(imagesVo.getSmallImage(), imagesVo.getBigImage()));
                        }
                        new DialogPhotoView(context, position, imagesVoList).show();
                    }
                });

                holder.setText(com.mt.daxiuzb.R.id.personal_center_dynamic_time, YDatetime.formatTime(dynamicInfo.getPublishTime()));
                holder.setText(com.mt.daxiuzb.R.id.personal_center_dynamic_watch, dynamicInfo.getReadNum() + "");
                final TextView zanView = holder.getView(com.mt.daxiuzb.R.id.personal_center_dynamic_zan);
                // The selected state tells whether the user has liked this dynamic.
                zanView.setSelected(dynamicInfo.isZan());
                zanView.setText(String.valueOf(dynamicInfo.getPrizeTotalNum()));
                holder.setText(com.mt.daxiuzb.R.id.personal_center_dynamic_comment, String.valueOf(dynamicInfo.getCommentTotalNum()));

                //点赞
                holder.getView(com.mt.daxiuzb.R.id.personal_center_dynamic_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!SharedPreferencesUtils
                                .getInstance(DynamicBaseFragment.this.getContext()).isLogin()) {
                            gotoLogin();
                        } else{
                            // Records the like as an analytics event before the request is sent.
                            MobclickAgent.onEvent(DynamicBaseFragment.this.getActivity(), "dynamic_list_like");
                            // Adapter positions are one higher than list indices, e.g. adapter
                            // position 3 is dynamicList index 2; the position is read at tap time,
                            // not at bind time.
                            likeDynamic(holder.getAdapterPosition() - 1, dynamicInfo.getDynamicId());
                        }

                    }
                });

                //评论
                holder.getView(com.mt.daxiuzb.R.id.personal_center_dynamic_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!SharedPreferencesUtils
                                .getInstance(DynamicBaseFragment.this.getContext()).isLogin()) {
                            gotoLogin();
                        } else {
                            // Uses the same shift from adapter position to list index as the like
                            // button.
                            onCommentClick(holder.getAdapterPosition() - 1);
                        }
                    }
                });

            }
        }).setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position from the item listener is stored and passed on as received.
                selectedPosition = position;
                onCommentClick(position);
            }
        });
    }

    /**
     * 评论
     *
     * @param position
     */
    public abstract void onCommentClick(int position);

    /**
     * 跳转登录
     */
    public void gotoLogin() {
        // Passes 3 to the login screen, where the attention fragment's login button passes 6.
        GotoActivityUtil.gotoLoginActivity(getActivity(), 3);
    }

    /**
     * Empty hook, called after a successful follow has updated the map and cleared the cache.
     */
    public void onFollowSucceed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh empty list for each created fragment; subclasses may later swap in another list
        // and hand it to adapter.setItems.
        dynamicList = new ArrayList<>();
    }


    /**
     * 点赞
     *
     * @param position
     */
    private void likeDynamic(final int position, final long dynamicId) {
        String uid = LocalUserInfo.getInstance(getActivity())
                .getUserInfo("uid");
        String token = SharedPreferencesUtils
                .getInstance(getActivity())
                .getToken();

        // The uid and token above are read before this check; without a login no request is sent.
        if (!SharedPreferencesUtils.getInstance(getContext()).isLogin()) return;

        // The callback changes this captured object rather than looking the row up again by
        // position.
        final DynamicInfoVo dynamicInfo = this.dynamicList.get(position).getDynamicInfoVo();

        // Sends 1 when the dynamic is currently liked and 0 when it is not.
        MelriTiaManager.getInstance().likeDynamic(getContext(), uid, token, dynamicInfo.isZan() ? 1 : 0, dynamicId, new OnGetDataListener() {
            @Override
            public void onSuccess(Object... resultData) {
                try {
                    Result result = (Result) JsonUtil
                            .parseJSonObject(Result.class, (String) resultData[0]);
                    if (result == null) {
                        showMsgToast(getString(R.string.request_fail));
                    } else if (result.status == 0) {
                        int prizeTotalNum = dynamicInfo.getPrizeTotalNum();
                        NSLogUtils.INSTANCE.i("doLike",position,prizeTotalNum);
                        // The flag flips first, so the count below rises by one on a new like and
                        // falls by one on an unlike, e.g. 5 becomes 6 or 4.
                        dynamicInfo.setZan(!dynamicInfo.isZan());
                        // Refetches the view count for the same list index; that reply redraws
                        // only its own row.
                        updateReadNum(position, dynamicId);
                        dynamicInfo.setPrizeTotalNum(prizeTotalNum + (dynamicInfo.isZan() ? 1 : -1));

                        // Redraws every row so the new like state and count show at once, ahead of
                        // the view-count reply.
                        adapter.notifyDataSetChanged();
                    } else {
                        showMsgToast(result.decr);
                    }
                } catch (Exception e) {
                    NSLogUtils.INSTANCE.e(e.getMessage());
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * The author's show images under the row's text; a tap opens them in the photo viewer.
     */
    private void bindUserImages(RecyclerViewHolder holder, final List<ImagesVo> images) {
        GridView gridView = holder.getView(R.id.dynamic_user_images);
        // Rows are recycled, so the grid is hidden for an author without images and made visible
        // again in every other case.
        if (images == null || images.isEmpty()) {
            gridView.setVisibility(View.GONE);
            return;
        }
        gridView.setVisibility(View.VISIBLE);
        gridView.setAdapter(new YCommonAdapter<ImagesVo>(getContext(), images, R.layout.item_dynamic_user_image) {
            @Override
            public void convert(YViewHolder imageHolder, ImagesVo image) {

                // Uses the cached small bitmap when there is one; otherwise the image loader loads
                // it into the view.
                if (ImageLoaderUtilsKt.getCachedBitmap(image.getSmallImage()) != null) {
                    imageHolder.setImageBitmap(R.id.dynamic_user_image, ImageLoaderUtilsKt.getCachedBitmap(image.getSmallImage()));
                } else {
                    ImageLoaderUtilsKt.loadImage(imageHolder.findView(R.id.dynamic_user_image), image.getSmallImage());
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the viewer on the author's whole image list at the tapped index.
                showPhotoDialog(position, images);
            }
        });
    }

    final void showPhotoDialog(int position, List<ImagesVo> images) {

        new DialogPhotoView(getContext(), position, images).show();
    }

    public void updateReadNum(final int position, long dynamicId) {
        // Fetches the dynamic's current view count, stores it at list index position, then redraws
        // adapter position position + 1 to match the row shift.
        MelriTiaManager.getInstance().getDynamicViewNum(getContext(), dynamicId, new OnGetDataListener() {
            @Override
            public void onSuccess(Object... resultData) {
                try {
                    Result result = (Result) JsonUtil.parseJSonObject(Result.class, (String) resultData[0]);
                    if (result != null && result.status == 0) {
                        JSONObject jsonObject = new JSONObject((String) resultData[0]);
                        // optLong gives 0 when viewNum is absent, and that 0 then overwrites the
                        // stored count.
                        long readNum = jsonObject.optLong("viewNum");
                        dynamicList.get(position).getDynamicInfoVo().setReadNum(readNum);
                        adapter.notifyItemChanged(position + 1);
                    }
                } catch (Exception e) {
                    // Parse errors and an index past the list's end are only printed, and the
                    // stored count stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 关注用户
     *
     * @param anchorinfoId
     */
    public void followUser(final String anchorinfoId) {
        // Reads the current uid and token and sends a follow request for the author, always with 1
        // as the fixed argument.
        String uid = LocalUserInfo.getInstance(getActivity()).getUserInfo(
                "uid");
        String token = SharedPreferencesUtils.getInstance(getActivity())
                .getToken();
        MelriTiaManager.getInstance().attentionUser(getActivity(), uid, anchorinfoId, token, 1, new OnGetDataListener() {

            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(Object... resultData) {
                Result result = (Result) JsonUtil.parseJSonObject(
                        Result.class, (String) resultData[0]);
                // A null parse result is reported as a failed follow.
                if (result == null) {
                    showMsgToast(R.string.toast_attention_fail);
                } else if (result.status == 0) {
                    showMsgToast(R.string.toast_attention_succeed);
                    // The map serves as a set keyed by author id, which the row binding checks to
                    // hide the follow button.
                    MelritiaApplication.getInstance().attentionUserIds
                            .put(anchorinfoId,
                                    anchorinfoId);
                    // Marks the follow state as changed on the application object.
                    MelritiaApplication.getInstance().setAttentionChanged(true);
                    // Redraws all rows so that every row by this author drops its follow button.
                    adapter.notifyDataSetChanged();
                    //清除缓存
                    clearDynamicCache();
                    // Subclasses react here, after the map and the cache have been updated.
                    onFollowSucceed();
                } else {
                    showMsgToast(result.decr);
                }
            }
        });
    }


    /**
     * 清除缓存
     */
    public void clearDynamicCache() {
        // TAG is this base class's private constant, so every subclass clears the same key,
        // DynamicBaseFragment.
        Utils.clearCache(getContext(), TAG);
    }

}
