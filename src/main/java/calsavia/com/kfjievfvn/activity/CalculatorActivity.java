/*
 * Runs a button-driven calculator: each key press edits an infix string in expression, while
 * per-operand flags and two stacks track whether the operand being typed already has a dot or is a
 * lone leading zero. Every operator or parenthesis pushes the current flags, and deleting that
 * character pops them back, so the input rules resume for the earlier operand. Pressing equals
 * normalises the string and turns it into postfix in parseExpression. evaluatePostfix then
 * computes it with BigDecimal, and each successful "expression=result" line is put at the top of a
 * history list. A numeric result can seed the next expression when an operator is pressed on empty
 * input.
 */
package calsavia.com.kfjievfvn.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.Stack;

import calsavia.com.kfjievfvn.ad.AdActivity;

/**
 * 计算器
 */
public class CalculatorActivity extends AdActivity implements View.OnClickListener {

    private TextView inputView;
    private TextView resultView;
    /**
     * The infix text being typed; it is shown in inputView after each key and cleared once equals
     * has parsed it.
     */
    private final StringBuilder expression = new StringBuilder();
    private BaseQuickAdapter<String, BaseViewHolder> resultAdapter;
    /**
     * Holds the normalised expression only while equals is handled, where it is parsed and written
     * into the history line; it is emptied again afterwards.
     */
    private String lastExpression = "";
    /**
     * Either a plain number string or one of three Chinese error messages; the numeric regex
     * checks elsewhere tell them apart, so error text is never reused as an operand.
     */
    private String result = "";
    /**
     * True when the operand being typed already contains a dot, which blocks a second dot.
     */
    private boolean decimalEntered = false;
    /**
     * Gets one entry for each operator or parenthesis added, holding the decimal flag of the
     * operand before it; the entry is popped when that character is deleted.
     */
    private final Stack<Boolean> decimalStack = new Stack<>();
    /**
     * True when the operand being typed is a single leading 0, so further 0 presses are ignored
     * and the next digit 1-9 replaces it instead of forming 05.
     */
    private boolean operandZero = false;
    private final Stack<Boolean> operandZeroStack = new Stack<>();
    /**
     * Counts used at equals to reject extra closing parentheses or to append missing ones.
     */
    private int openParens = 0;
    private int closeParens = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculator;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initView() {
        final QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("计算器");
        topBar.addLeftBackImageButton().setOnClickListener(this::goBack);

        inputView = findViewById(R.id.text_view);
        resultView = findViewById(R.id.result_view);

        findViewById(R.id.button_1).setOnClickListener(this);
        findViewById(R.id.button_2).setOnClickListener(this);
        findViewById(R.id.button_3).setOnClickListener(this);
        findViewById(R.id.button_4).setOnClickListener(this);
        findViewById(R.id.button_5).setOnClickListener(this);
        findViewById(R.id.button_6).setOnClickListener(this);
        findViewById(R.id.button_7).setOnClickListener(this);
        findViewById(R.id.button_8).setOnClickListener(this);
        findViewById(R.id.button_9).setOnClickListener(this);
        findViewById(R.id.button_0).setOnClickListener(this);
        findViewById(R.id.button_dot).setOnClickListener(this);
        findViewById(R.id.button_add).setOnClickListener(this);
        findViewById(R.id.button_minus).setOnClickListener(this);
        findViewById(R.id.button_mult).setOnClickListener(this);
        findViewById(R.id.button_divide).setOnClickListener(this);
        findViewById(R.id.button_modulus).setOnClickListener(this);
        findViewById(R.id.button_ac).setOnClickListener(this);
        findViewById(R.id.button_del).setOnClickListener(this);
        findViewById(R.id.button_left).setOnClickListener(this);
        findViewById(R.id.button_right).setOnClickListener(this);
        findViewById(R.id.button_result).setOnClickListener(this);
        resultAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_calculator_result) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_text, item);
            }
        };
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(resultAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Precondition: expression is not empty, because the last character is read; both callers
     * check the length first.
     */
    private boolean endsWithOperator() {
        return expression.charAt(expression.length() - 1) == '+'
                || expression.charAt(expression.length() - 1) == '-'
                || expression.charAt(expression.length() - 1) == '*'
                || expression.charAt(expression.length() - 1) == '/'
                || expression.charAt(expression.length() - 1) == '%';
    }

    // 追加运算符：末尾已是运算符时替换它；表达式为空时接着上次的结果继续运算
    private void appendOperator(char operator, String operatorText) {
        // An operator typed straight after another replaces it, so 3+ then * gives 3*, and nothing
        // is pushed because the replaced operator's entry still covers this position.
        if (expression.length() != 0 && endsWithOperator()) {
            expression.setCharAt(expression.length() - 1, operator);
        } else if (expression.length() != 0) {
            // Otherwise the finished operand's flags are saved so deleting this operator restores
            // them, and the next operand starts with both flags false.
            expression.append(operator);
            operandZeroStack.push(operandZero);
            decimalStack.push(decimalEntered);
            operandZero = false;
            decimalEntered = false;
        }

        // Only when nothing is typed and result is numeric (optional minus, digits, optional dot
        // and digits) does the previous answer become the left operand: with result 12.5 and *,
        // expression becomes 12.5* and the saved decimal flag is true. Error text fails the regex,
        // so after an error an operator on empty input adds nothing.
        if (result.matches("[-]?\\d+[.]?\\d*") && expression.length() == 0) {
            expression.append(result).append(operatorText);
            decimalEntered = result.matches("[-]?\\d*[.]\\d*");
            operandZero = "0".equals(result);
            operandZeroStack.push(operandZero);
            decimalStack.push(decimalEntered);
            operandZero = false;
            decimalEntered = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Any earlier answer or error is cleared from the display on each key; equals sets it
        // again before returning.
        resultView.setText("");
        switch (v.getId()) {
            case R.id.button_0:
                // A 0 is appended only when the operand is not already a lone zero, so 00 can't be
                // typed.
                if (!operandZero) {
                    expression.append('0');
                    // If the character before the new 0 is a digit or dot, the 0 belongs to a
                    // longer number such as 10 or 0.0; otherwise, at the start or after an
                    // operator or parenthesis, it becomes the operand's lone zero.
                    if (expression.length() != 1 && ('0' <= expression.charAt(expression.length() - 2) && expression.charAt(expression.length() - 2) <= '9' || expression.charAt(expression.length() - 2) == '.')) {
                        break;
                    }
                    operandZero = true;
                }
                break;
            case R.id.button_1:
                // A lone leading zero is replaced, not kept: 3+0 followed by 1 becomes 3+1.
                if (operandZero) {
                    expression.deleteCharAt(expression.length() - 1);
                    operandZero = false;
                }
                expression.append('1');
                break;
            case R.id.button_2:
                if (operandZero) {
                    expression.deleteCharAt(expression.length() - 1);
                    operandZero = false;
                }
                expression.append('2');
                break;
            case R.id.button_3:
                if (operandZero) {
                    expression.deleteCharAt(expression.length() - 1);
                    operandZero = false;
                }
                expression.append('3');
                break;
            case R.id.button_4:
                if (operandZero) {
                    expression.deleteCharAt(expression.length() - 1);
                    operandZero = false;
                }
                expression.append('4');
                break;
            case R.id.button_5:
                if (operandZero) {
                    expression.deleteCharAt(expression.length() - 1);
                    operandZero = false;
                }
                expression.append('5');
                break;
            case R.id.button_6:
                if (operandZero) {
                    expression.deleteCharAt(expression.length() - 1);
                    operandZero = false;
                }
                expression.append('6');
                break;
            case R.id.button_7:
                if (operandZero) {
                    expression.deleteCharAt(expression.length() - 1);
                    operandZero = false;
                }
                expression.append('7');
                break;
            case R.id.button_8:
                if (operandZero) {
                    expression.deleteCharAt(expression.length() - 1);
                    operandZero = false;
                }
                expression.append('8');
                break;
            case R.id.button_9:
                if (operandZero) {
                    expression.deleteCharAt(expression.length() - 1);
                    operandZero = false;
                }
                expression.append('9');
                break;
            case R.id.button_dot:
                // A second dot in the same operand is ignored.
                if (!decimalEntered) {
                    // With no digit before it a 0 is supplied, so . after 3+ gives 3+0.; clearing
                    // the lone-zero flag lets zeros after the dot be accepted.
                    if (expression.length() == 0 || !('0' <= expression.charAt(expression.length() - 1) && expression.charAt(expression.length() - 1) <= '9')) {
                        expression.append("0.");
                    } else {
                        expression.append('.');
                    }
                    decimalEntered = true;
                    operandZero = false;
                }
                break;
            case R.id.button_add:
                appendOperator('+', "+");
                break;
            case R.id.button_minus:
                // Minus typed after another operator opens a parenthesis for a negative operand,
                // so 3* then - gives 3*(-, and the count lets equals close it automatically.
                if (expression.length() != 0 && endsWithOperator()) {
                    expression.append('(');
                    operandZeroStack.push(operandZero);
                    decimalStack.push(decimalEntered);
                    openParens++;
                }
                // With empty input and a numeric previous result, that result becomes the left
                // operand as in appendOperator; otherwise the minus is appended, even on empty
                // input where it acts as a leading sign.
                if (result.matches("[-]?\\d+[.]?\\d*") && expression.length() == 0) {
                    expression.append(result).append("-");
                    decimalEntered = result.matches("[-]?\\d*[.]\\d*");
                    operandZero = "0".equals(result);
                    operandZeroStack.push(operandZero);
                    decimalStack.push(decimalEntered);
                    operandZero = false;
                    decimalEntered = false;
                } else {
                    expression.append('-');
                    operandZeroStack.push(operandZero);
                    decimalStack.push(decimalEntered);
                    operandZero = false;
                    decimalEntered = false;
                }
                break;
            case R.id.button_mult:
                appendOperator('*', "*");
                break;
            case R.id.button_divide:
                appendOperator('/', "/");
                break;
            case R.id.button_modulus:
                appendOperator('%', "%");
                break;
            case R.id.button_left:
                // Parentheses save the operand flags just like operators, so deleting one restores
                // them.
                expression.append('(');
                operandZeroStack.push(operandZero);
                decimalStack.push(decimalEntered);
                operandZero = false;
                decimalEntered = false;
                openParens++;
                break;
            case R.id.button_right:
                // Closing parentheses are not checked against opening ones here; equals deals with
                // any imbalance.
                expression.append(')');
                closeParens++;
                operandZeroStack.push(operandZero);
                decimalStack.push(decimalEntered);
                operandZero = false;
                decimalEntered = false;
                break;
            case R.id.button_del:
                if (expression.length() != 0) {
                    // Deleting a dot ends the decimal part of the operand.
                    if (expression.charAt(expression.length() - 1) == '.') {
                        decimalEntered = false;
                        // If the dot follows a lone 0, at the start or after a non-digit, the dot
                        // is removed here and the 0 by the final delete, so 3+0. becomes 3+ in one
                        // press, while 10. only loses its dot.
                        if (expression.charAt(expression.length() - 2) == '0' && (expression.length() == 2 || '0' > expression.charAt(expression.length() - 3) || expression.charAt(expression.length() - 3) > '9')) {
                            expression.deleteCharAt(expression.length() - 1);
                        }
                    }
                    if (expression.charAt(expression.length() - 1) == '(') {
                        openParens--;
                    }
                    if (expression.charAt(expression.length() - 1) == ')') {
                        closeParens--;
                    }
                    // Removing a lone zero leaves the operand empty again.
                    if (expression.charAt(expression.length() - 1) == '0' && operandZero) {
                        operandZero = false;
                    }
                    // Deleting an operator or parenthesis pops the flags saved when it was added:
                    // deleting the + of 1.5+ leaves 1.5 with decimalEntered true again, so no
                    // second dot is allowed. Empty stacks leave the flags as they are.
                    if (expression.charAt(expression.length() - 1) != '.' && ('0' > expression.charAt(expression.length() - 1) || expression.charAt(expression.length() - 1) > '9')) {
                        if (!decimalStack.isEmpty()) {
                            decimalEntered = decimalStack.pop();
                        }
                        if (!operandZeroStack.isEmpty()) {
                            operandZero = operandZeroStack.pop();
                        }
                    }
                    expression.deleteCharAt(expression.length() - 1);
                }
                resultView.setText("");
                break;
            case R.id.button_ac:
                // Clears the last result too, so the next operator can't chain from it; the early
                // return skips the final display update because both views are already blanked.
                if (expression.length() != 0) {
                    expression.delete(0, expression.length());
                }
                decimalEntered = false;
                operandZero = false;
                operandZeroStack.clear();
                decimalStack.clear();
                lastExpression = "";
                result = "";
                openParens = 0;
                closeParens = 0;
                resultView.setText("");
                inputView.setText("");
                return;
            case R.id.button_result:
                if (expression.length() != 0) {
                    // The raw expression stays visible in inputView while the working copy below
                    // is normalised.
                    inputView.setText(expression.toString());
                    decimalEntered = false;
                    operandZero = false;
                    operandZeroStack.clear();
                    decimalStack.clear();
                    // More closing than opening parentheses can't be repaired, so the input is
                    // dropped and the error shown; missing closing ones are appended, so 2*(3+4
                    // becomes 2*(3+4).
                    if (openParens < closeParens) {
                        result = "出错";
                        expression.delete(0, expression.length());
                        resultView.setText(result);
                        openParens = 0;
                        closeParens = 0;
                        return;
                    } else if (openParens > closeParens) {
                        while (openParens > closeParens) {
                            expression.append(')');
                            closeParens++;
                        }
                    }
                    // A leading minus becomes a subtraction from 0, so -5+2 is parsed as 0-5+2.
                    if (expression.charAt(0) == '-') {
                        expression.insert(0, '0');
                    }
                    // A trailing operator gets a filler right operand: 7+ becomes 7+0 and 7* or 7/
                    // become 7*1 or 7/1, all giving 7, while 7% becomes 7%1 and gives 0.
                    if (expression.charAt(expression.length() - 1) == '+' || expression.charAt(expression.length() - 1) == '-') {
                        expression.append('0');
                    }
                    if (expression.charAt(expression.length() - 1) == '*' || expression.charAt(expression.length() - 1) == '/' || expression.charAt(expression.length() - 1) == '%') {
                        expression.append('1');
                    }
                    // Implicit multiplication is made explicit: a digit or dot before ( and a )
                    // before a digit or ( get a * between them, so 2(3)4 becomes 2*(3)*4. The
                    // bound is re-read each pass, and an insert at i moves the ( to i+1, where its
                    // new neighbour * prevents a second insert.
                    for (int i = 1; i < expression.length() - 1; i++) {
                        if (expression.charAt(i) == '(') {
                            if (expression.charAt(i - 1) == '.' || '0' <= expression.charAt(i - 1) && expression.charAt(i - 1) <= '9') {
                                expression.insert(i, '*');
                            }
                        }
                        if (expression.charAt(i) == ')') {
                            if ('0' <= expression.charAt(i + 1) && expression.charAt(i + 1) <= '9' || expression.charAt(i + 1) == '(') {
                                expression.insert(i + 1, '*');
                            }
                        }
                    }
                    // The expression is cleared before parsing, so the next key starts a new
                    // expression whether or not evaluation succeeds.
                    lastExpression = expression.toString();
                    expression.delete(0, expression.length());
                    parseExpression(lastExpression);
                    // Only numeric results enter the history, newest at the top, shown with the
                    // normalised expression, such as 2*(3)*4=24.
                    if (!result.equals("出错") && !result.equals("不能取模零") && !result.equals("不能除以零")) {
                        resultAdapter.addData(0, String.format(Locale.CHINA, "%s=%s", lastExpression, result));
                    }
                    lastExpression = "";
                    openParens = 0;
                    closeParens = 0;
                }
                // With an empty expression, equals just shows the stored result again.
                resultView.setText(result);
                return;
            default:
                return;
        }
        inputView.setText(expression.toString());
    }

    // 将中缀表达式转成后缀表达式，数字个数比运算符多一个时才计算结果
    public void parseExpression(String expression) {
        // postfix holds BigDecimal operands and Character operators in output order; only
        // operators moved into it are counted, so parentheses never count.
        Queue<Object> postfix = new LinkedList<>();
        Stack<Character> operatorStack = new Stack<>();
        StringBuilder buf = new StringBuilder();
        int index = 0;
        int numberCount = 0;
        int operatorCount = 0;
        while (index < expression.length()) {
            char ch = expression.charAt(index);
            // Digits and dots collect in buf until a non-number character ends the operand.
            if (ch == '.' || ('0' <= ch && ch <= '9')) {
                buf.append(ch);
            } else {
                if (buf.length() != 0) {  // 遇到运算符时先把已读入的数字入队
                    postfix.offer(new BigDecimal(buf.toString()));
                    numberCount++;
                    buf.delete(0, buf.length());
                }
                // The sign joins buf and becomes part of the next number, so (-5) yields the
                // single operand -5: 1 number and 0 operators, which passes the final count check.
                if (ch == '-' && expression.charAt(index - 1) == '(' && '0' <= expression.charAt(index + 1) && expression.charAt(index + 1) <= '9') {
                    // 左括号后紧跟数字的负号属于这个数字
                    buf.append(ch);
                } else if (ch == '(' || (ch == '+' || ch == '-') && !operatorStack.isEmpty() && operatorStack.peek() == '('
                        || (ch == '*' || ch == '/' || ch == '%') && !operatorStack.isEmpty() && (operatorStack.peek() != '*' && operatorStack.peek() != '/' && operatorStack.peek() != '%')) {
                    // Pushed without popping: ( always, + or - directly onto a (, and *, / or %
                    // when the top is + - or (. A high operator on an empty stack goes to the
                    // branch below, where nothing is popped before it is pushed.
                    operatorStack.push(ch);
                } else {
                    // Otherwise operators are popped to the output until ( is reached, and a high
                    // operator also stops at + or -. This keeps operators left-associative: 8-3-2
                    // gives 8 3 - 2 -, which is 3.
                    boolean high = ch == '*' || ch == '/' || ch == '%';
                    while (!operatorStack.empty() && operatorStack.peek() != '(' && !(high && (operatorStack.peek() == '+' || operatorStack.peek() == '-'))) {
                        postfix.offer(operatorStack.pop());
                        operatorCount++;
                    }
                    // A ) has popped everything down to its (, which is then discarded; the )
                    // itself never reaches the output.
                    if (ch == ')') {
                        if (!operatorStack.isEmpty()) {
                            operatorStack.pop();
                        }
                        index++;
                        continue;
                    } else {
                        operatorStack.push(ch);
                    }
                }
            }
            index++;
        }
        // The last number has no operator after it, so it is flushed here, then the remaining
        // operators are emptied in stack order.
        if (buf.length() != 0) {
            postfix.offer(new BigDecimal(buf.toString()));
            numberCount++;
        }
        while (!operatorStack.empty()) {
            postfix.offer(operatorStack.pop());
            operatorCount++;
        }
        // A valid binary expression has exactly one more number than operators: 2+3*4 becomes 2 3
        // 4 * +, 3 numbers and 2 operators, and evaluates to 14. Any other count sets the error
        // text.
        if (numberCount == operatorCount + 1) {
            evaluatePostfix(postfix);
        } else result = "出错";
    }

    /**
     * Evaluates the postfix queue on a BigDecimal stack and leaves the outcome in result; a
     * division or modulus by zero stores its message and stops at once.
     */
    public void evaluatePostfix(Queue<Object> postfix) {
        Stack<BigDecimal> stack = new Stack<>();
        char operator;
        BigDecimal left;
        BigDecimal right;
        while (!postfix.isEmpty()) {
            Object token = postfix.poll();
            // Operators are told apart from operands by their runtime class.
            if (token.getClass() == Character.class) {
                operator = (char) token;
                // The right operand is popped first, so 8 3 - computes 8-3, not 3-8.
                right = stack.pop();
                left = stack.pop();
                if (operator == '+') {
                    token = left.add(right);
                } else if (operator == '-') {
                    token = left.subtract(right);
                } else if (operator == '*') {
                    token = left.multiply(right);
                } else if (operator == '%') {
                    if (right.signum() == 0) {
                        result = "不能取模零";
                        return;
                    }
                    // The remainder keeps the sign of the left operand, as BigDecimal defines it:
                    // (-7)%3 gives -1.
                    token = left.divideAndRemainder(right)[1];
                } else { // 除法，除数为零时给出提示
                    if (right.signum() == 0) {
                        result = "不能除以零";
                        return;
                    }
                    // A dividend written exactly as 0 gives a plain 0; other quotients are taken
                    // to 20 decimal places rounding half up, so 1/3 gives 0.33333333333333333333.
                    if ("0".equals(left.toString())) {
                        token = new BigDecimal("0");
                    } else {
                        token = left.divide(right, 20, BigDecimal.ROUND_HALF_UP);
                    }
                }
            }
            stack.push((BigDecimal) token);
        }
        // The one value left on the stack is the answer, written without exponent notation.
        BigDecimal r = stack.pop();
        result = r.toPlainString();
        // For decimals, trailing zeros and then a bare dot are cut: 10/4 gives
        // 2.50000000000000000000, shown as 2.5, and 6/3 gives 2.000…, shown as 2. Integers have no
        // dot and are left alone, so 100 keeps its zeros.
        if (result.matches("[-]?\\d*[.]\\d*")) {
            int index = result.length() - 1;
            while (result.charAt(index) == '0') {
                index--;
            }
            if (result.charAt(index) == '.') {
                index--;
            }
            result = result.substring(0, index + 1);
        }
    }
}
