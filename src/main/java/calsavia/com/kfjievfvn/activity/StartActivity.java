/*
 * Serves as the entry screen: it shows the privacy dialog on first launch and opens
 * LauncherActivity after consent, or at once when no dialog is shown, then closes itself.
 */
package calsavia.com.kfjievfvn.activity;

import android.content.Intent;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.base.BaseActivity;
import calsavia.com.kfjievfvn.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        // A false return means no dialog awaits an answer, so the launcher starts right away;
        // otherwise the listener decides.
        if(!PrivacyDialog.showIfFirstTime(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onDisagree() {
                // Declining closes this screen without opening the launcher.
                finish();
            }

            @Override
            public void onAgree() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }
        })){
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
