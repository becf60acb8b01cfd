/*
 * Runs one session from the launcher: three seconds of looper time after launch, then each tap
 * followed by three more seconds, so countdowns and fetches can finish between taps.
 * try-with-resources closes the Device first, and finally then stops the stub server, even when a
 * tap fails.
 */
package org.landario.gunsw;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app from its launcher with the stand-in mods server, taps the texts given in
 * -Dtaps (separated by ";") one screen after another, then prints the screens it went through and
 * the texts of the last one, on a screen tall enough for the whole stand-in list. Run by the
 * README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public final class StartApp {
    @Test
    public void start() throws Exception {
        Device.serveMods();
        try (Device device = new Device().launch()) {
            device.run(Duration.ofSeconds(3));
            // An unset property splits into one empty string, which the blank check skips; spaces
            // around each text are trimmed before the tap.
            for (String text : System.getProperty("taps", "").split(";")) {
                if (!text.isBlank()) {
                    device.tap(text.trim());
                    device.run(Duration.ofSeconds(3));
                }
            }
            System.out.println("Screens: " + String.join(" -> ", device.screens));
            System.out.println("Texts on " + device.top().getClass().getSimpleName() + ":");
            for (String text : device.texts()) {
                System.out.println("  " + text);
            }
        } finally {
            Device.stopMods();
        }
    }
}
