/*
 * Base for the mod's tests. A static block runs the server and client entrypoints once per JVM, so
 * their listeners stay in the static events, while each test instance gets its own server, world
 * and dispatcher. The @BeforeEach resets the shared cooldowns and config, wipes the run folder and
 * joins alice and bob. Tests then act through the events via hold, use and run.
 */
package th.in.tamkungz.letyourfriendeating;

import java.io.File;
import java.io.IOException;
import java.nio.file.*;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

/** Plays the loader and the game: the entrypoints run once; each test starts from an empty world and config file, with alice and bob. */
abstract class ModHost {
    static final class_1269 SUCCESS = class_1269.field_5812;
    static final class_1269 PASS = class_1269.field_5811;
    static final class_1792 BREAD = new class_1792("Bread", new class_4174(5, 0.6f, false, List.of()));

    static {
        // This runs during class initialization, once for all subclasses, so listeners are never
        // added twice to the static events.
        new LetYourFriendEating().onInitialize();
        new LetYourFriendEatingClient().onInitializeClient();
    }

    MinecraftServer server = new MinecraftServer();
    class_3218 world = new class_3218(Path.of("run", "world"));
    CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    class_3222 alice;
    class_3222 bob;

    @BeforeEach
    void emptyWorldAndConfig() throws IOException {
        // With a cooldown of 0, canFeed is true for every feeder recorded earlier, so cleanup
        // empties the static map left by the last test.
        LetYourFriendEatingConfig.setGlobalFeedCooldown(0);
        CooldownManager.cleanup();
        // Reverse order deletes each file before its folder, and Files.walk throws
        // NoSuchFileException while run does not exist yet.
        try (Stream<Path> files = Files.walk(Path.of("run"))) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (NoSuchFileException firstTest) {
        }
        // Writes the defaults into the freshly deleted config file and reads them back, which also
        // replaces the 0 cooldown set above with the default.
        LetYourFriendEatingConfig.load();
        // The dispatcher is new for each test, so the commands are registered on it each time.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        class_310.method_1551().method_1507(null);
        alice = join("alice");
        bob = join("bob");
        // The client runs what the server sent on the two joins only on its next tick, so this
        // applies it before the test starts.
        class_310.method_1551().tick();
    }

    class_3222 join(String name) {
        class_3222 player = new class_3222(world, name);
        // Food 10 leaves room to eat; FeedingTest counts on it, for example 10 + 4 = 14.
        player.method_7344().foodLevel = 10;
        server.method_3760().method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
        return player;
    }

    static class_1799 hold(class_1657 player, class_1792 item, int count) {
        class_1799 stack = new class_1799(item, count);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    static boolean holds(class_1657 player, class_1792 item) {
        return player.method_5998(class_1268.field_5808).method_31574(item);
    }

    static class_1269 use(class_1657 feeder, class_1297 target) {
        // Uses the main hand and a null hit result, and returns the first non-PASS listener
        // result, or PASS if there is none.
        return UseEntityCallback.EVENT.invoker().interact(feeder, feeder.method_37908(), class_1268.field_5808, target, null);
    }

    void run(class_3222 player, int level, String command) throws CommandSyntaxException {
        dispatcher.execute(command, new class_2168(server, world, player, player.method_5477().getString(), level));
    }
}
