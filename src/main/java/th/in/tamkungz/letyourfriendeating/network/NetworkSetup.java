package th.in.tamkungz.letyourfriendeating.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;

/**
 * The channel on which the server sends its config to a joining client.
 */
public class NetworkSetup {
    public static final class_2960 CONFIG_SYNC_ID = new class_2960(LetYourFriendEating.MOD_ID, "config_sync");

    public record ConfigSyncPayload(boolean enabled, int cooldown) {
        /**
         * Writes the values in the order the client reads them.
         */
        public void write(class_2540 buf) {
            buf.writeBoolean(enabled);
            buf.writeInt(cooldown);
        }
    }
}
