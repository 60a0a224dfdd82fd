/*
 * Settings menu page: its two buttons open SimSetActivity and PwdValidateActivity, and a language
 * label hands clicks to LanguageToggleListener. Because BaseActivity calls initViews on every
 * create and resume, the views are looked up and the listeners set again each time.
 */
package com.calrilix;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 预热系统绑定设置页面：进入SIM号码设置或密码设置
 *
 */
public class BindingActivity extends BaseActivity implements View.OnClickListener {
	private Button simButton;
	private Button pwdButton;
	private TextView languageSwitch; // 语言转换按钮

	/**
	 * Found by the base layout's back-button id, so it is the same button the base class set up;
	 * the show methods reset its image.
	 */
	private ImageButton backButton; // 返回按钮

	public int getLayoutId() {
		return R.layout.binding;
	}

	@Override
	protected final void initViews() {
		simButton = (Button) findViewById(R.id.btn_set_sim);
		pwdButton = (Button) findViewById(R.id.btn_set_pwd);

		simButton.setOnClickListener(this);
		pwdButton.setOnClickListener(this);

		languageSwitch = (TextView) findViewById(R.id.language_switch);
		// The label names the language a tap switches to, so English mode shows 中文.
		if (app.isEnglish()) {
			languageSwitch.setText("中文");
		} else {
			languageSwitch.setText("English");
		}

		languageSwitch.setOnClickListener(new LanguageToggleListener(this));

		backButton = (ImageButton) findViewById(R.id.btn_base_back);
	}

	@Override
	protected final void showChinese() {
		setTitleText("预热系统绑定设置");

		simButton.setText("预热系统SIM号码设置");
		pwdButton.setText("预热系统密码设置");

		backButton.setImageResource(R.drawable.btn_back);
	}

	@Override
	protected final void showEnglish() {
		setTitleText("Set-up Connection");

		simButton.setText("Set-up SIM Number");
		pwdButton.setText("Set-up Password");

		backButton.setImageResource(R.drawable.btn_back_en);
	}

	public void onClick(View view) {
		Intent intent;

		// Other ids fall through with no action.
		switch (view.getId()) {
		case R.id.btn_set_sim:
			intent = new Intent();
			intent.setClass(this, SimSetActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_set_pwd:
			intent = new Intent();
			intent.setClass(this, PwdValidateActivity.class);
			startActivity(intent);
			break;
		}
	}

}
