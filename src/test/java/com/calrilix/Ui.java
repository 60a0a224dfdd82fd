package com.calrilix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ComponentCaller;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** What the tests do as a user does: tap, type, read the screen, and what the phone recorded. */
final class Ui {
  private Ui() {}

  /** Taps the tab's indicator and answers the page that the tab shows. */
  static Activity tab(MainActivity main, int index) {
    main.getTabWidget().getChildAt(index).performClick();
    idle();
    return main.getCurrentActivity();
  }

  static void tap(Activity activity, int id) {
    ShadowToast.reset();
    activity.findViewById(id).performClick();
    idle();
  }

  static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  static String text(Activity activity, int id) {
    return text(activity.getWindow().getDecorView(), id);
  }

  static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** The drawable resource that a view's background was made from. */
  static int background(Activity activity, int id) {
    return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
  }

  static boolean shown(Activity activity, int id) {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /** Starts the page that the app last asked for, as the host does. */
  static Activity next() throws Exception {
    return AppStart.start(intent());
  }

  /** The Intent that the app last started, taken off the host's list. */
  static Intent intent() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** The page that the app last asked a result of, taken off the host's lists. */
  static IntentForResult request(Activity page) {
    intent();
    return shadowOf(page).getNextStartedActivityForResult();
  }

  /** Hands the current tab page the result it asked for, as the tabs' ActivityGroup gets it. */
  static void answer(MainActivity main, IntentForResult request, int resultCode, Intent data) {
    String page = ReflectionHelpers.getField(main.getCurrentActivity(), "mEmbeddedID");
    ReflectionHelpers.callInstanceMethod(main, "dispatchActivityResult",
        ClassParameter.from(String.class, page), ClassParameter.from(int.class, request.requestCode),
        ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data),
        ClassParameter.from(ComponentCaller.class, null), ClassParameter.from(String.class, "result"));
    idle();
  }

  /** Waits for the splash's copy of the media, which runs on the app's own threads. */
  static void copied(CalrilixApplication app) throws InterruptedException {
    for (int i = 0; i < 200 && !app.isCopied(); i++) {
      Thread.sleep(50);
    }
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** The last SMS sent, or null. */
  static ShadowSmsManager.TextSmsParams sms() {
    return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
