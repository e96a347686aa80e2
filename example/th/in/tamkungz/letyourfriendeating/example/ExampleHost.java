// The start: plays Minecraft and the Fabric loader through the stand-ins in stubs/, and drives the mod with one
// action a line from standard input, as example/sample.txt does.
package th.in.tamkungz.letyourfriendeating.example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Pair;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import me.shedaniel.clothconfig2.api.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import th.in.tamkungz.letyourfriendeating.*;
import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class ExampleHost {
    /**
     * Names the give action accepts; any other name gets null from Map.of, and that null goes into
     * the new stack.
     */
    private static final Map<String, class_1792> ITEMS = Map.of(
        "bread", new class_1792("Bread", new class_4174(5, 0.6f, false, List.of())),
        "golden_apple", new class_1792("Golden Apple", new class_4174(4, 1.2f, true,
            List.of(new Pair<>(new class_1293(new class_1291("regeneration"), 100), 1.0f)))),
        "eternal_steak", new class_1792("Eternal Steak", new class_4174(8, 0.8f, false, List.of())),
        "stick", new class_1792("Stick", null),
        "mushroom_stew", class_1802.field_8208,
        "suspicious_stew", class_1802.field_8766,
        "milk_bucket", class_1802.field_8103);
    private static final MinecraftServer server = new MinecraftServer();
    private static final class_3218 world = new class_3218(Path.of("run", "world"));
    private static final class_310 client = class_310.method_1551();
    private static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    /**
     * Names that joined with any third word, as in 'join Alex op'; cmd gives them permission level
     * 2.
     */
    private static final Set<String> ops = new HashSet<>();

    public static void main(String[] args) throws Exception {
        // Both initializers run first, so the mod's callbacks exist before any event below fires.
        new LetYourFriendEating().onInitialize();
        new LetYourFriendEatingClient().onInitializeClient();
        // Fires command registration once into this dispatcher, so cmd reaches the commands the
        // mod registered.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        class_7923.field_41174.put(new class_2960("night_vision"), new class_1291("night_vision"));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                // Runs of spaces split the line. Only command syntax errors are caught; any other
                // exception, such as a bad number, leaves main before the world is saved.
                run(line.trim().split(" +"));
            } catch (CommandSyntaxException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        world.method_17983().save();
        System.out.println("server stopped, world saved");
    }

    @SuppressWarnings("unchecked")
    private static void run(String[] words) throws Exception {
        // Looked up by the second word before the switch, or by an empty name for one-word
        // actions; join replaces it with the player it creates.
        class_3222 player = server.method_3760().method_14566(words.length > 1 ? words[1] : "");
        // Only a config screen that is already open is picked up, so set and save need an earlier
        // F8.
        ConfigBuilder.ConfigScreen screen = client.field_1755 instanceof ConfigBuilder.ConfigScreen open ? open : null;
        switch (words[0]) {
            case "join" -> {
                server.method_3760().method_14571().add(player = new class_3222(world, words[1]));
                if (words.length > 2) ops.add(words[1]);
                // The join event fires after the player is in the list, and the client ticks once
                // before its config is printed.
                ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
                client.tick();
                System.out.println(words[1] + " joined; the client uses " + clientConfig());
            }
            case "food" -> player.method_7344().foodLevel = Integer.parseInt(words[2]);
            case "give" -> {
                class_1799 stack = new class_1799(ITEMS.get(words[2]), Integer.parseInt(words[3]));
                // A suspicious stew gets one effect compound, night_vision for 200, in a list
                // under SuspiciousStewEffects.
                if (stack.method_31574(class_1802.field_8766)) {
                    class_2487 effect = new class_2487();
                    effect.method_10582("id", "minecraft:night_vision");
                    effect.method_10569("duration", 200);
                    class_2499 effects = new class_2499();
                    effects.add(effect);
                    stack.nbt = new class_2487();
                    stack.nbt.method_10566("SuspiciousStewEffects", effects);
                }
                player.method_6122(class_1268.field_5808, stack);
            }
            case "use" -> {
                // As in 'use Alex cow' or 'use Alex Bea': the target is a new cow entity or a
                // joined player.
                class_1297 target = words[2].equals("cow") ? new class_1297(world, "Cow") : server.method_3760().method_14566(words[2]);
                class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, target, null);
                // Prints null for any result other than the three mapped ones.
                System.out.println("result " + Map.of(class_1269.field_5812, "SUCCESS", class_1269.field_5811, "PASS", class_1269.field_5814, "FAIL").get(result));
                if (target instanceof class_1657 fed) {
                    System.out.println(words[2] + ": food " + fed.method_7344().foodLevel + ", effects " + fed.effects.stream().map(e -> e.effect().name()).toList());
                }
                class_1799 hand = player.method_5998(class_1268.field_5808);
                System.out.println(words[1] + "'s hand: " + (hand.method_7960() ? "empty" : hand.count + " " + hand.method_7909().method_7864(hand).getString()));
            }
            case "cmd" -> {
                // Level 4 when the second word names no joined player, 2 for operators and 0
                // otherwise; 'cmd Alex a b' runs 'a b' as Alex.
                int level = player == null ? 4 : ops.contains(words[1]) ? 2 : 0;
                dispatcher.execute(String.join(" ", Arrays.copyOfRange(words, 2, words.length)), new class_2168(server, world, player, words[1], level));
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
            }
            // Sleeps in real milliseconds, which the cooldown check measures with
            // System.currentTimeMillis, whereas tick only advances the server.
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "F8" -> {
                // Presses key 297 and ticks the client so its key handling can open the config
                // screen, which the cast below requires.
                class_304.press(297);
                client.tick();
                screen = (ConfigBuilder.ConfigScreen) client.field_1755;
                System.out.println("screen: " + screen.title.getString());
                // Entries print in list order, and set takes its index from this order, starting
                // at 0.
                for (ConfigEntry<?> entry : screen.entries) System.out.println("  " + entry.name.getString() + " = " + entry.value);
            }
            case "set" -> {
                ConfigEntry<Object> entry = (ConfigEntry<Object>) screen.entries.get(Integer.parseInt(words[1]));
                // The type follows the current value: an Integer parses a number, as in 'set 1
                // 500'; anything else becomes false unless the word is true in any case.
                entry.value = entry.value instanceof Integer ? Integer.valueOf(words[2]) : Boolean.valueOf(words[2]);
            }
            // The file is printed whether or not save succeeds, showing what is on disk.
            case "save" -> System.out.println((screen.save() ? "saved; " : "refused: a value is out of range; ")
                + Files.readString(FabricLoader.getInstance().getConfigDir().resolve("letyourfriendeating.properties")));
            case "disconnect" -> {
                // Prints the values left after the client's disconnect handlers run, to compare
                // with those printed at join.
                ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
                System.out.println("client disconnected; it uses " + clientConfig());
            }
            default -> System.out.println("unknown action");
        }
    }

    private static String clientConfig() {
        // Server and client code run in this one process and read the same static settings, so
        // this shows whichever values were set last.
        return "enabled=" + LetYourFriendEatingConfig.isFeedFriendEnabled() + ", cooldown=" + LetYourFriendEatingConfig.getGlobalFeedCooldown() + " ms";
    }
}
