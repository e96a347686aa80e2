/*
 * Sets up the client side of the mod. It registers the keybinds, polls key input at the end of
 * each client tick, applies the enabled flag and cooldown that the server sends on join, and goes
 * back to the local config when the connection ends.
 */
package th.in.tamkungz.letyourfriendeating;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.integration.ClientKeyInputHandler;
import th.in.tamkungz.letyourfriendeating.integration.KeybindHandler;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

public class LetYourFriendEatingClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // 1) ลงทะเบียนคีย์บิน
        KeybindHandler.register();

        // 2) ทุก tick: เรียก ClientKeyInputHandler
        ClientTickEvents.END_CLIENT_TICK.register(ClientKeyInputHandler::onClientTick);

        // 3) รับ config จาก server (sync ฝั่ง client)
        ClientPlayNetworking.registerGlobalReceiver(
            NetworkSetup.CONFIG_SYNC_ID,
            (client, handler, buf, responseSender) -> {
                // Reads a boolean and then an int, the same order the server writes them in its
                // join handler.
                boolean enabled = buf.readBoolean();
                int cooldown = buf.readInt();
                // The reads happen right away, but client.execute moves the config change onto the
                // client thread.
                client.execute(() -> LetYourFriendEatingConfig.setServerConfig(enabled, cooldown));
            }
        );

        // 4) เมื่อ disconnect → กลับเป็น config local
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // This stops the values from setServerConfig from carrying over past the connection
            // that sent them.
            LetYourFriendEatingConfig.restoreLocalConfig();
        });
    }

}
