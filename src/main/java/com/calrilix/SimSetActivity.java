/*
 * Screen where the user enters the heater's SIM number, prefilled from the value stored in the
 * application object. The enter button is handed to SimSetClickListener, and the title, hint and
 * info text are set by language.
 */
package com.calrilix;

import android.widget.EditText;
import android.widget.TextView;

public class SimSetActivity extends BaseActivity {

    private TextView infoText;
    EditText simEdit;
    CalrilixApplication app;

    @Override
    public final int getLayoutId() {
        return R.layout.set_sms;
    }

    @Override
    protected final void initViews() {
        app = (CalrilixApplication) getApplication();
        setTitleText(R.string.top_bar_sim);
        simEdit = (EditText) findViewById(R.id.edit_sim);
        infoText = (TextView) findViewById(R.id.info_sim_set);
        showEnterButton(new SimSetClickListener(this));
        // A null stored number leaves the field empty, so the localized hint shows.
        if (app.getSendNum() != null) {
            simEdit.setText(app.getSendNum());
        }
    }

    @Override
    protected final void showChinese() {
        setTitleText("预热系统SIM号码设置");
        simEdit.setHint("您的车载预热系统SIM号码");
        infoText.setText("请输入您的车载预热系统的11位SIM号码。");
    }

    @Override
    protected final void showEnglish() {
        setTitleText("Set-up SIM Number");
        simEdit.setHint("Your parking heater's SIM number");
        infoText.setText("Please enter your parking heater's 11-digit SIM number.");
    }
}
