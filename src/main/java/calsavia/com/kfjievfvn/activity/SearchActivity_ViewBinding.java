package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class SearchActivity_ViewBinding implements Unbinder {

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        target.rv1 = c.c(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.qibBack = c.c(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
        target.search = c.c(source, R.id.search, "field 'search'", EditText.class);
    }
}
