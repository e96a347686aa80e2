/*
 * Checks the config side of the mod. The client entrypoint registers the key binding and the
 * config sync receiver. The properties file gets the defaults and is read on load. A joining
 * client takes the server's values until it disconnects. The key opens a Cloth Config screen whose
 * save writes the file.
 */
package th.in.tamkungz.letyourfriendeating;

import static org.junit.jupiter.api.Assertions.*;
import static th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntry;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.junit.jupiter.api.Test;

import th.in.tamkungz.letyourfriendeating.integration.KeybindHandler;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

class ConfigTest extends ModHost {
    private static final Path CONFIG_FILE = Path.of("run", "config", "letyourfriendeating.properties");

    @Test
    void theEntrypointsRegisterTheKeyAndTheSyncReceiver() {
        assertNotNull(KeybindHandler.openConfigKey);
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(NetworkSetup.CONFIG_SYNC_ID));
    }

    @Test
    void theConfigFileGetsTheDefaultsWhenMissingAndIsReadAtStart() throws IOException {
        // ModHost deleted the run folder and then called load, so these lines are the defaults
        // that load wrote.
        assertTrue(Files.readAllLines(CONFIG_FILE).containsAll(List.of("feedFriendEnabled=true", "globalFeedCooldown=1000", "debugEnabled=false")));

        Files.writeString(CONFIG_FILE, "feedFriendEnabled=false\nglobalFeedCooldown=300\ndebugEnabled=true\n");
        load();
        assertFalse(isFeedFriendEnabled());
        assertEquals(300, getGlobalFeedCooldown());
        assertTrue(isDebugEnabled());
    }

    @Test
    void aClientUsesTheServersValuesUntilItDisconnects() {
        // These are set before carol joins, so the sync sent on her join carries false and 2500.
        setFeedFriendEnabled(false);
        setGlobalFeedCooldown(2500);
        join("carol");
        restoreLocalConfig(); // the client's own values, until its next tick runs what the server sent
        class_310.method_1551().tick();
        assertFalse(isFeedFriendEnabled());
        assertEquals(2500, getGlobalFeedCooldown());

        // Disconnecting brings back the local values, which are the defaults from the file.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), class_310.method_1551());
        assertTrue(isFeedFriendEnabled());
        assertEquals(1000, getGlobalFeedCooldown());
    }

    @Test
    @SuppressWarnings("unchecked")
    void f8OpensTheScreenWhoseSaveWritesTheFile() {
        class_310 client = class_310.method_1551();
        // A second press while the screen is open keeps the same screen rather than opening
        // another one.
        class_304.press(297);
        client.tick();
        ConfigBuilder.ConfigScreen screen = (ConfigBuilder.ConfigScreen) client.field_1755;
        class_304.press(297);
        client.tick();
        assertSame(screen, client.field_1755);

        ((ConfigEntry<Integer>) screen.entries.get(1)).value = 2500;
        ((ConfigEntry<Boolean>) screen.entries.get(2)).value = true;
        // 2500 lies within the field's min..max, so save is accepted and the client goes back to
        // the parent screen, here none.
        assertTrue(screen.save());
        assertNull(client.field_1755);
        load();
        assertEquals(2500, getGlobalFeedCooldown());
        assertTrue(isDebugEnabled());
    }
}
