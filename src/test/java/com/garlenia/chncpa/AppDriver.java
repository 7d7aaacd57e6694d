package com.garlenia.chncpa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app under Robolectric the way a user would: starts activities from their intents or
 * routes, follows the activities they start, lets the main looper and the app's background work
 * run, and reports what is on screen (visible texts, a PNG per step).
 */
final class AppDriver {
    final Application app = RuntimeEnvironment.getApplication();
    final File out;
    Object api;

    AppDriver(File out) {
        this.out = out;
        out.mkdirs();
        // Robolectric's native graphics set up their JNI constants on first use; when an image thread of the app is
        // first, the run may abort ("Class not found: java/nio/FloatBuffer"). The main thread uses them first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // One JVM runs several tests: ARouter keeps the context it was first started with.
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", app);
        setStatic("com.alibaba.android.arouter.core.LogisticsCenter", "mContext", app);
        // A device has an Android id (the app's request headers carry it); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** Starts the API stand-in and points the app's hosts at it (the "api" part's harness). */
    void startApi() throws Exception {
        Class<?> c = Class.forName("com.brilerio.stub.ApiStandIn");
        api = c.getMethod("start").invoke(null);
    }

    void stopApi() {
        try {
            if (api != null) Class.forName("com.brilerio.stub.ApiStandIn").getMethod("stop").invoke(null);
        } catch (Exception ignored) {
        }
    }

    Activity launch(String className, Bundle extras) throws Exception {
        Intent i = new Intent(app, Class.forName(className));
        if (extras != null) i.putExtras(extras);
        return launch(i);
    }

    Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, intent).setup();
        settle(1000);
        return ac.get();
    }

    /** Opens a route as the code does, then the activity that it starts. */
    Activity route(String path, Bundle extras) throws Exception {
        ARouter.getInstance().build(path).with(extras).navigation();
        return follow(2000);
    }

    /** Waits (in real time, for the app's timers and network threads) for the next started activity and starts it. */
    Activity follow(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return launch(next);
            if (System.currentTimeMillis() > end) return null;
            Thread.sleep(100);
        }
    }

    /** Lets the main looper and the app's background work run for the given real time. */
    void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // posted work and frames run
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Prints the visible texts of the activity (and of a showing dialog) and saves its picture. */
    List<String> show(String step, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        Dialog d = dialog();
        if (d != null) {
            collect(d.getWindow().getDecorView(), texts);
            save(step + "-dialog", d.getWindow().getDecorView());
        }
        System.out.println("== " + step + ": " + activity.getClass().getName());
        for (String t : texts) System.out.println("   " + t);
        save(step, root);
        return texts;
    }

    static void collect(View v, List<String> texts) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) texts.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    void save(String name, View root) {
        try {
            int w = root.getWidth(), h = root.getHeight();
            if (w <= 0 || h <= 0) return;
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream f = new FileOutputStream(new File(out, name + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            System.out.println("   [screenshot " + new File(out, name + ".png") + "]");
        } catch (Throwable e) {
            System.out.println("   [no screenshot: " + e + "]");
        }
    }

    static View byId(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private static void setStatic(String cls, String field, Object value) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (Exception ignored) {
        }
    }
}
