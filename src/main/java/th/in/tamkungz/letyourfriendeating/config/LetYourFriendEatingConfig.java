/*
 * Keeps the mod's three settings in static fields and stores them as a Java properties file in the
 * loader's config folder. load sets each field from the file, using the default for any missing
 * key, and writes a new file when there was none. setServerConfig replaces two fields in memory
 * only, and restoreLocalConfig reloads from disk to undo it, so a save between the two would write
 * the server's values to the file.
 */
package th.in.tamkungz.letyourfriendeating.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;

/**
 * Mod settings, kept in config/letyourfriendeating.properties; a client uses its server's values until it disconnects.
 */
public class LetYourFriendEatingConfig {
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("letyourfriendeating.properties");

    /**
     * These defaults repeat the fallback strings in load; change them together.
     */
    private static boolean feedFriendEnabled = true;
    private static int globalFeedCooldown = 1000;
    private static boolean debugEnabled = false;

    // Reads the file; writes the defaults when it is missing.
    public static void load() {
        Properties props = new Properties();
        boolean exists = Files.exists(CONFIG_FILE);
        if (exists) {
            try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                // A read failure only logs, so every field takes its default, and the file is not
                // rewritten because it exists.
                props.load(reader);
            } catch (IOException e) {
                LetYourFriendEating.LOGGER.error("Could not read {}", CONFIG_FILE, e);
            }
        }
        feedFriendEnabled = Boolean.parseBoolean(props.getProperty("feedFriendEnabled", "true"));
        // A value that is not an int, such as 1s, throws NumberFormatException here;
        // Boolean.parseBoolean turns any text but true into false.
        globalFeedCooldown = Integer.parseInt(props.getProperty("globalFeedCooldown", "1000"));
        debugEnabled = Boolean.parseBoolean(props.getProperty("debugEnabled", "false"));
        if (!exists) {
            save();
        }
    }

    public static void save() {
        Properties props = new Properties();
        props.setProperty("feedFriendEnabled", String.valueOf(feedFriendEnabled));
        props.setProperty("globalFeedCooldown", String.valueOf(globalFeedCooldown));
        props.setProperty("debugEnabled", String.valueOf(debugEnabled));
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                props.store(writer, "Let Your Friend Eating! settings");
            }
        } catch (IOException e) {
            LetYourFriendEating.LOGGER.error("Could not write {}", CONFIG_FILE, e);
        }
    }

    // The server's values: used, not saved.
    public static void setServerConfig(boolean enabled, int cooldown) {
        feedFriendEnabled = enabled;
        globalFeedCooldown = cooldown;
    }

    public static void restoreLocalConfig() {
        // Reloading also drops any local change made through the setters but not saved.
        load();
    }

    public static boolean isFeedFriendEnabled() {
        return feedFriendEnabled;
    }

    public static void setFeedFriendEnabled(boolean enabled) {
        feedFriendEnabled = enabled;
    }

    public static int getGlobalFeedCooldown() {
        return globalFeedCooldown;
    }

    public static void setGlobalFeedCooldown(int cooldown) {
        globalFeedCooldown = cooldown;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
