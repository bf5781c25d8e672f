/*
 * Lists notes newest first. It shows the notes of the one type read from the "noteEventStr" extra,
 * or all notes when that extra is missing or empty. The add button opens the editor for a new
 * note, and tapping an item opens it for that note. The list is queried again whenever a
 * MessageEvent reaches onMessageEvent.
 */
package calsavia.com.kfjievfvn.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.adapter.NoteAdapter;
import calsavia.com.kfjievfvn.entity.LogModel;
import calsavia.com.kfjievfvn.entity.MessageEvent;

/**
 * 某类型的笔记列表(全部: 所有笔记)
 */
public class NoteActivity extends AdActivity {
    /**
     * Serves both as the screen title and as the value that switches loadNotes to the unfiltered
     * query.
     */
    public static final String ALL = "全部";

    private NoteAdapter adapter;

    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("noteEventStr");
        if (TextUtils.isEmpty(type)) type = ALL;
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(type);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        //添加: 全部 之下新增的笔记记为 默认
        topBar.addRightTextButton("添加", R.id.top_bar_right_text).setOnClickListener(v ->
                NoteEditActivity.start(context, null, ALL.equals(type) ? "默认" : type));

        adapter = new NoteAdapter();
        //修改: 笔记保持它自己的类型
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            LogModel model = adapter.getItem(position);
            NoteEditActivity.start(context, model, model.getType());
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        loadNotes();
    }

    /**
     * 查询笔记, 最新的在前
     */
    private void loadNotes() {
        // id desc breaks ties between notes with the same date, so the later-inserted one comes
        // first. A note saved without a date holds 0 in LogModel and so sorts after every dated
        // note.
        List<LogModel> notes = ALL.equals(type)
                ? LitePal.order("date desc, id desc").find(LogModel.class)
                : LitePal.where("type = ?", type).order("date desc, id desc").find(LogModel.class);
        adapter.setList(notes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        loadNotes();
    }
}
