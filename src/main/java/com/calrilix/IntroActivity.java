/*
 * Guide tab page with three buttons that each start a page built on BaseActivity: quick start,
 * function description and contact. The two text methods only relabel the buttons found in
 * initViews.
 */
package com.calrilix;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

/**
 * 说明：一级子页面
 * 
 */
public class IntroActivity extends TabItemBase implements View.OnClickListener {
	private Button fastStartButton;
	private Button introduceButton;
	private Button contactButton;

	public int getLayoutId() {
		return R.layout.intro;
	}

	@Override
	protected final void initViews() {
		fastStartButton = (Button) findViewById(R.id.btn_fast_start);
		introduceButton = (Button) findViewById(R.id.btn_introduce);
		contactButton = (Button) findViewById(R.id.btn_contact);

		fastStartButton.setOnClickListener(this);
		introduceButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
	}

	@Override
	protected final void setChineseTexts() {
		fastStartButton.setText("快速启动");
		introduceButton.setText("功能说明");
		contactButton.setText("联系我们");
	}

	@Override
	protected final void setEnglishTexts() {
		// These labels match the titles the target pages set for themselves in English.
		fastStartButton.setText("Quick Start");
		introduceButton.setText("Function Description");
		contactButton.setText("Contact Us");
	}

	/**
	 * Each case builds an explicit Intent for its target class; clicks from views with other ids
	 * are ignored.
	 */
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_fast_start:
			intent = new Intent(this, FastStartActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_introduce:
			intent = new Intent(this, IntroduceActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_contact:
			intent = new Intent(this, ContactActivity.class);
			startActivity(intent);
			break;
		}
	}

}
