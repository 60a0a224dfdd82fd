/*
 * Picture chooser started for a result: each of five image views maps to a raw resource id, which
 * returnPicResult sends back under the extra key resId with RESULT_OK before finishing. It sets no
 * language text, and overriding setClientView to do nothing keeps the inflated choosepic layout in
 * the frame.
 */
package com.calrilix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：选择图片页面，把所选图片的资源ID作为结果返回
 *
 */
public class ChoosePicActivity extends BaseActivity implements View.OnClickListener {
	private ImageView picView1;
	private ImageView picView2;
	private ImageView picView3;
	private ImageView picView4;
	private ImageView picView5;

	/**
	 * Refilled on every initViews call; putting the same five keys again replaces the entries, so
	 * it never grows past five.
	 */
	private Map<Integer, String> picNames = new HashMap<>();

	/* 返回资源ID */
	private void returnPicResult(int resId) {
		Intent intent = new Intent();
		intent.putExtra("resId", resId);
		setResult(Activity.RESULT_OK, intent);

		// finish follows setResult so the caller receives the id once this page closes.
		finish();
	}

	public int getLayoutId() {
		return R.layout.choosepic;
	}

	@Override
	protected final void initViews() {
		picView1 = (ImageView) findViewById(R.id.image1);
		picView2 = (ImageView) findViewById(R.id.image2);
		picView3 = (ImageView) findViewById(R.id.image3);
		picView4 = (ImageView) findViewById(R.id.image4);
		picView5 = (ImageView) findViewById(R.id.image5);

		picView1.setOnClickListener(this);
		picView2.setOnClickListener(this);
		picView3.setOnClickListener(this);
		picView4.setOnClickListener(this);
		picView5.setOnClickListener(this);

		picNames.put(R.raw.pic1, "pic1.jpg");
		picNames.put(R.raw.pic2, "pic2.jpg");
		picNames.put(R.raw.pic3, "pic3.jpg");
		picNames.put(R.raw.pic4, "pic4.jpg");
		picNames.put(R.raw.pic5, "pic5.jpg");
	}

	@Override
	public void setClientView(View activityView) {
		// do nothing
	}

	@Override
	protected final void showChinese() {
		// do nothing
	}

	@Override
	protected final void showEnglish() {
		// do nothing
	}

	public void onClick(View view) {
		// Taps on any other view return nothing and leave the page open.
		switch (view.getId()) {// 返回资源ID
		case R.id.image1:
			returnPicResult(R.raw.pic1);
			break;
		case R.id.image2:
			returnPicResult(R.raw.pic2);
			break;
		case R.id.image3:
			returnPicResult(R.raw.pic3);
			break;
		case R.id.image4:
			returnPicResult(R.raw.pic4);
			break;
		case R.id.image5:
			returnPicResult(R.raw.pic5);
			break;
		}

	}
}
