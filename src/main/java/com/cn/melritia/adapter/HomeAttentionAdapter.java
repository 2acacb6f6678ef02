/*
 * Adds a close button and a close-confirm button to each followed-anchor card, on top of the
 * binding done by HomeTeamAdapter. Each button shows only when its flag on the Anchorinfo equals
 * 1. A tap reports an index to the optional HomeAttentionAdapterCallBack: onCloseConfirm from the
 * close button and onClose from the confirm button.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.view.View;

import com.cn.melritia.R;
import com.cn.melritia.entity.Anchorinfo;

import java.util.List;

/**
 * 关注
 */
public class HomeAttentionAdapter extends HomeTeamAdapter {

    private HomeAttentionAdapterCallBack callBack;

    public HomeAttentionAdapter(Context context, int layoutId, List<Anchorinfo> datas, int adapterType) {
        super(context, layoutId, datas, adapterType);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, Anchorinfo anchorinfo) {
        // The parent binding runs first; the lines below set only the two close buttons.
        super.convert(holder, anchorinfo);

        // Visibility is set in both branches so that a reused holder does not keep the previous
        // card's state.
        if (1 == anchorinfo.getIsCanClose()) {
            holder.setVisible(R.id.live_lv_item_close, true);
        } else {
            holder.setVisible(R.id.live_lv_item_close, false);
        }
        holder.setOnClickListener(R.id.live_lv_item_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The list's refresh header is adapter position 0, so one is subtracted to turn
                    // the adapter position into the card's index. Adapter position 5 gives index 4.
                    callBack.onCloseConfirm(holder.getAdapterPosition() - 1);
                }
            }
        });

        if (1 == anchorinfo.getIsShowCloseEnsure()) {
            holder.setVisible(R.id.live_lv_item_close_ensure, true);
        } else {
            holder.setVisible(R.id.live_lv_item_close_ensure, false);
        }
        // The index is read when the button is tapped, not when the card is bound, so it stays
        // correct after items above are added or removed.
        holder.setOnClickListener(R.id.live_lv_item_close_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onClose(holder.getAdapterPosition() - 1);
                }
            }
        });
    }

    public interface HomeAttentionAdapterCallBack {
        void onCloseConfirm(int index);

        void onClose(int index);
    }

    public void setCallBack(HomeAttentionAdapterCallBack callBack) {
        this.callBack = callBack;
    }
}
