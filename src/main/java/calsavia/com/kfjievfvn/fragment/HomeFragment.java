/*
 * Shows a two-column grid of six tool tiles, each an icon with a label, above a feed ad container.
 * A tap stores the tapped position in selectedIndex and calls showAdAndContinue. When onAdClosed
 * runs, it posts startSelectedActivity, which opens the activity for that position and then clears
 * the index. The icons array, the names array and the switch cases share one order, so reordering
 * one of them alone makes a tile open the wrong screen.
 */
package calsavia.com.kfjievfvn.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import edcasdho.gha.bnwo.R;

import java.util.Arrays;

import calsavia.com.kfjievfvn.activity.CalculatorActivity;
import calsavia.com.kfjievfvn.activity.CalenderActivity;
import calsavia.com.kfjievfvn.activity.ClockAlarmActivity;
import calsavia.com.kfjievfvn.activity.CompassActivity;
import calsavia.com.kfjievfvn.activity.RulerActivity;
import calsavia.com.kfjievfvn.activity.TempActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import calsavia.com.kfjievfvn.adapter.ChoiceAdapter;
import calsavia.com.kfjievfvn.decoration.GridSpaceItemDecoration;

public class HomeFragment extends AdFragment {

    private ChoiceAdapter adapter;
    @BindView(R.id.funList)
    RecyclerView funList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * Position of the tapped tile that is waiting for the ad to close. The value -1 means nothing
     * is pending, so an ad close with no tap opens nothing.
     */
    private int selectedIndex = -1;

    /**
     * Tile icons in display order. Index i here pairs with names[i] and with case i in
     * startSelectedActivity.
     */
    private Integer[] icons = {
            R.mipmap.dz3_1,
            R.mipmap.dz3_2,
            R.mipmap.dz3_3,
            R.mipmap.dz3_4,
            R.mipmap.dz3_5,
            R.mipmap.dz3_6
    };

    private String[] names = {"计算器", "温度计", "日历", "闹钟", "尺子", "指南针"};

    /**
     * Maps selectedIndex 0..5 to a tool activity; any other value matches no case and is only
     * reset. Example: tapping the third tile gives position 2, which starts CalenderActivity.
     */
    private void startSelectedActivity() {
        if (selectedIndex == -1) return;

        Intent intent;
        switch (selectedIndex) {
            case 0:
                intent = new Intent(activity, CalculatorActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(activity, TempActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(context, CalenderActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(activity, ClockAlarmActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(context, RulerActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(context, CompassActivity.class);
                startActivity(intent);
                break;
        }

        // Reset after every attempt so that a later ad close does not launch the same screen
        // again.
        selectedIndex = -1;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        showAdAndContinue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

        loadFeedAd(flFeed);

        // Two columns with spacing given in dp, converted to pixels for the screen density through
        // dp2px.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        funList.setLayoutManager(gridLayoutManager);
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(context, 16),
                QMUIDisplayHelper.dp2px(context, 10)
        );
        funList.addItemDecoration(itemDecoration);
        // The icons are kept as Integer[] rather than int[] because Arrays.asList on an int[]
        // would give a one-element List<int[]>. The list it returns is fixed-size and backed by
        // the array.
        adapter = new ChoiceAdapter(Arrays.asList(icons), names);

        funList.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
    }

    @Override
    protected void onAdClosed() {
        // Posting to the feed view's queue runs the launch on a later main-thread pass, not inside
        // the ad-close callback itself.
        flFeed.post(() -> startSelectedActivity());
    }

}
