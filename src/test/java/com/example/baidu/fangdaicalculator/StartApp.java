/*
 * Picks the activity class from the system property activity, or else from the manifest. It builds
 * that activity with an ACTION_MAIN intent and idles the main looper. It then draws the decor view
 * and every showing dialog onto one 480x800 bitmap. show measures and lays out each window, prints
 * its visible texts through printTexts, and draws it centred.
 */
package com.example.baidu.fangdaicalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Starts the app the way a launcher does: the MAIN/LAUNCHER activity of the manifest, or the
 * activity that the property {@code activity} names (as {@code am start -n} would). Prints the
 * texts visible on its screen and saves a screenshot to target/screen.png.
 * Run: {@code mvn test -Dtest=StartApp [-Dactivity=com.example.baidu.fangdai.AboutUs]}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Screen size in pixels. show also uses a width other than WIDTH to tell a dialog from the
     * activity.
     */
    static final int WIDTH = 480, HEIGHT = 800;

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        // An empty property, the default, falls back to the manifest.
        if (name.isEmpty()) name = launcherActivity();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), name);
        // setup drives the activity through create, start, resume and visible. asSubclass throws
        // ClassCastException when the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Runs work posted to the main looper during startup, so its effects appear in the texts
        // and the screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + name);

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        show(activity.getWindow().getDecorView(), canvas, WIDTH, HEIGHT);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs get 90% of the width, 432 of 480 pixels, and are drawn over the activity on
            // the same canvas.
            if (dialog.isShowing()) show(dialog.getWindow().getDecorView(), canvas, WIDTH * 9 / 10, HEIGHT);
        }
        // mkdirs returns false when the folder already exists; that result is ignored.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /** Lays the window out, prints its visible texts and draws it centred on the canvas. */
    static void show(View root, Canvas canvas, int width, int maxHeight) {
        // Windows are told apart by width alone: any width other than 480 is treated as a dialog.
        boolean dialog = width != WIDTH;
        // A dialog may be at most maxHeight tall and keeps its own measured height, while the
        // activity window is forced to exactly 800.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, dialog ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        int height = root.getMeasuredHeight();
        root.layout(0, 0, width, height);
        printTexts(root);
        canvas.save();
        // Centres the window. A dialog 432 wide and 300 tall shifts 24 right and 250 down, while
        // the full-size activity does not shift.
        canvas.translate((WIDTH - width) / 2f, (HEIGHT - height) / 2f);
        root.draw(canvas);
        // Restoring drops the translation, so it does not carry over to the next window drawn.
        canvas.restore();
    }

    static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Parses src/main/AndroidManifest.xml relative to the working directory. The android:name is
     * returned as written, so it must be a full class name for Class.forName.
     */
    static String launcherActivity() throws Exception {
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList actions = activity.getElementsByTagName("action");
            NodeList categories = activity.getElementsByTagName("category");
            // Actions and categories are gathered across all intent filters of the activity, so
            // MAIN in one filter and LAUNCHER in another also counts.
            boolean main = false, launcher = false;
            for (int j = 0; j < actions.getLength(); j++)
                main |= "android.intent.action.MAIN".equals(((Element) actions.item(j)).getAttribute("android:name"));
            for (int j = 0; j < categories.getLength(); j++)
                launcher |= "android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"));
            if (main && launcher) return activity.getAttribute("android:name");
        }
        // Reached only when no activity has both MAIN and LAUNCHER.
        throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    }
}
