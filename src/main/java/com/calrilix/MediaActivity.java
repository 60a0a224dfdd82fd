/*
 * Media tab page that lists five pictures and one video in two TableLayouts, with two switch
 * buttons toggling which layout shows. A tap on a media view maps its view id to a raw resource
 * id; openMedia turns that into a file name through fileNames, asks app's file cache for the File
 * and starts an ACTION_VIEW intent with its file Uri and an image or video MIME type, leaving the
 * choice of viewer to the system.
 */
package com.calrilix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 说明：一级子页面
 * 
 */
public class MediaActivity extends TabItemBase implements View.OnClickListener {
	private Button imageSwitch;
	private Button videoSwitch;

	private TableLayout imageLayout;
	private TableLayout videoLayout;

	private ImageView picView1;
	private ImageView picView2;
	private ImageView picView3;
	private ImageView picView4;
	private ImageView picView5;

	private TextView videoTitle;
	private ImageView videoView;

	private Map<Integer, String> fileNames = new HashMap<>();

	/**
	 * Returns null when the cache hands back no file, and the intent then carries only the MIME
	 * type.
	 */
	private Uri getFileUri(int resId) {
		Uri uri = null;
		File file = app.getFileCache().getFile(fileNames.get(Integer.valueOf(resId)));
		if (file != null)
			uri = Uri.fromFile(file);
		return uri;
	}

	/* 打开媒体播放容器 */
	private void openMedia(int resId) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);

		if (resId == R.raw.video2)
			intent.setDataAndType(getFileUri(resId), "video/*");
		else
			intent.setDataAndType(getFileUri(resId), "image/*");

		startActivity(intent);
	}

	public int getLayoutId() {
		return R.layout.media;
	}

	@Override
	protected final void initViews() {
		picView1 = (ImageView) findViewById(R.id.image1);
		picView2 = (ImageView) findViewById(R.id.image2);
		picView3 = (ImageView) findViewById(R.id.image3);
		picView4 = (ImageView) findViewById(R.id.image4);
		picView5 = (ImageView) findViewById(R.id.image5);

		videoView = (ImageView) findViewById(R.id.video2);
		videoTitle = (TextView) findViewById(R.id.txt_video2);

		imageSwitch = (Button) findViewById(R.id.image_switch);
		videoSwitch = (Button) findViewById(R.id.video_switch);

		imageLayout = (TableLayout) findViewById(R.id.image_layout);
		videoLayout = (TableLayout) findViewById(R.id.video_layout);

		imageSwitch.setOnClickListener(this);
		videoSwitch.setOnClickListener(this);

		picView1.setOnClickListener(this);
		picView2.setOnClickListener(this);
		picView3.setOnClickListener(this);
		picView4.setOnClickListener(this);
		picView5.setOnClickListener(this);

		videoView.setOnClickListener(this);

		// Starts in image mode: image button highlighted, video layout hidden.
		imageSwitch.setBackgroundResource(R.drawable.btn_media_left_on);
		videoSwitch.setBackgroundResource(R.drawable.video_selector);
		videoLayout.setVisibility(View.GONE);

		// Same raw ids and names as in the splash screen; putting them again on later calls
		// replaces entries rather than adding.
		fileNames.put(R.raw.pic1, "pic1.jpg");
		fileNames.put(R.raw.pic2, "pic2.jpg");
		fileNames.put(R.raw.pic3, "pic3.jpg");
		fileNames.put(R.raw.pic4, "pic4.jpg");
		fileNames.put(R.raw.pic5, "pic5.jpg");
		fileNames.put(R.raw.video2, "video2.mp4");
	}

	/* 英文 */
	@Override
	protected final void setEnglishTexts() {
		imageSwitch.setText("Image");
		videoSwitch.setText("Video");
		videoTitle.setText("Calorix Video");
	}

	/* 中文 */
	@Override
	protected final void setChineseTexts() {
		imageSwitch.setText("图片");
		videoSwitch.setText("视频");
		videoTitle.setText("卡洛瑞克斯视频");
	}

	/* 媒体点击及图片/视频切换处理 */
	public void onClick(View view) {
		// Each media branch passes the raw resource id, not the view id, to openMedia.
		switch (view.getId()) {
		case R.id.image1:
			openMedia(R.raw.pic1);
			break;
		case R.id.image2:
			openMedia(R.raw.pic2);
			break;
		case R.id.image3:
			openMedia(R.raw.pic3);
			break;
		case R.id.image4:
			openMedia(R.raw.pic4);
			break;
		case R.id.image5:
			openMedia(R.raw.pic5);
			break;
		case R.id.video2:
			openMedia(R.raw.video2);
			break;
		case R.id.image_switch:
			// Both backgrounds are set on every switch so exactly one button shows its on image
			// while the other returns to its selector.
			imageSwitch.setBackgroundResource(R.drawable.btn_media_left_on);
			videoSwitch.setBackgroundResource(R.drawable.video_selector);

			videoLayout.setVisibility(View.GONE);
			imageLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.video_switch:
			videoSwitch.setBackgroundResource(R.drawable.btn_media_right_on);
			imageSwitch.setBackgroundResource(R.drawable.image_selector);

			imageLayout.setVisibility(View.GONE);
			videoLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

}
