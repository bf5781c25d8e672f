/*
 * Drives CalculatorActivity by clicking its buttons, then checks the result text and the history
 * list, which holds finished expressions newest first. Each test starts from a new activity, and
 * the calculator keeps its state between press calls within a test, so C begins a fresh
 * expression.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertEquals;

import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    private CalculatorActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    // 按键序列，例如 "12+3*4="；AC 用 'C'，删除用 'D'
    private String press(String keys) {
        // A key's index in ids picks the button at the same index, so '+' at 11 gives button_add.
        // The two must stay aligned at 21 entries. An unknown key gives -1, and the array access
        // then throws.
        String ids = "0123456789.+-*/%()CD=";
        int[] buttons = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
                R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_dot, R.id.button_add,
                R.id.button_minus, R.id.button_mult, R.id.button_divide, R.id.button_modulus, R.id.button_left,
                R.id.button_right, R.id.button_ac, R.id.button_del, R.id.button_result};
        for (char key : keys.toCharArray()) activity.findViewById(buttons[ids.indexOf(key)]).performClick();
        return ((TextView) activity.findViewById(R.id.result_view)).getText().toString();
    }

    private Object history(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }

    @Test
    public void computesWithPrecedenceAndParensAndKeepsHistory() {
        assertEquals("24", press("12+3*4="));
        assertEquals("9", press("(1+2)*3="));
        assertEquals("(1+2)*3=9", history(0));
        assertEquals("12+3*4=24", history(1));
        assertEquals("2.5", press("C5/2="));
        assertEquals("1", press("7%3="));
        assertEquals("25", press("C1+2*3*4="));
        assertEquals("19", press("C20-6/2/3="));
        assertEquals("-2", press("C8-(2*3-1)*2="));
        assertEquals("10", press("C5*2="));
        assertEquals("7", press("-3=")); // 接着上次结果减
        // Adjacent bracketed groups are expected to multiply. The next line expects a plain
        // decimal, not exponent notation.
        assertEquals("6", press("C(2)(3)="));
        assertEquals("0.0000001", press("C0.0001*0.001="));
    }

    @Test
    public void refusesDivisionAndModulusByZero() {
        assertEquals("不能除以零", press("7/0="));
        assertEquals("不能取模零", press("C7%0="));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Neither refused calculation may be added to the history.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void unbalancedParenIsAnErrorAndTrailingOperatorIsCompleted() {
        assertEquals("出错", press("1+2)="));
        // A trailing operator is dropped before evaluating, and D removes the last digit, so 123D
        // gives 12.
        assertEquals("5", press("C5*="));
        assertEquals("5", press("C5+="));
        assertEquals("12", press("C123D="));
        press("C");
        // C also clears the expression line, which is read from text_view rather than result_view.
        assertEquals("", ((TextView) activity.findViewById(R.id.text_view)).getText().toString());
    }
}
