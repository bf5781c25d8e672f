/*
 * Builds an image-browsing screen with a looping banner, eight category buttons, a two-column
 * image grid filled from ArticleDataSource, and a feed ad container. Each user action first
 * records what to open and then calls showAdAndContinue. A category button sets pendingAction, and
 * a banner or grid image sets imagePath. onAdClosed posts handlePendingAction, which opens
 * ImageActivity for the category or an ImagePreview for the image and clears the stored choice.
 * The grid list loads on a background thread and reaches the adapter on the UI thread.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import edcasdho.gha.bnwo.R;

import java.util.List;

import calsavia.com.kfjievfvn.activity.ImageActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import calsavia.com.kfjievfvn.adapter.ImageAdapter;
import calsavia.com.kfjievfvn.adapter.ImageTitleAdapter;
import com.app.helper.ArticleDataSource;
import calsavia.com.kfjievfvn.decoration.GridSpaceItemDecoration;
import calsavia.com.kfjievfvn.entity.DataModel;

public class ImageFragment extends AdFragment {

    /**
     * Written by the loader thread and then read by updateAdapter on the UI thread. The
     * runOnUiThread hand-off orders the write before the read.
     */
    private List<DataModel> dataList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private ImageAdapter imageAdapter;
    @BindView(R.id.qib1)
    TextView qib1, qib2, qib3, qib4, qib5, qib6, qib7, qib8;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Category number 1..8 waiting for the ad to close, or -1 when none is pending. A pending
     * category takes priority over imagePath in handlePendingAction.
     */
    private int pendingAction = -1;
    /**
     * Address of the image to preview after the ad closes; null means there is no preview to show.
     */
    private String imagePath;

    /**
     * The eight button handlers differ only in the number they store. handlePendingAction passes
     * that number unchanged to ImageActivity.start.
     */
    private void onQib1Click(View view) {
        pendingAction = 1;
        showAdAndContinue();
    }

    private void onQib2Click(View view) {
        pendingAction = 2;
        showAdAndContinue();
    }

    private void onQib3Click(View view) {
        pendingAction = 3;
        showAdAndContinue();
    }

    private void onQib4Click(View view) {
        pendingAction = 4;
        showAdAndContinue();
    }

    private void onQib5Click(View view) {
        pendingAction = 5;
        showAdAndContinue();
    }

    private void onQib6Click(View view) {
        pendingAction = 6;
        showAdAndContinue();
    }

    private void onQib7Click(View view) {
        pendingAction = 7;
        showAdAndContinue();
    }

    private void onQib8Click(View view) {
        pendingAction = 8;
        showAdAndContinue();
    }

    private void startLoadingThread() {
        new Thread(() -> loadDataInBackground()).start();
    }

    private void updateAdapter() {
        imageAdapter.setList(dataList);
    }

    /**
     * subList(10, 100) keeps indices 10 through 99, which is 90 items. A source list shorter than
     * 100 elements makes subList throw IndexOutOfBoundsException on this thread.
     */
    private void loadDataInBackground() {
        dataList = ArticleDataSource.getList("星空").subList(10,100);
        // The adapter is only touched on the UI thread, so the new list is handed over through
        // runOnUiThread.
        activity.runOnUiThread(() -> updateAdapter());
    }

    /**
     * Checks pendingAction first and falls back to imagePath only when no category is pending.
     * imagePath is cleared only after a preview starts, while pendingAction is reset on every
     * call.
     */
    private void handlePendingAction() {
        if (pendingAction != -1) {
            switch (pendingAction) {
                case 1:
                    ImageActivity.start(context, 1);
                    break;
                case 2:
                    ImageActivity.start(context, 2);
                    break;
                case 3:
                    ImageActivity.start(context, 3);
                    break;
                case 4:
                    ImageActivity.start(context, 4);
                    break;
                case 5:
                    ImageActivity.start(context, 5);
                    break;
                case 6:
                    ImageActivity.start(context, 6);
                    break;
                case 7:
                    ImageActivity.start(context, 7);
                    break;
                case 8:
                    ImageActivity.start(context, 8);
                    break;
            }
        } else if (imagePath != null) {
            // ImagePreview is used as a shared instance, so it is given the context, image and
            // close options again before each start.
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(requireContext());
            preview.setImage(imagePath);
            preview.setShowCloseButton(true);
            preview.setEnableClickClose(true);
            preview.start();
            imagePath = null;
        }
        pendingAction = -1;
    }

    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Grid items supply the image address through getContent, whereas the banner handler reads
        // getPath.
        DataModel article = imageAdapter.getItem(position);
        imagePath = article.getContent();
        showAdAndContinue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initView() {

        loadFeedAd(flFeed);

        // 初始化 Banner
        List<DataModel> bannerData = ArticleDataSource.getList("卡通").subList(10, 15);
        // The banner shows source items 10 through 14, five entries in all.
        banner.setAdapter(new ImageTitleAdapter(bannerData));
        banner.setLoopTime(4000); // 设置轮播间隔时间为4秒

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The cast holds because the banner's adapter is built from DataModel items.
                DataModel article = (DataModel) data;
                imagePath = article.getPath();
                showAdAndContinue();
            }
        });

        // Two-column grid whose spacing values in dp are converted to pixels for the screen.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rv.setLayoutManager(gridLayoutManager);
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(context, 8),
                QMUIDisplayHelper.dp2px(context, 7));
        rv.addItemDecoration(itemDecoration);

        imageAdapter = new ImageAdapter();
        rv.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onImageItemClick(baseQuickAdapter, view, position);
        });

        // Started only after imageAdapter exists, so that updateAdapter never finds the adapter
        // null.
        startLoadingThread();

        qib1.setOnClickListener(view -> onQib1Click(view));
        qib2.setOnClickListener(view -> onQib2Click(view));
        qib3.setOnClickListener(view -> onQib3Click(view));
        qib4.setOnClickListener(view -> onQib4Click(view));
        qib5.setOnClickListener(view -> onQib5Click(view));
        qib6.setOnClickListener(view -> onQib6Click(view));
        qib7.setOnClickListener(view -> onQib7Click(view));
        qib8.setOnClickListener(view -> onQib8Click(view));
    }

    @Override
    protected void onAdClosed() {
        // Deferred with post so the navigation runs on a later main-thread pass rather than inside
        // the ad callback.
        flFeed.post(() -> handlePendingAction());
    }
}
