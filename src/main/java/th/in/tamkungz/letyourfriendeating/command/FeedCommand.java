/*
 * Builds the /feedfriend command tree with three branches: toggle, cooldown <ms> and stats
 * [target]. Toggle and cooldown need permission level 2. They change settings through
 * LetYourFriendEating, which saves the config, and then announce the change to every online player
 * and log it. Stats reads the counters from the FeedStatsSavedData of the command source's world
 * and prints three chat lines back to the caller only.
 */
package th.in.tamkungz.letyourfriendeating.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

public class FeedCommand {
    /**
     * This named logger tags the admin action logs, apart from the mod's main logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("FeedFriend");

    /**
     * ลงทะเบียนคำสั่ง /feedfriend (สำหรับ server)
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("feedfriend")
            // subcommand: toggle (ต้องเป็น OP level 2 ขึ้นไป)
            .then(class_2170.method_9247("toggle")
                .requires(src -> src.method_9259(2))
                .executes(ctx -> {
                    MinecraftServer server = ctx.getSource().method_9211();
                    // The source's display name is put into the broadcast and the log line so
                    // everyone can see who made the change.
                    String toggler = ctx.getSource().method_9214();
                    toggleFeedFriendEnabled(server, toggler);
                    // No separate feedback goes to the caller, because the broadcast inside
                    // toggleFeedFriendEnabled already reaches them if they are an online player.
                    return 1;
                })
            )

            // subcommand: cooldown <ms>
            .then(class_2170.method_9247("cooldown")
                .then(class_2170.method_9244("ms", LongArgumentType.longArg(0))
                    .requires(src -> src.method_9259(2))
                    .executes(ctx -> {
                        long ms = LongArgumentType.getLong(ctx, "ms");
                        MinecraftServer server = ctx.getSource().method_9211();
                        String setter = ctx.getSource().method_9214();
                        setCooldownMs(server, ms, setter);
                        // The caller gets this confirmation on top of the broadcast, and false
                        // keeps it from being echoed to other operators.
                        ctx.getSource().method_9226(
                            () -> class_2561.method_43470("[FeedFriend] Set cooldown to " + ms + " ms."),
                            false
                        );
                        return 1;
                    })
                )
            )

            // subcommand: stats [Player] (ทุกคนใช้ได้)
            .then(class_2170.method_9247("stats")
                .executes(ctx -> {
                    // With no argument, the stats shown are the calling player's own.
                    class_3222 player = ctx.getSource().method_9207();
                    showStats(ctx.getSource(), player);
                    return 1;
                })
                .then(class_2170.method_9244("target", class_2186.method_9305())
                    .executes(ctx -> {
                        // Resolves the player selector; the target has to be an online player.
                        class_3222 target = class_2186.method_9315(ctx, "target");
                        showStats(ctx.getSource(), target);
                        return 1;
                    })
                )
            )
        );
    }

    /**
     * แสดงสถิติ feeding ของ player ทาง chat
     */
    private static void showStats(class_2168 source, class_3222 player) {
        // The lookup uses the source's world, so it only sees counters kept in that world's saved
        // data.
        class_3218 serverWorld = source.method_9225();
        FeedStatsSavedData data = FeedStatsSavedData.get(serverWorld);
        // For a player with no entry, getStats returns a fresh zeroed object, so both lines show 0
        // times.
        FeedStatsSavedData.PlayerStats stats = data.getStats(player.method_5667());

        // The § codes set chat colours: gold for the header, green and aqua for the labels, and
        // white for the numbers.
        source.method_9226(() -> class_2561.method_43470("§6--- Feed Stats: " + player.method_5477().getString() + " ---"), false);
        source.method_9226(() -> class_2561.method_43470("§aFed Others: §f" + stats.fedCount + " times"), false);
        source.method_9226(() -> class_2561.method_43470("§bFed By Others: §f" + stats.eatenCount + " times"), false);
    }

    /**
     * Toggle ฟีเจอร์ Feed (สำหรับ server)
     */
    public static void toggleFeedFriendEnabled(MinecraftServer server, String togglerName) {
        boolean enabled = LetYourFriendEating.toggleFeedFriendEnabled();
        String state = enabled ? "enabled" : "disabled";
        String message = "[FeedFriend] Feature " + state + " by " + togglerName;

        // Sends the notice to every player in the server's player list.
        server.method_3760().method_14571().forEach(p -> {
            p.method_7353(class_2561.method_43470(message), false);
        });
        LOGGER.info("FeedFriend {} by {}", state, togglerName);
    }

    /**
     * ตั้งค่า Global Cooldown (ms)
     */
    public static void setCooldownMs(MinecraftServer server, long ms, String setterName) {
        // Values up to 2147483647 are stored unchanged; anything larger goes through the int cast,
        // while the message below still shows the long that was typed.
        LetYourFriendEating.setFeedCooldownGlobal((int) ms);
        String message = "[FeedFriend] Cooldown set to " + ms + " ms by " + setterName;

        server.method_3760().method_14571().forEach(p -> {
            p.method_7353(class_2561.method_43470(message), false);
        });
        LOGGER.info("Cooldown set to {} ms by {}", ms, setterName);
    }
}
