/*
 * Smoke run of the app. It finds the launcher activity from the package manager's launch intent
 * and starts it through AppTestBase, with the backend replacement already running. It lets pending
 * answers arrive, then prints the visible texts and saves a PNG of the window. It asserts nothing;
 * its output goes to standard out and target/start.png.
 */
package com.ralsavio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here (README): starts the backend replacement, then the launcher activity that
 * the manifest names, prints what the screen shows and writes target/start.png.
 * Run: mvn test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("backend replacement: " + server.getUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the launch intent's component, so the test follows whichever
        // activity the manifest marks as launcher.
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity screen = start(cls, launch);
        // settle runs the main looper for about 300 ms, so data fetched at start is drawn before
        // the capture.
        settle();
        System.out.println("launcher: " + cls.getName());
        System.out.println("screen shows: " + visibleTexts(screen));
        View root = screen.getWindow().getDecorView();
        // Sized from the decor view after setup and settle, so the PNG covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
