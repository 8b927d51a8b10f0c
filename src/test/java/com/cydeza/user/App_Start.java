/*
 * Runs as a plain Java program that hands its own class to JUnit. That lets Robolectric start the
 * stub server and build whichever activity the manifest marks as launcher. The single test runs
 * the main looper's queued work, then prints visible texts depth-first and draws the window into a
 * PNG. The process exits 0 only when the run had no failures.
 */
package com.cydeza.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.Local_Server;

/**
 * Starts the app as a launcher would, with the local server up: prints the texts of the first
 * screen and writes it to target/App_Start.png. Not a test (surefire skips the name); run it with
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.cydeza.user.App_Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class App_Start {

    public static void main(String[] Arguments) {
        // runClasses goes through the @RunWith runner, so the Robolectric environment exists only
        // while Start runs.
        Result Run = JUnitCore.runClasses(App_Start.class);
        // Failures are printed with full traces, because only the exit code reports them
        // otherwise.
        Run.getFailures().forEach(Failure -> System.err.println(Failure.getTrace()));
        System.exit(Run.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void Start() throws Exception {
        // The server is started before the activity, so the first screen's requests get answers.
        Local_Server.Start();

        Intent Launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.cydeza.user");
        // resolveActivity returns null when the package declares no launcher activity, and this
        // line then throws.
        ActivityInfo Launcher_Activity = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(Launcher, 0).activityInfo;
        System.out.println("Launcher: " + Launcher_Activity.name);

        // setup drives the activity through create, start, resume and visible, like a real launch.
        Activity Screen = Robolectric.buildActivity(Class.forName(Launcher_Activity.name).asSubclass(Activity.class), Launcher).setup().get();
        // Runs the main-thread work the screen posted, so the printed texts and the picture show
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle();

        View Root = Screen.getWindow().getDecorView();
        Print_Texts(Root);

        // createBitmap throws if the root measured 0 wide or high.
        Bitmap Picture = Bitmap.createBitmap(Root.getWidth(), Root.getHeight(), Bitmap.Config.ARGB_8888);
        Root.draw(new Canvas(Picture));
        try (FileOutputStream Out = new FileOutputStream("target/App_Start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            Picture.compress(Bitmap.CompressFormat.PNG, 100, Out);
        }
        System.out.println("Screen: target/App_Start.png (" + Root.getWidth() + "x" + Root.getHeight() + ")");
    }

    // Visible text views (buttons and fields too) in screen order; an empty field shows its hint.
    private static void Print_Texts(View Element) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (Element.getVisibility() != View.VISIBLE) return;
        if (Element instanceof TextView Text_View) {
            CharSequence Text = Text_View.getText().length() > 0 ? Text_View.getText() : Text_View.getHint();
            if (Text != null && Text.length() > 0) System.out.println("  " + Text_View.getClass().getSimpleName() + ": " + Text);
        }
        if (Element instanceof ViewGroup Group) {
            for (int I = 0; I < Group.getChildCount(); I++) Print_Texts(Group.getChildAt(I));
        }
    }
}
