/*
 * Hosts contactless card reading. While resumed, it registers itself with the NFCReadManager
 * singleton and passes it the current intent; on pause it calls the manager's onPause. Tapping
 * anywhere on the content view closes the activity, and finish detaches it from the manager.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.manager.NFCReadManager;

/**
 * 非接触读取卡片
 */
public class NFCReadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        mRootView = findViewById(android.R.id.content);
        if (mRootView != null) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent, so the onResume that follows passes it to readNFCIntent instead
        // of the launch intent.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
            // The activity is attached before the manager resumes and reads the intent.
            NFCReadManager.getInstance().setActivity(this);
            NFCReadManager.getInstance().onResume();
            NFCReadManager.getInstance().readNFCIntent(getIntent());

    }

    @Override
    public void onPause() {
        super.onPause();
        NFCReadManager.getInstance().onPause();
    }

    @Override
    public void finish() {
        NFCReadManager.getInstance().setActivity(null);
        super.finish();
    }
}
