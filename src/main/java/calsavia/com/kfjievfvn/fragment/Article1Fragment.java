/*
 * Shows articles in a two-column grid under a feed ad, and opens a tapped article only after an ad
 * step. initView posts a load on flFeed, which starts a background thread that fetches the
 * articles from ArticleDataSource. The result goes back to the UI thread to fill the adapter. A
 * tap caches its item in selectedModel and calls showAdAndContinue. onAdClosed later opens that
 * cached article and clears it, so one tap opens at most one article.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import edcasdho.gha.bnwo.R;

import java.util.List;

import calsavia.com.kfjievfvn.activity.DetailArticleActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import calsavia.com.kfjievfvn.adapter.Article1Adapter;
import calsavia.com.kfjievfvn.decoration.GridSpaceItemDecoration;
import calsavia.com.kfjievfvn.entity.DataModel;
import com.app.helper.ArticleDataSource;

public class Article1Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    private Article1Adapter adapter;

    // 选择的文章
    private DataModel selectedModel;

    private List<DataModel> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article1;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // Two columns with 15dp and 30dp spacing, converted to pixels for the device density.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 30)));
        adapter = new Article1Adapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onArticleClicked(adapter, view, position);
        });
        postLoadData();
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> {
            openSelectedArticle();
        });
    }

    // 加载文章
    private void postLoadData() {
        // Posting runs the fetch after the current UI work, once flFeed is attached.
        flFeed.post(() -> {
            startFetchThread();
        });
    }

    private void openSelectedArticle() {
        // A null model means no tap is pending, so an ad close opens nothing.
        if (selectedModel != null) { // 打开选中的文章
            DetailArticleActivity.startWithData(context, selectedModel);
        }

        // 释放
        selectedModel = null;
    }

    private void onArticleClicked(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = this.adapter.getItem(position); // 缓存选择的文章
        showAdAndContinue();
    }

    private void refreshAdapter() {
        adapter.setList(dataList);
    }

    private void startFetchThread() {
        // The fetch is slow, so it runs off the UI thread.
        new Thread(() -> {
            fetchArticles();
        }).start();
    }

    private void fetchArticles() {
        // 耗时操作 - 详细的文章内容
        dataList = ArticleDataSource.getArticles();

        // The adapter must be changed on the UI thread, so the fetched list is handed back there.
        activity.runOnUiThread(() -> {
            refreshAdapter();
        });
    }
}
