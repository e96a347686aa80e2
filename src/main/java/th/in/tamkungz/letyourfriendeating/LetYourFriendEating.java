/*
 * Sets up the server side of the mod. It loads the config, registers the /feedfriend command,
 * sends entity-use clicks to PlayerFeedHandler, sends each joining player the current enabled flag
 * and global cooldown, and runs the cooldown cleanup on a fixed tick interval. The static getters
 * and setters pass through to LetYourFriendEatingConfig, and both setters save the config right
 * away.
 */
package th.in.tamkungz.letyourfriendeating;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import th.in.tamkungz.letyourfriendeating.command.FeedCommand;
import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.event.PlayerFeedHandler;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

public class LetYourFriendEating implements ModInitializer {

    public static final String MOD_ID = "letyourfriendeating";
    public static final Logger LOGGER = LoggerFactory.getLogger(LetYourFriendEating.class);

    @Override
    public void onInitialize() {
        // โหลดคอนฟิก
        LetYourFriendEatingConfig.load();

        // ลงทะเบียนคำสั่ง
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            FeedCommand.register(dispatcher);
        });

        // จัดการเหตุการณ์ตอนผู้เล่น “คลิก” ใส่ entity
        UseEntityCallback.EVENT.register(PlayerFeedHandler::onEntityInteract);

        // ส่ง config ไปยังผู้เล่นที่เพิ่งเข้า server (สำหรับ multiplayer)
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            // The payload is built from the config values at the moment the player joins, so every
            // join sees whatever the config holds then.
            NetworkSetup.ConfigSyncPayload payload = new NetworkSetup.ConfigSyncPayload(
                LetYourFriendEatingConfig.isFeedFriendEnabled(),
                LetYourFriendEatingConfig.getGlobalFeedCooldown()
            );
            // The client receiver reads a boolean and then an int, so payload.write must put the
            // fields into the buffer in that same order.
            class_2540 buf = PacketByteBufs.create();
            payload.write(buf);
            ServerPlayNetworking.send(player, NetworkSetup.CONFIG_SYNC_ID, buf);
        });

        // ทุก ๆ 6000 ticks (ประมาณ 5 นาที) เรียกล้างข้อมูล cooldown
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // This is true on ticks 6000, 12000, 18000 and so on; at 20 ticks per second that is
            // once every 300 seconds.
            if (server.method_3780() % 6000 == 0) {
                CooldownManager.cleanup();
                // The log line appears only when debug is on, so the periodic cleanup stays quiet
                // in normal runs.
                if (LetYourFriendEatingConfig.isDebugEnabled()) {
                    LOGGER.info("Ran CooldownManager cleanup task.");
                }
            }
        });

        LOGGER.info("Let Your Friend Eating! (Fabric 1.20.4) initialized.");
    }

    /**
     * Getters
     */
    public static boolean isFeedFriendEnabled() {
        return LetYourFriendEatingConfig.isFeedFriendEnabled();
    }

    public static int getFeedCooldownGlobal() {
        return LetYourFriendEatingConfig.getGlobalFeedCooldown();
    }

    /**
     * Setters
     */
    public static void setFeedCooldownGlobal(int cooldown) {
        LetYourFriendEatingConfig.setGlobalFeedCooldown(cooldown);
        LetYourFriendEatingConfig.save();
    }

    /**
     * Flips the stored flag, saves it and returns the new state so the caller can report it.
     */
    public static boolean toggleFeedFriendEnabled() {
        boolean newValue = !LetYourFriendEatingConfig.isFeedFriendEnabled();
        LetYourFriendEatingConfig.setFeedFriendEnabled(newValue);
        LetYourFriendEatingConfig.save();
        return newValue;
    }
}
