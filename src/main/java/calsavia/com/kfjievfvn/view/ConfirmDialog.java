/*
 * Shows a modal confirm dialog from a fixed layout and reports the user's choice through
 * ConfirmCallback. The constructor supplies the content and callback, withTitle supplies an
 * optional title, and onCreate binds them to the views. The confirm button reports true and leaves
 * the dialog open, while the cancel button reports false and then dismisses it.
 */
package calsavia.com.kfjievfvn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import edcasdho.gha.bnwo.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private TextView submitView;
    private TextView cancelView;
    private CharSequence contentText;
    private CharSequence titleText;
    private CharSequence submitText;
    private CharSequence cancelText;
    private ConfirmCallback callback;

    public ConfirmDialog(Context context, int themeResId, CharSequence content, ConfirmCallback resultCallback ) {
        super(context, themeResId);
        this.contentText = content;
        this.callback = resultCallback;
    }

    private void bindViews(){
        contentView = 		findViewById(R.id.content);
        titleView =  findViewById(R.id.title);
        submitView =  findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView =  findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);

        contentView.setText(contentText);
        // Null or empty texts leave the button and title labels as the layout defines them, so
        // only real overrides replace them.
        if (!TextUtils.isEmpty(submitText)){
            submitView.setText(submitText);
        }
        if (!TextUtils.isEmpty(cancelText)){
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }
    }

    /**
     * Takes effect only if called before the first show, because bindViews reads titleText once,
     * from onCreate.
     */
    public ConfirmDialog withTitle(CharSequence title) {
        this.titleText = title;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit:
                // A confirm does not dismiss the dialog; the callback receives the dialog so it
                // can close it.
                if (callback != null) {
                    callback.onResult(this, true);
                }
                break;

            case R.id.cancel:
                if (callback != null) {
                    callback.onResult(this, false);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock_dialog_commom);
        // An outside tap does not close the dialog, but the back key still cancels it, and then no
        // callback is made.
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    public interface ConfirmCallback {
        void onResult(Dialog dialog, boolean confirm);
    }
}
