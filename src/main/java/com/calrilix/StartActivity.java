/*
 * Start tab content that picks a heating time and sends on, off and status commands through the
 * application's SMS sender. The stored solution decides which three times the timer buttons stand
 * for, and heatingTime holds the chosen minutes that the on command sends. Selection shows only
 * through button backgrounds, so each click redraws every button in its group. onResume runs
 * initViews again, so the timer set follows any solution change and the selection returns to the
 * plan's default.
 */
package com.calrilix;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class StartActivity extends TabItemBase implements View.OnClickListener {
    private ImageButton lowTimerButton;
    private ImageButton normalTimerButton;
    private ImageButton highTimerButton;
    private ImageButton engineOnButton;
    private ImageButton engineOffButton;
    private ImageButton checkButton;
    private TextView infoText;
    private TextView warnText;

    // heating time in minutes
    private int heatingTime = 20;

    @Override
    public final int getLayoutId() {
        return R.layout.start;
    }

    @Override
    protected final void initViews() {
        lowTimerButton = (ImageButton) findViewById(R.id.btn_timer_low);
        normalTimerButton = (ImageButton) findViewById(R.id.btn_timer_normal);
        highTimerButton = (ImageButton) findViewById(R.id.btn_timer_high);
        engineOnButton = (ImageButton) findViewById(R.id.btn_engine_on);
        engineOffButton = (ImageButton) findViewById(R.id.btn_engine_off);
        checkButton = (ImageButton) findViewById(R.id.btn_check);
        infoText = (TextView) findViewById(R.id.txt_info_start);
        warnText = (TextView) findViewById(R.id.txt_info_warn);

        lowTimerButton.setOnClickListener(this);
        normalTimerButton.setOnClickListener(this);
        highTimerButton.setOnClickListener(this);
        engineOffButton.setOnClickListener(this);
        engineOnButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);

        // Solution 1 maps the buttons to 10, 20 and 30 minutes with the middle one selected; any
        // other value maps them to 40, 50 and 60 with the first one selected, so a cold-region
        // user starts at 40.
        if (app.getSolution() == 1) {
            lowTimerButton.setBackgroundResource(R.drawable.time_10);
            normalTimerButton.setBackgroundResource(R.drawable.btn_20_on);
            highTimerButton.setBackgroundResource(R.drawable.time_30);
            heatingTime = 20;
        } else {
            lowTimerButton.setBackgroundResource(R.drawable.btn_40_1_on);
            normalTimerButton.setBackgroundResource(R.drawable.time_50);
            highTimerButton.setBackgroundResource(R.drawable.time_60);
            heatingTime = 40;
        }
    }

    @Override
    protected final void setChineseTexts() {
        infoText.setText("请查看回复短信中预热系统的工作状态");
        warnText.setText("为防止电池亏电，请确保行驶时间不小于加热时间");
        // Resetting these backgrounds also clears any on, off or check highlight, which happens on
        // every resume because TabItemBase applies the texts again there.
        engineOnButton.setBackgroundResource(R.drawable.engine_on);
        engineOffButton.setBackgroundResource(R.drawable.engine_off);
        checkButton.setBackgroundResource(R.drawable.btn_check);
    }

    @Override
    protected final void setEnglishTexts() {
        infoText.setText("Please check the status in the message replied by your heater.");
        warnText.setText("Please make sure the driving time is not less than "
                + "the heating time to avoid the insufficient battery voltage.");

        engineOnButton.setBackgroundResource(R.drawable.engine_on_en);
        engineOffButton.setBackgroundResource(R.drawable.engine_off_en);
        checkButton.setBackgroundResource(R.drawable.btn_check_en);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_timer_low:
            // The same button stands for different minutes in each plan: low is 10 in the default
            // plan and 40 in the cold plan.
            if (app.getSolution() == 1) {
                heatingTime = 10;
                lowTimerButton.setBackgroundResource(R.drawable.btn_10_on);
                normalTimerButton.setBackgroundResource(R.drawable.time_20);
                highTimerButton.setBackgroundResource(R.drawable.time_30);
            } else {
                heatingTime = 40;
                lowTimerButton.setBackgroundResource(R.drawable.btn_40_1_on);
                normalTimerButton.setBackgroundResource(R.drawable.time_50);
                highTimerButton.setBackgroundResource(R.drawable.time_60);
            }
            break;

        case R.id.btn_timer_normal:
            if (app.getSolution() == 1) {
                heatingTime = 20;
                lowTimerButton.setBackgroundResource(R.drawable.time_10);
                normalTimerButton.setBackgroundResource(R.drawable.btn_20_on);
                highTimerButton.setBackgroundResource(R.drawable.time_30);
            } else {
                heatingTime = 50;
                lowTimerButton.setBackgroundResource(R.drawable.time_40b);
                normalTimerButton.setBackgroundResource(R.drawable.btn_50_on);
                highTimerButton.setBackgroundResource(R.drawable.time_60);
            }
            break;

        case R.id.btn_timer_high:
            if (app.getSolution() == 1) {
                heatingTime = 30;
                lowTimerButton.setBackgroundResource(R.drawable.time_10);
                normalTimerButton.setBackgroundResource(R.drawable.time_20);
                highTimerButton.setBackgroundResource(R.drawable.btn_30_on);
            } else {
                heatingTime = 60;
                lowTimerButton.setBackgroundResource(R.drawable.time_40b);
                normalTimerButton.setBackgroundResource(R.drawable.time_50);
                highTimerButton.setBackgroundResource(R.drawable.btn_60_on);
            }
            break;

        // Off and on each reset the other to its plain drawable, so at most one of the two is
        // drawn as pressed, using the art for the current language.
        case R.id.btn_engine_off:
            if (app.isEnglish()) {
                engineOnButton.setBackgroundResource(R.drawable.engine_on_en);
                engineOffButton.setBackgroundResource(R.drawable.btn_off_on_en);
            } else {
                engineOnButton.setBackgroundResource(R.drawable.engine_on);
                engineOffButton.setBackgroundResource(R.drawable.btn_stop_on);
            }
            app.getSmsSender().sendOffCommand(this);
            break;

        case R.id.btn_engine_on:
            if (app.isEnglish()) {
                engineOnButton.setBackgroundResource(R.drawable.btn_engine_on_en);
                engineOffButton.setBackgroundResource(R.drawable.engine_off_en);
            } else {
                engineOnButton.setBackgroundResource(R.drawable.btn_engine_on);
                engineOffButton.setBackgroundResource(R.drawable.engine_off);
            }
            // Sends the heatingTime currently selected, for example 50 after a tap on the middle
            // button in the cold plan.
            app.getSmsSender().sendOnCommand(this, heatingTime);
            break;
        case R.id.btn_check:
            // No click here clears the check highlight; the next call to a text setter, such as on
            // resume, resets it to the plain drawable.
            app.getSmsSender().sendCheckCommand(this);
            if (app.isEnglish())
                checkButton.setBackgroundResource(R.drawable.btn_check_on_en);
            else
                checkButton.setBackgroundResource(R.drawable.btn_check_on);
        default:
            break;
        }

    }

    @Override
    protected void onResume() {
        // super.onResume applies the language texts first; initViews then resets only the timer
        // buttons and heatingTime, and registers the listeners again on the same views.
        super.onResume();
        initViews();
    }

}
