package com.dalvivio.zlapp.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main(): Robolectric's sandbox exists only inside its runner, so this runs AppTour through JUnit.
 * Usage: mvn -q test-compile exec:exec@start   (PNGs go to target/screens)
 */
public final class StartApp {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("screenshot.dir", args[0]);
        Result r = JUnitCore.runClasses(AppTour.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
