/*
 * Creates the config key binding under the mod's own category and keeps it in a static field that
 * ClientKeyInputHandler polls, so register must run before that polling starts.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class KeybindHandler {

    public static class_304 openConfigKey;
    public static final String CATEGORY = "key.categories.letyourfriendeating";

    public static void register() {
        // 297 is the GLFW key code for F8
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304("key.letyourfriendeating.open_config", class_3675.class_307.field_1668, 297, CATEGORY));
    }
}
