/*
 * Decides whether a held stack gets special feeding and, if so, feeds the target itself: foods
 * named as eternal, four stew items, and milk buckets, checked in that order. Each branch checks
 * the feeder's cooldown in CooldownManager, records a new feed time, changes the target's hunger
 * or effects, plays sound and particles through playEffects, and swings the feeder's hand. Stews
 * and milk leave an empty container for non-creative feeders, while eternal foods are never used
 * up.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

/**
 * Handles special food items that have unique behaviors when feeding other players.
 */
public class SpecialFoodHandler {

    /**
     * Attempts to handle a special food item.
     *
     * @param feeder The player feeding.
     * @param target The player being fed.
     * @param stack The item stack being fed.
     * @param hand The hand holding the item.
     * @return ActionResult (PASS if not special, SUCCESS if handled).
     */
    public static class_1269 tryHandleSpecialFood(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        // Checked first and by name alone, so a renamed stew whose name holds a keyword takes the
        // eternal path and is not consumed.
        if (isEternalFood(stack)) {
            return handleEternalFood(feeder, target, stack, hand);
        }

        if (isStew(stack)) {
            return handleStew(feeder, target, stack, hand);
        }

        if (stack.method_31574(class_1802.field_8103)) {
            return handleMilkBucket(feeder, target, stack, hand);
        }

        // PASS makes PlayerFeeder fall back to its normal checks and feeding; any other result it
        // returns as is, recording stats only on SUCCESS.
        return class_1269.field_5811;
    }

    /**
     * Matches the stack's name in lower case, so a stack named "Infinite Bread" or "ETERNAL apple"
     * qualifies whatever the item is.
     */
    private static boolean isEternalFood(class_1799 stack) {
        String name = stack.method_7909().method_7864(stack).getString().toLowerCase();
        return name.contains("eternal") || name.contains("infinite");
    }

    /**
     * The last item tested is also the one whose stored effects handleStew applies.
     */
    private static boolean isStew(class_1799 stack) {
        return stack.method_31574(class_1802.field_8208) ||
               stack.method_31574(class_1802.field_8308) ||
               stack.method_31574(class_1802.field_8515) || 
               stack.method_31574(class_1802.field_8766);
    }

    private static class_1269 handleEternalFood(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        // A feed still on cooldown returns a result other than PASS, so PlayerFeeder stops instead
        // of trying normal feeding.
        if (!CooldownManager.canFeed(feeder.method_5667())) return class_1269.field_5814;
        class_4174 food = stack.method_7909().method_19264();
        if (food == null) return class_1269.field_5811;
        // Feeds only when the target can still eat or the food may be eaten at any hunger level;
        // otherwise PASS hands control back to the caller.
        if (!target.method_7344().method_7587() && !food.method_19233()) return class_1269.field_5811;

        CooldownManager.recordFeed(feeder.method_5667());
        applyNutrition(target, stack);
        applyFoodStatusEffects(target, food);
        playEffects(target, true);
        // No count is removed here, which keeps eternal food from running out.
        feeder.method_23667(hand, true);
        return class_1269.field_5812;
    }

    private static class_1269 handleStew(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        if (!CooldownManager.canFeed(feeder.method_5667())) return class_1269.field_5814;
        class_4174 food = stack.method_7909().method_19264();
        if (food == null) return class_1269.field_5811;
        if (!target.method_7344().method_7587() && !food.method_19233()) return class_1269.field_5811;

        CooldownManager.recordFeed(feeder.method_5667());
        applyNutrition(target, stack);
        applyFoodStatusEffects(target, food);

        if (stack.method_31574(class_1802.field_8766)) {
            applySuspiciousStewEffects(target, stack);
        }

        playEffects(target, true);
        feeder.method_23667(hand, true);

        // Takes one stew and returns a bowl: when the last stew is used the bowl fills the emptied
        // hand, otherwise it goes to the inventory, or is dropped by the feeder if the inventory
        // has no room.
        if (!feeder.method_7337()) {
            stack.method_7934(1);
            class_1799 bowl = new class_1799(class_1802.field_8428);
            if (stack.method_7960()) {
                feeder.method_6122(hand, bowl);
            } else if (!feeder.method_31548().method_7394(bowl)) {
                feeder.method_7328(bowl, false);
            }
        }
        return class_1269.field_5812;
    }

