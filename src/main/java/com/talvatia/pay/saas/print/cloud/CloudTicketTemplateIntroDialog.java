/*
 * Shows an introductory dialog about cloud ticket templates that the understood button closes.
 */
package com.talvatia.pay.saas.print.cloud;

import android.os.Bundle;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.dialog.BaseDialog;

public class CloudTicketTemplateIntroDialog extends BaseDialog {

    public CloudTicketTemplateIntroDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cloud_ticket_template_intro);
        // Dismissing is the only reaction; no result is passed back to the activity.
        findViewById(R.id.understoodBtn).setOnClickListener(v -> dismiss());
    }
}
