/*
 * Lets the user choose between the default and the cold-region heating plan, stored in the
 * application object as solution 1 or 2. StartActivity reads that value to pick its timer choices,
 * so a change made here takes effect when the start tab runs initViews again on resume.
 */
package com.calrilix;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SolutionActivity extends BaseActivity implements View.OnClickListener {

    private Button defaultButton;
    private Button highButton;
    private TextView infoText;
    /**
     * Id of the button drawn as checked, kept in step with the backgrounds.
     */
    private int selectedId;

    @Override
    public final int getLayoutId() {
        return R.layout.solution;
    }

    @Override
    protected final void initViews() {
        defaultButton = (Button) findViewById(R.id.radio_def);
        highButton = (Button) findViewById(R.id.radio_high);
        infoText = (TextView) findViewById(R.id.info_solution);
        
        highButton.setOnClickListener(this);
        defaultButton.setOnClickListener(this);

        // 1 = default region, 2 = cold region
        switch (app.getSolution()) {
        case 1:
            selectedId = R.id.radio_def;
            defaultButton.setBackgroundResource(R.drawable.radio_up_check);
            highButton.setBackgroundResource(R.drawable.radio_down);
            break;
        case 2:
            selectedId = R.id.radio_high;
            defaultButton.setBackgroundResource(R.drawable.radio_up);
            highButton.setBackgroundResource(R.drawable.radio_down_check);
            break;

        default:
            break;
        }
    }

    @Override
    protected final void showChinese() {
        setTitleText("预热方案选择");
        defaultButton.setText("一般地区");
        highButton.setText("高寒地区");
        infoText.setText("针对您所处地区的气候特点选择预热方案：选择“高寒地区”，"
                + "“启动”界面将为您提供更长的预热时间选项。");
    }

    @Override
    protected final void showEnglish() {
        setTitleText("Select Heating Time");
        defaultButton.setText("Default Setting");
        highButton.setText("Cold Region Setting");
        infoText.setText("To fulfill your need in extremely cold weather, please "
                + "select \"Cold Region Setting\" to have longer heating time "
                + "choices in \"Power On\".");
    }

    @Override
    public void onClick(View v) {
        // Each branch draws its own button as checked and the other as unchecked, and saves the
        // plan at once, so there is no confirm step and leaving the screen keeps the choice.
        switch (v.getId()) {
        case R.id.radio_def:
            selectedId = R.id.radio_def;
            defaultButton.setBackgroundResource(R.drawable.radio_up_check);
            highButton.setBackgroundResource(R.drawable.radio_down);
            app.setSolution(1);
            break;

        case R.id.radio_high:
            selectedId = R.id.radio_high;
            defaultButton.setBackgroundResource(R.drawable.radio_up);
            highButton.setBackgroundResource(R.drawable.radio_down_check);
            app.setSolution(2);
            break;

        default:
            break;
        }
    }
}