    private static class_1269 handleMilkBucket(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        if (!CooldownManager.canFeed(feeder.method_5667())) return class_1269.field_5814;
        CooldownManager.recordFeed(feeder.method_5667());
        // Clears the target's status effects, as drinking milk does; no hunger check applies, so
        // milk works on a full target.
        target.method_6012();
        playEffects(target, false);
        feeder.method_23667(hand, true);
        if (!feeder.method_7337()) {
            stack.method_7934(1);
            class_1799 bucket = new class_1799(class_1802.field_8550);
            if (stack.method_7960()) {
                feeder.method_6122(hand, bucket);
            } else if (!feeder.method_31548().method_7394(bucket)) {
                feeder.method_7328(bucket, false);
            }
        }
        return class_1269.field_5812;
    }

    private static void applyNutrition(class_1657 target, class_1799 stack) {
        class_4174 food = stack.method_7909().method_19264();
        if (food != null) {
            target.method_7344().method_7585(food.method_19230(), food.method_19231());
        }
    }

    /**
     * Each pair is rolled once: a random float in [0,1) below the chance applies the effect, so
     * 0.3 lands about 30% of the time and 1.0 always.
     */
    private static void applyFoodStatusEffects(class_1657 target, class_4174 food) {
        List<Pair<class_1293, Float>> effects = food.method_19235();
        for (Pair<class_1293, Float> pair : effects) {
            if (pair.getFirst() != null && target.method_6051().method_43057() < pair.getSecond()) {
                target.method_6092(new class_1293(pair.getFirst()));
            }
        }
    }

    /**
     * Entries whose id does not resolve in the effect registry are skipped; each one that does is
     * applied with its stored duration.
     */
    private static void applySuspiciousStewEffects(class_1657 target, class_1799 stack) {
        var nbt = stack.method_7969();
        // 9 = list tag, 10 = compound tag
        if (nbt != null && nbt.method_10573("SuspiciousStewEffects", 9)) {
            var list = nbt.method_10554("SuspiciousStewEffects", 10);
            for (int i = 0; i < list.size(); i++) {
                var effectNbt = list.method_10602(i);
                String id = effectNbt.method_10558("id");
                int duration = effectNbt.method_10550("duration");
                var effect = class_7923.field_41174.method_10223(new class_2960(id));
                if (effect != null) {
                    target.method_6092(new class_1293(effect, duration));
                }
            }
        }
    }

    private static void playEffects(class_1657 target, boolean isFood) {
        // Runs only on a server world; elsewhere no sound or particles are made.
        if (!(target.method_37908() instanceof class_3218 serverLevel)) return;

        try {
            if (isFood) {
                // Pitch spans 0.9 to 1.1; a random 0.5 gives 0.9 + 0.1 = 1.0.
                float pitch = 0.9f + target.method_6051().method_43057() * 0.2f;
                serverLevel.method_43128(
                    null,
                    target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_19149,
                    class_3419.field_15248,
                    1.0f,
                    pitch
                );
            } else {
                // Non-food feeding uses a different sound at half volume and fixed pitch.
                serverLevel.method_43128(
                    null,
                    target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_20613,
                    class_3419.field_15248,
                    0.5f,
                    1.0f
                );
            }
        } catch (Exception ignored) {}

        // Sound failures above are swallowed, so these five particles still spawn one block above
        // the target's feet with a 0.5 spread on each axis.
        serverLevel.method_14199(
            class_2398.field_11211,
            target.method_23317(),
            target.method_23318() + 1.0,
            target.method_23321(),
            5,
            0.5, 0.5, 0.5,
            0.0
        );
    }
}
