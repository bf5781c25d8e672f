/*
 * Shows a two-column grid of images from the category chosen by the "type" int extra, and opens a
 * full-screen preview when an image is tapped. start() puts the category number into the intent.
 * initView sets up the grid, adapter and banner ad, then posts the category load to rv1 so it runs
 * on a later pass of the UI message queue. loadCategory picks the title and a slice of that
 * category's list from ArticleDataSource, and hands the slice to the adapter 500 ms later.
 */
package calsavia.com.kfjievfvn.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.util.ArrayList;
import java.util.List;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.adapter.ImageAdapter;
import com.app.helper.ArticleDataSource;
import calsavia.com.kfjievfvn.decoration.GridSpaceItemDecoration;
import calsavia.com.kfjievfvn.entity.DataModel;

public class ImageActivity extends AdActivity {

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private int type; // 图片分类
    private ImageAdapter adapter;
    /**
     * Starts empty, so the adapter receives an empty list when type matches no case.
     */
    private List<DataModel> dataList = new ArrayList<>();

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv1.setLayoutManager(new GridLayoutManager(context, 2));
        // Both spacing values are converted from dp to pixels, so the gaps look the same across
        // screen densities.
        rv1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 8), QMUIDisplayHelper.dp2px(context, 7)));

        // Defaults to 0 when the extra is missing. 0 matches no case in loadCategory, leaving the
        // title unset and the list empty.
        type = getIntent().getIntExtra("type", 0);

        adapter = new ImageAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        scheduleCategoryLoad();
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    // 等视图就绪后再加载数据
    private void scheduleCategoryLoad() {
        rv1.post(() -> loadCategory());
    }

    private void loadCategory() {
        switch (type) {
            case 1:
                topBar.setTitle("可爱");
                // subList(10, 100) keeps items 10 to 99, which is 90 images. The source list must
                // hold at least 100 items or it throws IndexOutOfBoundsException. The result is a
                // view backed by the source list.
                dataList = ArticleDataSource.getList("可爱").subList(10, 100);
                break;
            case 2:
                topBar.setTitle("简约");
                dataList = ArticleDataSource.getList("简约").subList(10, 100);
                break;
            case 3:
                topBar.setTitle("动物");
                dataList = ArticleDataSource.getList("动物").subList(10, 100);
                break;
            case 4:
                topBar.setTitle("动漫");
                dataList = ArticleDataSource.getList("动漫").subList(10, 100);
                break;
            case 5:
                topBar.setTitle("古风");
                // Slices differ by category. Here items 10 to 69 give 60 images, and the 黑白 case
                // below keeps items 10 to 59 (50 images), using the list stored under the key 黑.
                dataList = ArticleDataSource.getList("古风").subList(10, 70);
                break;
            case 6:
                topBar.setTitle("黑白");
                dataList = ArticleDataSource.getList("黑").subList(10, 60);
                break;
            case 7:
                topBar.setTitle("治愈");
                dataList = ArticleDataSource.getList("治愈").subList(10, 100);
                break;
            case 8:
                topBar.setTitle("风景");
                dataList = ArticleDataSource.getList("风景").subList(10, 100);
                break;
        }

        // The adapter is filled 500 ms after the slice is chosen, and the delayed Runnable reads
        // dataList at the moment it runs.
        rv1.postDelayed(() -> refreshAdapter(), 500);
    }

    private void refreshAdapter() {
        adapter.setList(dataList);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // position comes from the adapter's own click callback, so getItem reads from the same
        // list the grid shows.
        String url = adapter.getItem(position).getPath();
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(context);
        preview.setImage(url);
        preview.setShowCloseButton(true);
        preview.setEnableClickClose(true);
        preview.start();
    }

    private void onBackClick(View view) {
        finish();
    }

}
