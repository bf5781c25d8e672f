/*
 * Searches items by keyword and shows them in a three-column image grid, opening a full-screen
 * preview when an image is tapped. Pressing Enter in the search box starts a search. The lookup is
 * posted to the top bar's message queue, ArticleDataSource's result replaces mDataList, and 500 ms
 * later refreshAdapter hands that list to the adapter. mDataList is the state shared between
 * loading and display, so the grid shows whichever list was stored last when the delayed refresh
 * runs.
 */
package calsavia.com.kfjievfvn.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.util.ArrayList;
import java.util.List;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.adapter.ImageAdapter;
import calsavia.com.kfjievfvn.decoration.GridSpaceItemDecoration;
import calsavia.com.kfjievfvn.entity.DataModel;
import com.app.helper.ArticleDataSource;

public class SearchActivity extends AdActivity {
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private ImageAdapter adapter;
    /**
     * Each search replaces this list as a whole rather than filling it in place.
     */
    private List<DataModel> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        qibBack.setOnClickListener(this::onBackClick);
        search.setOnKeyListener(this::onSearchKey);
        rv1.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three columns, with both spacing arguments set to 10 dp and converted to pixels for this
        // screen's density.
        rv1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        topBar.setTitle("壁纸搜索");

        adapter = new ImageAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setEmptyView(R.layout.empty_view);
    }

    private void onBackClick(View view) {
        finish();
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter is handled, so one press searches once instead of twice.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String name = search.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("未输入关键词");
            } else {
                search(name);
            }
            // The keyboard is hidden after every Enter press, whether or not a search ran.
            QMUIKeyboardHelper.hideKeyboard(search);
        }
        // Returning false leaves the key event unconsumed, so the EditText still gets its normal
        // key handling.
        return false;
    }


    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(activity);
        // Only the clicked item's path is given to the preview, so no swiping to neighbouring
        // images.
        imagePreview.setImage(adapter.getItem(position).getPath());
        imagePreview.setShowCloseButton(true);
        imagePreview.setEnableClickClose(true);
        imagePreview.start();
    }

    private void refreshAdapter() {
        adapter.setList(mDataList);
    }


    /**
     * 查询
     *
     * @param name 关键词
     */
    private void search(String name) {
        // Posting moves the lookup onto the main thread's queue instead of running it inside the
        // key callback.
        topBar.post(() -> loadSearchResults(name));
    }

    /**
     * 加载搜索结果
     *
     * @param name 关键词
     */
    private void loadSearchResults(String name) {
        mDataList = ArticleDataSource.getList(name);
        // The adapter is refreshed 500 ms later from the field, not from this call's local result.
        topBar.postDelayed(this::refreshAdapter, 500);
    }

}
