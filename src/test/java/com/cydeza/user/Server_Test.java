package com.cydeza.user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.Local_Server;

/**
 * Starts the local server for a test and waits for the app's real network calls, which Volley
 * delivers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Server_Test {

    @Before
    public void Start_Server() {
        Local_Server.Start();
        Local_Server.Reset();
    }

    public static void Wait_Until(BooleanSupplier Condition) {
        long Deadline = System.currentTimeMillis() + 10000;
        while (!Condition.getAsBoolean()) {
            if (System.currentTimeMillis() > Deadline) {
                fail("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException Interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
