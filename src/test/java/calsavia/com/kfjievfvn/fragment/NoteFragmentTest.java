/*
 * Robolectric tests of the note feature. setUp hosts a NoteFragment, whose counter views are
 * checked after notes change. save adds or edits notes through NoteEditActivity and can supply an
 * image through a faked activity result; list builds NoteActivity for one category. Notes are
 * stored through LitePal as LogModel rows, and the fragment's counters reflect them with no
 * explicit refresh in the tests. The third test checks that empty content, a missing image or a
 * blocked word keeps the editor open and stores nothing.
 */
package calsavia.com.kfjievfvn.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import calsavia.com.kfjievfvn.activity.NoteActivity;
import calsavia.com.kfjievfvn.activity.NoteEditActivity;
import calsavia.com.kfjievfvn.entity.LogModel;
import edcasdho.gha.bnwo.R;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteFragmentTest {
    /**
     * Recreated by setUp before each test, so each test sees a fresh fragment.
     */
    private NoteFragment fragment;

    @Before
    public void setUp() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new NoteFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent tap(Activity from, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the tap started nothing.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Writes the content in the edit screen, picks an image file if asked, and saves. */
    private NoteEditActivity save(Intent intent, String content, boolean pick) throws Exception {
        // The intent's eventStr extra gives the category of a new note; an intent from a list row
        // instead carries the note to edit in the "model" extra.
        NoteEditActivity a = Robolectric.buildActivity(NoteEditActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.content)).setText(content);
        if (pick) {
            // The add button starts a picker for a result. The test answers that pending request
            // with RESULT_OK and the file Uri of a new, empty temp png, so a request must have
            // been started or peek returns null.
            a.findViewById(R.id.add).performClick();
            File image = File.createTempFile("note", ".png");
            shadowOf(a).receiveResult(shadowOf(a).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(image)));
        }
        // The top-bar right text is the save action; the activity is returned so callers can check
        // isFinishing.
        a.findViewById(R.id.top_bar_right_text).performClick();
        return a;
    }

    private RecyclerView list(String type) {
        NoteActivity a = Robolectric.buildActivity(NoteActivity.class,
                new Intent().putExtra("noteEventStr", type)).setup().get();
        // Idled so the list has loaded before the caller reads its adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(R.id.list);
    }

    @Test
    public void addTwoNotesCountsAndLists() throws Exception {
        View root = fragment.getView();
        // The tp2 tile opens the list for the "生活" category.
        Intent open = tap(fragment.getActivity(), root.findViewById(R.id.tp2));
        assertEquals("生活", open.getStringExtra("noteEventStr"));
        NoteActivity notes = Robolectric.buildActivity(NoteActivity.class, open).setup().get();
        // The list's add button passes its current category on as eventStr.
        Intent add = tap(notes, notes.findViewById(R.id.top_bar_right_text));
        assertEquals("生活", add.getStringExtra("eventStr"));
        assertTrue(save(add, "买菜", true).isFinishing());
        // The second note is saved in "工作" directly, without going through a list screen.
        save(new Intent().putExtra("eventStr", "工作"), "开会", true);

        // After one "生活" note and one "工作" note, tv_num2 and tv_num3 each read 1 and tv_num6 reads
        // 2, while tv_num stays 0.
        assertEquals("1", text(root, R.id.tv_num2));
        assertEquals("1", text(root, R.id.tv_num3));
        assertEquals("0", text(root, R.id.tv_num));
        assertEquals("2", text(root, R.id.tv_num6));
        // The "生活" list opened earlier shows only its own note.
        assertEquals(1, ((RecyclerView) notes.findViewById(R.id.list)).getAdapter().getItemCount());
        RecyclerView all = list("全部");
        assertEquals(2, all.getAdapter().getItemCount());
        // In the "全部" list the note saved last, "开会", is child 0.
        assertEquals("开会", text(all.getChildAt(0), R.id.content));
    }

    @Test
    public void tapOpensNoteForEditing() throws Exception {
        save(new Intent().putExtra("eventStr", "学习"), "背单词", true);
        RecyclerView all = list("全部");
        // The row's context is the NoteActivity hosting the list, so the started intent is read
        // from it.
        Intent edit = tap((Activity) all.getContext(), all.getChildAt(0));
        assertNotNull(edit.getSerializableExtra("model"));
        // No new image is picked, yet saving succeeds. Only one row then exists, with the new text
        // and the same type, so editing updates the note rather than adding one.
        save(edit, "背课文", false);
        List<LogModel> logs = LitePal.findAll(LogModel.class);
        assertEquals(1, logs.size());
        assertEquals("背课文", logs.get(0).getContent());
        assertEquals("学习", logs.get(0).getType());
        assertEquals("1", text(fragment.getView(), R.id.tv_num4));
    }

    @Test
    public void refusesEmptyContentMissingImageAndSensitiveWords() throws Exception {
        Intent intent = new Intent().putExtra("eventStr", "其他");
        // Content of only spaces is refused with its own toast even though an image is picked.
        assertFalse(save(intent, "  ", true).isFinishing());
        assertEquals("事情内容为空", ShadowToast.getTextOfLatestToast());
        // Text without an image is refused with a different toast.
        assertFalse(save(intent, "散步", false).isFinishing());
        assertEquals("未选择图片", ShadowToast.getTextOfLatestToast());
        // A blocked word is reported in a dialog rather than a toast, so the dialog's view tree is
        // searched.
        assertFalse(save(intent, "去赌博", true).isFinishing());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "输入有误,敏感词汇"));
        assertTrue(LitePal.findAll(LogModel.class).isEmpty());
        assertEquals("0", text(fragment.getView(), R.id.tv_num5));
    }

    /**
     * Depth-first search for a TextView whose whole text equals s; unlike findViewsWithText, a
     * partial match does not count.
     */
    private boolean hasText(View view, String s) {
        if (view instanceof TextView && s.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), s)) return true;
        }
        return false;
    }
}
