/*
 * Quick-start page on the shared content layout, showing a local HTML asset in the WebView in the
 * app's language.
 */
package com.calrilix;

import android.webkit.WebView;

/**
 * 快速启动页面，按语言显示对应的本地网页
 * 
 */
public class FastStartActivity extends BaseActivity {
	private WebView webView; // 针对布局中的content部分：须提供核心方法 initViews()、showChinese()、showEnglish()

	public int getLayoutId() {
		return R.layout.content;
	}

	@Override
	protected final void initViews() {
		webView = (WebView) findViewById(R.id.webView);
	}

	@Override
	protected final void showChinese() {
		setTitleText("快速启动");

		// Reloaded on every resume too, since BaseActivity calls the show method after each
		// initViews.
		webView.loadUrl("file:///android_asset/faststart_ch.html");
	}

	@Override
	protected final void showEnglish() {
		setTitleText("Quick Start");

		webView.loadUrl("file:///android_asset/faststart_en.html");
	}

}
