package th.in.tamkungz.letyourfriendeating.event;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.logic.PlayerFeeder;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

/**
 * Handles player feeding interactions based on right-click on player entity.
 */
public class PlayerFeedHandler {

    /**
     * Main event triggered when one player interacts (right-click) with another player.
     *
     * @param player The player performing the interaction.
     * @param world The world instance.
     * @param hand The hand used for the interaction (main or off-hand).
     * @param entity The target entity (should be a player).
     * @param hitResult The ray-trace result (nullable).
     * @return PASS if no action taken, otherwise the result of the feeding attempt.
     */
    public static class_1269 onEntityInteract(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, @Nullable class_3966 hitResult) {
        // Checked first so a disabled feature never reads cooldowns or the target. field_5811 is
        // the no-action result the javadoc calls PASS.
        if (!LetYourFriendEating.isFeedFriendEnabled()) {
            return class_1269.field_5811;
        }

        // Only player targets are fed. The pattern binding supplies the typed target passed to
        // tryFeed.
        if (!(entity instanceof class_1657 targetPlayer)) {
            return class_1269.field_5811;
        }

        // The cooldown is checked again inside PlayerFeeder. This early exit skips every item
        // check while the feeder is still cooling down.
        if (!CooldownManager.canFeed(player.method_5667())) {
            return class_1269.field_5811;
        }

        return PlayerFeeder.tryFeed(player, targetPlayer, hand);
    }
}
