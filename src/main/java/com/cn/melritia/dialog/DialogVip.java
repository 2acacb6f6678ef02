/*
 * A bottom-anchored dialog shows VIP service contacts in a horizontal row and opens a chat with
 * the one the user taps. Each show() fetches the list again, sorts it and hands it to the adapter.
 * A tap on type 2 launches a WeChat mini program, and a tap on type 1 opens a QQ screen through a
 * URI intent; taps on other types do nothing. Both branches check that the client app is
 * installed. If it is missing, they log an analytics event and show a toast instead. The vipList
 * field is shared by the adapter and the click listener, so both must always point at the same
 * list.
 */
package com.cn.melritia.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.dialog.base.DialogBase;
import com.cn.melritia.entity.JsonParseInterface;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Result;
import com.cn.melritia.entity.VipVo;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.util.CheckClientUtil;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YValidateUtil;
import com.cn.socialsdklibrary.wx.WXMiniProgramHelper;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class DialogVip extends DialogBase {

    private List<VipVo> vipList;
    private RecyclerViewAdapter<VipVo> adapter;

    public DialogVip(Context context, int themeResId) {
        super(context, themeResId);

        // Runs before initViews, whose findViewById calls look up views in the dialog_vip layout,
        // and anchors the dialog to the bottom of the screen.
        initDialog(MelritiaApplication.getInstance(), R.layout.dialog_vip, Gravity.BOTTOM);

        // Created before initViews because the adapter is built around this list, so the first
        // render shows an empty row until loadVipList succeeds.
        vipList = new ArrayList<>();

        initViews();
    }


    private void initViews() {
        findViewById(com.mt.daxiuzb.R.id.close).setOnClickListener(this);

        // 背景
        ImageView background = findViewById(com.mt.daxiuzb.R.id.background);
        background.setBackgroundResource(R.drawable.bg_vip_dialog);

        RecyclerView recyclerView = findViewById(com.mt.daxiuzb.R.id.recyclerView);

        // A horizontal row that is not reversed, so items appear left to right in the sorted list
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        adapter = new RecyclerViewAdapter<VipVo>(getContext(), R.layout.layout_vip_service_item, vipList) {
            @Override
            public void convert(RecyclerViewHolder holder, VipVo vipVo) {

                // 设置名称
                holder.setText(R.id.vip_dialog_service_name, vipVo.getNickName());
                // 设置图像
                ImageLoaderUtilsKt.loadAvatar(holder.getView(R.id.vip_dialog_service_avatar),
                        vipVo.getImg());
                // 设置图标
                if (2 == vipVo.getType() || 0 == vipVo.getType()) {
                    // Types 2 and 0 both get the WeChat icon and any other type, 1 included, gets
                    // the QQ icon; a type-0 entry shows an icon but a tap on it does nothing.
                    holder.setImageResource(R.id.vip_dialog_service_type, R.drawable.icon_vip_contact_wx);
                } else {
                    holder.setImageResource(R.id.vip_dialog_service_type, R.drawable.icon_vip_contact_qq);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the vipList field, so it matches the tapped row only while
                // the field and the adapter's items are the same sorted list.
                VipVo vo = vipList.get(position);
                if (2 == vo.getType()) {
                    if (!CheckClientUtil.isWeChatInstalled()) {
                        // The analytics event is recorded before the toast, so a tap without the
                        // client installed is still counted.
                        MobclickAgent.onEvent(getContext(), "ForceLaunchActivity_unInstall_wx");
                        showToast("您还未安装微信，请先安装微信App");
                    } else {
                        NSLogUtils.INSTANCE.i("vip--小程序调起", vo.getMiniProgramId(), vo.getMiniProgramPath());

                        // The click is logged first; if either the mini program id or its path is
                        // empty, the tap ends here with no message to the user.
                        if (YValidateUtil.isEmpty(vo.getMiniProgramId()) || YValidateUtil.isEmpty(vo.getMiniProgramPath())) {
                            return;
                        }

                        WXMiniProgramHelper.launchMiniProgram(getContext(), vo.getMiniProgramId(), vo.getMiniProgramPath());
                    }
                } else if (1 == vo.getType()) {
                    // The entry's openType selects the QQ screen to open, following the 1 to 4
                    // mapping in openQqChat.
                    if (!CheckClientUtil.isQQInstalled()) {
                        MobclickAgent.onEvent(getContext(), "ForceLaunchActivity_unInstall_qq");
                        showToast("您还未安装QQ，请先安装手机QQ");
                    } else {
                        // 打开新界面
                        openQqChat(vo.getOpenType(), vo.getContactInfo());
                    }
                }
            }
        });

    }


    /**
     * The token and user id are read from the application on each call, so a fresh show() uses the
     * current login. The reply envelope is parsed first: status 0 means success, and only then is
     * its "list" array parsed into VipVo items. A network error, another status, or a missing or
     * empty list leaves the dialog showing its previous items.
     */
    private void loadVipList() {
        String token = MelritiaApplication.getInstance().getToken();
        String userId = MelritiaApplication.getInstance().getUid();

        MelriTiaManager.getInstance().getVipServiceList(MelritiaApplication.getInstance(), token, userId, this, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Result result = (Result) JsonUtil.parseJSonObject(Result.class, response);
                    if (result != null) {
                        if (result.status == 0) {
                            List<JsonParseInterface> list = JsonUtil.parseJSonList(VipVo.class, response, "list");
                            if (list != null && list.size() > 0) {
                                // The parsed list is cast through a raw List and assigned to the
                                // field before it is sorted and handed to the adapter, so the
                                // click listener indexes the same list that is displayed.
                                vipList = (List<VipVo>) (List) list;
                                // Sorting uses VipVo's natural ordering and must happen before
                                // setItems, or the displayed order and the click positions could
                                // differ.
                                Collections.sort(vipList);
                                adapter.setItems(vipList);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, and the row keeps what it showed before.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (com.mt.daxiuzb.R.id.close == view.getId()) {
            // 关闭
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Loading after super.show() means every opening refetches the list; reopening the dialog
        // is the only way to refresh it.
        loadVipList();
    }


    /**
     * 打开QQ聊天界面
     *
     * @param qqType QQ界面类型 1-私聊 2-个人 3-群 4-企业
     * @param qqId   QQ ID
     */
    public void openQqChat(int qqType, String qqId) {
        // Only an empty string is rejected here; any other id is appended to the URI as given.
        if ("".equals(qqId)) {
            return;
        }
        String url = null;
        // A qqType outside 1–4 opens nothing.
        switch (qqType) {
            case 1:
                url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqId;
                break;
            case 2:
                // Types 2 and 3 build the same card URI and differ only in card_type, person or
                // group.
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqId +
                        "&card_type=person&source=qrcode";
                break;
            case 3:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqId +
                        "&card_type=group&source=qrcode";
                break;
            case 4:
                url = "mqqwpa://im/chat?chat_type=crm&uin=" + qqId + "&version=1";
                break;
            default:
                return;
        }
        // From the click listener this runs only after the QQ install check. Android throws
        // ActivityNotFoundException if no installed app handles the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(intent);
    }

}
