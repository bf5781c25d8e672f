/*
 * Fills each item_home1 row from a DeviceInfo, putting the getLeft text into the left view and the
 * getRight text into the right view.
 */
package calsavia.com.kfjievfvn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.entity.DeviceInfo;

public class Home1Adapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {

    public Home1Adapter() {
        super(R.layout.item_home1);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfo item) {

        helper.setText(R.id.left, item.getLeft());

        helper.setText(R.id.right, item.getRight());

    }

}
