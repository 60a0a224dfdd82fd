package com.calrilix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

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
    activity.findViewById(id).performClick();
    idle();
  }

  static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  static boolean shown(Activity activity, int id) {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /** Starts the page that the app last asked for, as the host does. */
  static Activity next() throws Exception {
    return AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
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
