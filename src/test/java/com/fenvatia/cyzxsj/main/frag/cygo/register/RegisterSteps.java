package com.fenvatia.cyzxsj.main.frag.cygo.register;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.welcome.WelcomeActivity;
import com.huage.ui.widget.picker.wheelpicker.widget.WheelView;
import com.huage.ui.widget.text.SuperTextView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The steps a user takes through the registration screens, shared by this package's tests. */
final class RegisterSteps {
    private RegisterSteps() {
    }

    /** The main screen of a signed-in driver (it opens on the 城际专线 tab). */
    static Activity main(String phone, String password) {
        AppHost.storeLoggedInDriver(phone, password);
        Activity main = AppHost.next(AppHost.launch(WelcomeActivity.class), 8000);
        AppHost.idle(1000);
        return main;
    }

    /** The screen opened by tapping the text. */
    static Activity open(Activity from, String text) {
        AppHost.clickText(from, text);
        Activity next = AppHost.next(from, 4000);
        AppHost.idle(1000);
        return next;
    }

    /** The type screen that {@link #form} went through. */
    static Activity types;

    /** The form for the type and sub-type, through the type screen the opener's text opens. */
    static Activity form(Activity from, String opener, String type, String subType) {
        types = open(from, opener);
        AppHost.clickText(types, type);
        chooseInSheet(subType);
        return AppHost.next(types, 4000);
    }

    /** Taps the item of the open action sheet. */
    static void chooseInSheet(String item) {
        ListView list = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                AppHost.idle(300);
                return;
            }
        }
        throw new AssertionError("no " + item + " in the sheet");
    }

    /** Taps the form's row and types the text into its input dialog. */
    static void input(Activity form, String row, String text) {
        AppHost.clickText(form, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppHost.find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
    }

    /** Taps the text and returns the tip it shows (at once, or once the server answered). */
    static String tip(Activity screen, String text) {
        ShadowToast.reset();
        View view = MainHost.find(screen.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        if (ShadowToast.shownToastCount() == 0) {
            AppHost.idle(1000);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the form's row shows on its right. */
    static String row(Activity form, String row) {
        return ((SuperTextView) MainHost.find(form.getWindow().getDecorView(), row).getParent()).getRightString();
    }

    /** The picker screen opened from the form's row: a tap on each text, then its answer to the form. */
    static void pick(Activity form, String row, String... taps) {
        Activity picker = open(form, row);
        for (String tap : taps) {
            AppHost.clickText(picker, tap);
        }
        AppHost.returnResult(picker, form);
    }

    /**
     * Fills the fields every type needs, in RegisterParams' order; with tips, the form is submitted
     * before each step and the tips shown are returned.
     */
    static List<String> fill(Activity form, boolean tips) throws Exception {
        List<String> shown = new ArrayList<>();
        for (int step = 0; step < 9; step++) {
            if (tips) {
                shown.add(tip(form, "提交审核"));
            }
            switch (step) {
                case 0: pick(form, "所在地区", "成都市"); break;
                case 1: input(form, "真实姓名", "孙师傅"); break;
                case 2: input(form, "身份证号", "510101199001010077"); break;
                case 3: photoByCamera(form, "驾驶证照片"); break;
                case 4: pickDate(form, 2010, 3, 15); break;
                case 5: photoFromGallery(form, "行驶证照片"); break;
                case 6: pickDate(form, 2018, 12, 31); break;
                case 7: AppHost.clickText(form, "省份"); AppHost.clickText(form, "渝"); break;
                default: input(form, "车牌号码", "a12345"); break;
            }
        }
        return shown;
    }

    /** A JPEG of the size, as a camera or gallery app leaves it. */
    static File jpeg(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Opens the photo step of the row (null: the step is open) and picks the source; the permissions asked are allowed. */
    private static void startPhoto(Activity form, String row, String source) {
        if (row != null) {
            AppHost.clickText(form, row);
        }
        AppHost.clickText(form, "上传照片");
        chooseInSheet(source);
        while (AppHost.grantRequestedPermissions(form)) {
            AppHost.idle(200);
        }
    }

    /** The camera (2560×1600) and then the crop app (1500×1500; a device has one) write their picture and answer OK. */
    static void photoByCamera(Activity form, String row) throws Exception {
        ComponentName cropApp = new ComponentName("com.android.camera", "com.android.camera.CropImage");
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        crop.addDataType("image/*");
        crop.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(form.getPackageManager()).addActivityIfNotPresent(cropApp);
        shadowOf(form.getPackageManager()).addIntentFilterForActivity(cropApp, crop);
        startPhoto(form, row, "拍照");
        answerWithPicture(form, MediaStore.ACTION_IMAGE_CAPTURE, 2560, 1600);
        answerWithPicture(form, "com.android.camera.action.CROP", 1500, 1500);
        untilUploaded(form);
    }

    /** Waits while the photo step is open: it closes once the server took the picture. */
    private static void untilUploaded(Activity form) {
        for (int i = 0; i < 50 && MainHost.find(form.getWindow().getDecorView(), "上传照片") != null; i++) {
            AppHost.idle(200);
        }
    }

    private static void answerWithPicture(Activity form, String action, int width, int height) throws IOException {
        ShadowActivity.IntentForResult started = started(form, action);
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(out.getPath()), width, height);
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, null);
        AppHost.idle(300);
    }

    /** The gallery app answers with the content Uri of a 1200×1600 picture it holds. */
    static void photoFromGallery(Activity form, String row) throws IOException {
        startPhoto(form, row, "从相册选择");
        ShadowActivity.IntentForResult pick = started(form, Intent.ACTION_GET_CONTENT);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        File file = jpeg(new File(form.getCacheDir(), "gallery/7.jpg"), 1200, 1600);
        shadowOf(form.getContentResolver()).registerInputStream(picture, new FileInputStream(file));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        untilUploaded(form);
    }

    /** The latest intent the screen started for a result, past the permission requests. */
    private static ShadowActivity.IntentForResult started(Activity form, String action) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(form).getNextStartedActivityForResult();
        } while (started != null && !action.equals(started.intent.getAction()));
        if (started == null) {
            throw new AssertionError("no " + action + " started");
        }
        return started;
    }

    /** Turns the date step's wheels (year, month, day) to the date by dragging them, and confirms. */
    static void pickDate(Activity form, int year, int month, int day) {
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = wheels(form.getWindow().getDecorView(), new ArrayList<>()).get(i);
            // As a user does: drag by about the rows between, look, drag again.
            for (int tries = 0, rows; tries < 5 && (rows = values[i] - Integer.parseInt(wheel.getSelectedItem())) != 0; tries++) {
                drag(wheel, rows * wheel.getHeight() / 7);
            }
        }
        AppHost.clickText(form, "确定");
    }

    /** The date step's wheels as they stand: year, month and day run together. */
    static String wheelsText(Activity form) {
        StringBuilder text = new StringBuilder();
        for (WheelView wheel : wheels(form.getWindow().getDecorView(), new ArrayList<>())) {
            text.append(wheel.getSelectedItem());
        }
        return text.toString();
    }

    private static List<WheelView> wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** A finger drags the wheel up by dy px, rests and lifts. */
    private static void drag(View wheel, int dy) {
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 900, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y - dy, 0));
        AppHost.idle(500);
    }
}
