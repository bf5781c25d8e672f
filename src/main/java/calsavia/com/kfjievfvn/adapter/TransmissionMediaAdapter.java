/*
 * Lists the files queued for transfer, with a status label on each row. Items are copied from
 * TransmissionState.mediaList when the adapter is built. Each row's status is looked up in
 * TransmissionState by the item's position in this adapter, so the two orders have to match. A
 * missing status reads as waiting.
 */
package calsavia.com.kfjievfvn.adapter;

import com.app.helper.TransmissionState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaItem;

import java.util.ArrayList;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.entity.TransmissionStatusModel;

/** 传输列表：每个文件一行，名称和发送状态 */
public class TransmissionMediaAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    public TransmissionMediaAdapter() {
        // This is a copy, so later changes to mediaList do not appear until a new adapter is
        // built.
        super(R.layout.item_transmission, new ArrayList<>(TransmissionState.mediaList));
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaItem item) {
        helper.setText(R.id.tv_name, item.getName());
        TransmissionStatusModel status = TransmissionState.getStatus(getItemPosition(item));
        String text = "等待发送";
        if (status != null) {
            switch (status.getType()) {
                case SENDING:
                    text = "发送中";
                    break;
                case PROGRESS:
                    // PROGRESS shows the number as a percentage, so 42 becomes 42%.
                    text = status.getProgress() + "%";
                    break;
                case SUCCESS:
                    text = "发送成功";
                    break;
                // Any other type gets the failure label.
                default:
                    text = "发送失败";
                    break;
            }
        }
        helper.setText(R.id.tv_state, text);
    }
}
