/*
 * Setup tab content that shows two localized buttons and, on tap, opens either the binding screen
 * or the heating-solution screen. TabItemBase runs initViews before the text setters, so the
 * buttons exist and have this class as their listener before their labels are set.
 */
package com.calrilix;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

/**
 * Setup Tab Activity.
 */
public class SetupActivity extends TabItemBase implements View.OnClickListener {
    private Button boundButton;
    private Button areaButton;

    @Override
    public final int getLayoutId() {
        return R.layout.setup;
    }

    @Override
    protected final void initViews() {
        boundButton = (Button) findViewById(R.id.btn_bound);
        areaButton = (Button) findViewById(R.id.btn_area);

        boundButton.setOnClickListener(this);
        areaButton.setOnClickListener(this);
    }

    @Override
    protected final void setChineseTexts() {
        boundButton.setText(" 预热系统绑定设置");
        areaButton.setText(" 预热方案选择");
    }

    @Override
    protected final void setEnglishTexts() {
        boundButton.setText(" Set-up Connection");
        areaButton.setText(" Select Heating Time");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on the tapped view's id; each branch starts a new screen without waiting for
        // a result, and any other id does nothing.
        switch (v.getId()) {
        case R.id.btn_bound:
            intent = new Intent();
            intent.setClass(this, BindingActivity.class);
            startActivity(intent);
            break;

        case R.id.btn_area:
            intent = new Intent();
            intent.setClass(this, SolutionActivity.class);
            startActivity(intent);
            break;

        default:
            break;
        }
    }
}
