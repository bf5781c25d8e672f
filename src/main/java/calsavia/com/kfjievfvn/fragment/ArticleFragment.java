/*
 * Shows a fixed article list under a feed ad, plus two buttons that lead to the alarm and note
 * screens. Every tap, whether on an article or a button, only records what was chosen and calls
 * showAdAndContinue. onAdClosed posts openPendingAction, which acts on the recorded choice and
 * then clears it. The state shared between the tap handlers and onAdClosed is held in
 * selectedArticle and pendingAction, where -1 means no action.
 */
package calsavia.com.kfjievfvn.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.activity.ClockAlarmActivity;
import calsavia.com.kfjievfvn.activity.DetailArticleActivity;
import calsavia.com.kfjievfvn.activity.NoteActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import calsavia.com.kfjievfvn.adapter.ArticleAdapter;
import calsavia.com.kfjievfvn.entity.ArticleModel;

public class ArticleFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ArticleAdapter adapter;

    @BindView(R.id.qib6)
    QMUIAlphaImageButton qib6;
    @BindView(R.id.qib7)
    QMUIAlphaImageButton qib7;

    // 打开的 Action 行为跳转
    // -1 未选择 ，1. 闹钟， 2. 笔记
    private int pendingAction = -1;

    // 选择的文章
    private ArticleModel selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);

        qib6.setOnClickListener(v -> {
            onAlarmClicked(v);
        });

        qib7.setOnClickListener(v -> {
            onNoteClicked(v);
        });

        rv.setLayoutManager(new LinearLayoutManager(context));
        // The list data is built inline from ArticleModel.getData2() rather than fetched.
        adapter = new ArticleAdapter(ArticleModel.getData2());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onArticleClicked(adapter, view, position);
        });
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> {
            openPendingAction();
        });
    }

    private void openPendingAction() {
        // An article tap wins. If an article is cached, any pending action is ignored and only the
        // article opens.
        if (selectedArticle != null) {
            DetailArticleActivity.startWithArticle(context, selectedArticle);
        } else if (pendingAction != -1) {
            Intent intent;
            // Values other than 1 or 2 match no case and open nothing.
            switch (pendingAction) {
                case 1: // 打开闹钟
                    intent = new Intent(activity, ClockAlarmActivity.class);
                    startActivity(intent);
                    break;
                case 2: // 打开笔记
                    intent = new Intent(context, NoteActivity.class);
                    // The note screen gets a fixed text under the noteEventStr extra.
                    intent.putExtra("noteEventStr", "会议记录");
                    startActivity(intent);
                    break;
            }
        }

        // 释放资源
        selectedArticle = null;
        // Both fields are reset after every close, so a later ad close with no new tap opens
        // nothing.
        pendingAction = -1;
    }

    private void onAlarmClicked(View v) {
        pendingAction = 1; // 取值 1
        showAdAndContinue();
    }

    private void onNoteClicked(View v) {
        pendingAction = 2; // 取值 2
        showAdAndContinue();
    }

    private void onArticleClicked(BaseQuickAdapter adapter, View view, int position) {
        // Cached so that openPendingAction can open it after the ad step.
        selectedArticle = this.adapter.getItem(position); // 缓存选择的文章
        showAdAndContinue();
    }
}
