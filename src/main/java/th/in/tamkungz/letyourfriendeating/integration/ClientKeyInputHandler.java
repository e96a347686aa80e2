/*
 * Drains queued presses of the config key and opens the settings screen only when no screen is
 * currently shown.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import net.minecraft.class_310;

public class ClientKeyInputHandler {
    public static void onClientTick(class_310 client) {
        while (KeybindHandler.openConfigKey.method_1436()) {
            if (client.field_1755 == null) {
                client.method_1507(ModConfigScreen.create(client.field_1755));
            }
        }
    }
}
