/*
 * Runs the Share, Media and Info tabs as a user would. Before each test the app starts from the
 * launcher and " -- Li" is typed into the Share tab's text field, so every shared body can be
 * checked to end with it. Mail and message shares go out as ACTION_SEND or ACTION_SENDTO intents
 * whose subject and body follow the language. Picture shares answer the camera, app-picture and
 * gallery requests, then check the EXTRA_STREAM uri. Media items open as viewer intents on files
 * copied into the app's file cache, and Info pages load local HTML assets chosen by language.
 */
package com.calrilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Share, Media and Info jobs, run from the launcher as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class ShareMediaJobsTest {
  private MainActivity main;
  private CalrilixApplication app;
  private Activity share;

  @Before
  public void start() throws Exception {
    main = (MainActivity) AppStart.launch();
    app = (CalrilixApplication) main.getApplication();
    share = Ui.tab(main, 1);
    // The typed text is appended to a fixed body, which is why the asserts check only the body's
    // start and end.
    Ui.type(share, R.id.edit_current_content, " -- Li");
  }

  /**
   * Takes the Share tab's activity again after the switch, so later taps act on the page as it
   * stands in English.
   */
  private void english() {
    Ui.tap(Ui.tab(main, 0), R.id.language_switch);
    share = Ui.tab(main, 1);
  }

  /**
   * Builds the file uri of a cache entry, matching the uri the app shares or opens for that file.
   */
  private Uri cached(String name) {
    return Uri.fromFile(app.getFileCache().getFile(name));
  }

  @Test
  public void mailShareSendsTheSubjectAndBodyWithTheTypedText() {
    Ui.tap(share, R.id.btn_send_mail);
    Intent mail = Ui.intent();
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertEquals("我的移动车库", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    String body = mail.getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(body, body.startsWith("Hi，\n今年冬天") && body.endsWith("www.product.example -- Li"));

    english();
    Ui.tap(share, R.id.btn_send_mail);
    mail = Ui.intent();
    assertEquals("My portable garage", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    body = mail.getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(body, body.startsWith("Hi,\nI've got") && body.endsWith("www.product.example -- Li"));
  }

  @Test
  public void messageShareShowsTheMessageBarAndSendsTheBody() {
    Ui.tap(share, R.id.btn_switch_sms);
    assertTrue(Ui.shown(share, R.id.share_bar_sms));
    assertFalse(Ui.shown(share, R.id.share_bar_mail));
    Ui.tap(share, R.id.btn_send_sms);
    Intent message = Ui.intent();
    assertEquals(Intent.ACTION_SENDTO, message.getAction());
    assertEquals(Uri.parse("smsto:"), message.getData());
    assertTrue(message.getStringExtra("sms_body").startsWith("Hi，\n今年冬天"));
    Ui.tap(share, R.id.btn_switch_mail);
    assertTrue(Ui.shown(share, R.id.share_bar_mail));
    assertFalse(Ui.shown(share, R.id.share_bar_sms));

    english();
    Ui.tap(share, R.id.btn_switch_sms);
    assertEquals(R.drawable.word_sms_en, Ui.background(share, R.id.share_bg));
    Ui.tap(share, R.id.btn_send_sms);
    String body = Ui.intent().getStringExtra("sms_body");
    assertTrue(body, body.startsWith("Hi,I got a") && body.endsWith("www.product.example -- Li"));
  }

  /**
   * The camera gets a content uri with a write grant. Bytes written through the resolver must land
   * in camera.jpg in the files folder, and a RESULT_OK answer with no data still shares that file
   * by its file uri, not by the content uri.
   */
  @Test
  public void cameraPictureIsSharedWhenTheCameraReturns() throws Exception {
    Ui.tap(share, R.id.btn_capture);
    IntentForResult camera = Ui.request(share);
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    // The camera writes the private file through the app's uri, granted for this request alone.
    Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertEquals("content", output.getScheme());
    assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    try (OutputStream out = share.getContentResolver().openOutputStream(output)) {
      out.write(new byte[] {1, 2, 3});
    }
    File picture = new File(share.getFilesDir(), "camera.jpg");
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(picture.toPath()));

    Ui.answer(main, camera, Activity.RESULT_OK, null);
    Intent send = Ui.intent();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" -- Li"));
  }

  /**
   * Item 0 of the dialog opens ChoosePicActivity. Tapping image3 finishes it with R.raw.pic3 in
   * "resId", and the share then points at pic3.jpg in the file cache.
   */
  @Test
  public void appPictureChosenOnTheChoosePageIsShared() throws Exception {
    Ui.tap(share, R.id.btn_browse_image);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertArrayEquals(new CharSequence[] {"从媒体图片中选取", "从手机图片中选取"},
        shadowOf(dialog).getItems());
    shadowOf(dialog).clickOnItem(0);
    IntentForResult request = Ui.request(share);
    Activity choose = AppStart.start(request.intent);
    Ui.tap(choose, R.id.image3);
    assertTrue(choose.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
    Intent result = shadowOf(choose).getResultIntent();
    assertEquals(R.raw.pic3, result.getIntExtra("resId", 0));

    Ui.answer(main, request, Activity.RESULT_OK, result);
    Intent send = Ui.intent();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals(cached("pic3.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));

    english();
    Ui.tap(share, R.id.btn_browse_image);
    assertArrayEquals(new CharSequence[] {"From App Media Image", "From Phone Photo Library"},
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
  }

  /**
   * The gallery's uri is shared unchanged, with no copy into the cache.
   */
  @Test
  public void phonePictureFromTheGalleryIsShared() {
    Ui.tap(share, R.id.btn_browse_image);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    IntentForResult picker = Ui.request(share);
    assertEquals("image/*", picker.intent.getType());
    Uri picture = Uri.parse("content://media/external/images/media/7");
    Ui.answer(main, picker, Activity.RESULT_OK, new Intent().setData(picture));
    Intent send = Ui.intent();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  @Test
  public void mediaTabSwitchesListsAndOpensTheCachedFilesInAViewer() throws Exception {
    Activity media = Ui.tab(main, 3);
    assertTrue(Ui.shown(media, R.id.image_layout));
    assertFalse(Ui.shown(media, R.id.video_layout));
    Ui.tap(media, R.id.video_switch);
    assertTrue(Ui.shown(media, R.id.video_layout));
    assertFalse(Ui.shown(media, R.id.image_layout));
    assertEquals("卡洛瑞克斯视频", Ui.text(media, R.id.txt_video2));
    Ui.tap(media, R.id.image_switch);
    assertTrue(Ui.shown(media, R.id.image_layout));

    Ui.copied(app);
    Ui.tap(media, R.id.image2);
    Intent view = Ui.intent();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("image/*", view.getType());
    assertEquals(cached("pic2.jpg"), view.getData());
    try (InputStream raw = media.getResources().openRawResource(R.raw.pic2)) {
      assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(new File(view.getData().getPath()).toPath()));
    }
    Ui.tap(media, R.id.video2);
    view = Ui.intent();
    assertEquals("video/*", view.getType());
    assertEquals(cached("video2.mp4"), view.getData());
    assertTrue(new File(view.getData().getPath()).length() > 0);
  }

  @Test
  public void infoTabOpensTheThreeLocalPages() throws Exception {
    int[] buttons = {R.id.btn_fast_start, R.id.btn_introduce, R.id.btn_contact};
    String[] pages = {"faststart", "introduce", "contact"};
    String[][] titles = {{"快速启动", "功能说明", "联系我们"}, {"Quick Start", "Function Description", "Contact Us"}};
    for (int language = 0; language < 2; language++) {
      if (language == 1) {
        english();
      }
      Activity intro = Ui.tab(main, 4);
      for (int i = 0; i < buttons.length; i++) {
        Ui.tap(intro, buttons[i]);
        Activity page = Ui.next();
        String asset = pages[i] + (language == 0 ? "_ch" : "_en") + ".html";
        assertEquals(titles[language][i], Ui.text(page, R.id.txt_base_title));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
          assertTrue(new String(in.readAllBytes(), "UTF-8").contains(titles[language][i]));
        }
      }
    }
  }
}
