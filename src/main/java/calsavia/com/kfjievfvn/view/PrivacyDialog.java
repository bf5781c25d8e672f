/*
 * Shows a one-time consent dialog whose message carries two tappable, coloured links that open
 * PrivacyActivity, and records agreement in shared preferences. showIfFirstTime reads a flag and
 * shows the dialog only while that flag is unset. Agreeing dismisses the dialog, stores the flag
 * as false and notifies the PrivacyListener. Disagreeing only dismisses and notifies, so the
 * dialog appears again on the next check. onCreate binds the views, builds the message and
 * attaches the button handlers, and show rebuilds the message each time.
 */
package calsavia.com.kfjievfvn.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.activity.PrivacyActivity;

public class PrivacyDialog extends Dialog {
    private Button disagreeButton;
    private Button agreeButton;
    private String message;
    public PrivacyListener listener;
    private View columnLine;
    /**
     * When true, updateMessage hides the disagree button and its divider, leaving only agree.
     */
    private boolean buttonsHidden = false;
    private TextView messageView;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void bindClicks() {
        // The dialog is dismissed first, so the listener runs after it has closed; the stored
        // false makes later showIfFirstTime calls return false without showing anything.
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
                if ( listener != null ) {
                    listener.onAgree();
                }
            }
        });
        // No preference is written here, so the flag stays true and the dialog is offered again on
        // the next showIfFirstTime call.
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    private void bindViews() {
        disagreeButton = findViewById(R.id.disagree);
        agreeButton = findViewById(R.id.agree);
        messageView = findViewById(R.id.message);
        columnLine = findViewById(R.id.column_line);

        // These spans use fixed character offsets; updateMessage runs right after this in onCreate
        // and replaces the text with one whose spans are located by searching.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请你务必审慎阅读、充分理解用户协议、隐私政策各条款，包括但不限于用户注意事项、用户行为规范以及为你提供服务而收集、使用、存储你个人信息的情况等。\n" +
                "我们非常重视您的隐私和个人信息保护，您可以阅读我们完整的《用户协议》和《隐私政策》了解我们的承诺");
        final ClickableSpan privacySpan;
        final ClickableSpan userAgreementSpan;
        userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };


        //设置点击事件
        builder.setSpan(userAgreementSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(builder);

        //设置链接颜色
        ForegroundColorSpan span = new ForegroundColorSpan( Color.parseColor("#753a88") );
        builder.setSpan(new ForegroundColorSpan( Color.parseColor("#753a88") ), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可以点击
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(builder);

    }

    private void updateMessage() {
        messageView.setText(message);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请你务必审慎阅读、充分理解用户协议、隐私政策各条款，包括但不限于用户注意事项、用户行为规范以及为你提供服务而收集、使用、存储你个人信息的情况等。\n" +
                "我们非常重视您的隐私和个人信息保护，您可以阅读我们完整的《用户协议》和《隐私政策》了解我们的承诺");
        int start;
        int end;
        final ClickableSpan privacySpan;
        final ClickableSpan userAgreementSpan;
        // The user-agreement link passes 1 to PrivacyActivity.start and the privacy link passes 0.
        userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };


        //设置点击事件
        start = builder.toString().indexOf("《用户协议》");
        // indexOf finds the first 》, which closes 《用户协议》; end + 1 is needed because span ends are
        // exclusive, so the closing bracket is included in the link.
        end = builder.toString().indexOf("》");
        builder.setSpan(userAgreementSpan, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = builder.toString().indexOf("《隐私政策》");
        // lastIndexOf finds the final 》, which closes 《隐私政策》, the later of the two links.
        end = builder.toString().lastIndexOf("》");
        builder.setSpan(privacySpan, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(builder);

        //设置链接颜色
        ForegroundColorSpan span = new ForegroundColorSpan( Color.parseColor("#753a88") );
        start = builder.toString().indexOf("《用户协议》");
        end = builder.toString().indexOf("》");
        // The colour spans repeat the same search, so the coloured ranges match the clickable
        // ranges exactly.
        builder.setSpan(new ForegroundColorSpan( Color.parseColor("#753a88") ), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = builder.toString().indexOf("《隐私政策》");
        end = builder.toString().lastIndexOf("》");
        builder.setSpan(span, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可以点击
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again so the colour spans added after the earlier setText are shown; the
        // LinkMovementMethod set just above is what makes the ClickableSpans react to taps.
        messageView.setText(builder);

        if ( buttonsHidden ) {
            columnLine.setVisibility(View.GONE);
            disagreeButton.setVisibility(View.GONE);
        }
        else {
            disagreeButton.setVisibility(View.VISIBLE);
            columnLine.setVisibility(View.VISIBLE);
        }
    }

    public static boolean showIfFirstTime(Context context, PrivacyListener listener) {
        // Defaults to true when nothing has been stored, so the dialog shows on the first call;
        // the return value tells the caller whether it was shown.
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if ( first ) {
            PrivacyDialog dialog = new PrivacyDialog(context);
            dialog.withListener(listener);
            dialog.show();
        }
        return first;
    }

    public PrivacyDialog withListener( PrivacyListener listener ) {
        this.listener = listener;

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside tap can close the dialog, so it ends only through
        // agree or disagree, and each of these reaches the listener.
        setCancelable(false);

        bindViews();
        // bindViews must find the views before updateMessage and bindClicks use them.
        updateMessage();
        bindClicks();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the views exist before updateMessage; on
        // that first show the message is therefore built twice.
        super.show();
        updateMessage();
    }

    public interface PrivacyListener {
        void onDisagree();

        void onAgree();
    }
}
