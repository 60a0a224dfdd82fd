/*
 * Splash screen that shows the hello layout, posts jumpRunnable on a main-thread Handler to run
 * 2000 ms later, and, when the application reports its resources are not yet copied, submits
 * readyCallback to it. fileNames maps five picture and one video raw resource ids to file names.
 */
package com.calrilix;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

/**
 * Splash screen; runs the jump task after two seconds.
 */
public class HelloActivity extends Activity {
	private final String storageDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/Calorix";
	
	
	Handler handler;
	Map<Integer, String> fileNames = new HashMap<>();
	CalrilixApplication application;
	/**
	 * Both tasks are built during field initialization, before onCreate, so handler, fileNames and
	 * application are still unset when they receive this activity.
	 */
	Runnable jumpRunnable = new JumpTask(this); // 延时执行的跳转任务

	// 准备资源执行的任务
	private Runnable readyCallback = new ResourceLoadTask(this);

	/**
	 * 设置启动画面，延时执行跳转任务，资源尚未准备好时提交准备任务
	 * @param savedInstanceState
	 *            such as Bundle.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // Always call the superclass method
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hello);

		handler = new Handler();
		// 2秒钟之后调用jumpRunnable
		handler.postDelayed(jumpRunnable, 2000);

		fileNames.put(R.raw.pic1, "pic1.jpg");
		fileNames.put(R.raw.pic2, "pic2.jpg");
		fileNames.put(R.raw.pic3, "pic3.jpg");
		fileNames.put(R.raw.pic4, "pic4.jpg");
		fileNames.put(R.raw.pic5, "pic5.jpg");
		fileNames.put(R.raw.video2, "video2.mp4");
		
		application = (CalrilixApplication) getApplication();
		
		if (!application.isCopied()) {
			application.submit(readyCallback);
		}
	}

}
