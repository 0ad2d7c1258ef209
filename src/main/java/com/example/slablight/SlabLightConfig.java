/*
 * Keeps one on/off switch in static state, on by default, and mirrors it in config/slablight.txt:
 * setEnabled saves it and load reads it back.
 */
package com.example.slablight;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class SlabLightConfig {
    private static final Path FILE = Path.of("config", "slablight.txt");
    private static boolean enabled = true;

    public static void load() {
        try {
            // A missing file means on, any text but true (case ignored) means off, and a read
            // error keeps the current value.
            enabled = !Files.exists(FILE) || Boolean.parseBoolean(Files.readString(FILE).trim());
        } catch (IOException e) {
            SlabLight.LOGGER.error("[SlabLight] Could not read {}", FILE, e);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, Boolean.toString(value));
        } catch (IOException e) {
            SlabLight.LOGGER.error("[SlabLight] Could not save {}", FILE, e);
        }
    }
}
