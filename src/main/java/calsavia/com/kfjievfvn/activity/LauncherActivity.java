/*
 * Main screen with a row of tabs, each showing one prebuilt fragment in a single container. The
 * titles and fragments arrays are matched by index, so tab n shows fragments[n], and the two
 * arrays must keep the same length and order. The first tab is shown at start, and each selection
 * swaps the fragment in the container.
 */
package calsavia.com.kfjievfvn.activity;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.base.BaseActivity;
import calsavia.com.kfjievfvn.fragment.Article1Fragment;
import calsavia.com.kfjievfvn.fragment.ArticleFragment;
import calsavia.com.kfjievfvn.fragment.CalenderFragment;
import calsavia.com.kfjievfvn.fragment.CloneFragment;
import calsavia.com.kfjievfvn.fragment.CountdownDayFragment;
import calsavia.com.kfjievfvn.fragment.HomeFragment;
import calsavia.com.kfjievfvn.fragment.ImageFragment;
import calsavia.com.kfjievfvn.fragment.MineFragment;
import calsavia.com.kfjievfvn.fragment.NoteFragment;
import calsavia.com.kfjievfvn.fragment.ToolFragment;

/** 主界面：每个标签页一个 Fragment */
public class LauncherActivity extends BaseActivity {
    private final String[] titles = {"首页", "工具", "文章", "精选", "壁纸", "日历", "倒数日", "笔记", "互传", "我的"};
    /**
     * The fragments are created once per activity, and each replace reuses the same instance. A
     * fragment that is visited again keeps its fields, but its view is rebuilt.
     */
    private final Fragment[] fragments = {
            new HomeFragment(), new ToolFragment(), new ArticleFragment(), new Article1Fragment(),
            new ImageFragment(), new CalenderFragment(), new CountdownDayFragment(), new NoteFragment(),
            new CloneFragment(), new MineFragment()
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        TabLayout tabs = findViewById(R.id.tabs);
        for (String title : titles) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab runs no transaction.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Adding the first tab to an empty TabLayout selects it, but that happens before the
        // listener is attached, so the first page is shown by hand.
        showTab(0);
    }

    private void showTab(int position) {
        // commitNow performs the swap at once instead of queueing it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragments[position])
                .commitNow();
    }
}
