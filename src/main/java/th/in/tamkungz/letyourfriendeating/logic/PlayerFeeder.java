package th.in.tamkungz.letyourfriendeating.logic;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_4174;

import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

/**
 * Handles the logic for feeding another player via right-click interaction.
 * Includes validation, effect application, item consumption, and side effects.
 */
public class PlayerFeeder {

    /**
     * Attempts to feed the target player with the item in the feeder's hand.
     *
     * @param feeder The player attempting to feed.
     * @param target The player being fed.
     * @param hand The hand holding the food item.
     * @return PASS if no action taken, SUCCESS if feeding was successful.
     */
    public static class_1269 tryFeed(class_1657 feeder, class_1657 target, class_1268 hand) {
        // Everything below changes hunger, stats and stacks, so it runs only when method_8608 is
        // false.
        if (feeder.method_37908().method_8608()) {
            return class_1269.field_5811;
        }
        
        if (!validateBasicConditions(feeder, target, hand)) {
            return class_1269.field_5811;
        }
    
        class_1799 stack = feeder.method_5998(hand);
        
        // Special foods are tried before validateItemAndPlayer, so its checks, including feeder !=
        // target, do not apply to them. Each handler does its own cooldown check.
        class_1269 specialResult = SpecialFoodHandler.tryHandleSpecialFood(feeder, target, stack, hand);
        if (specialResult != class_1269.field_5811) {
            // Stats are recorded only for field_5812. A field_5814 from a cooldown rejection is
            // returned without stats and without falling back to normal feeding.
            if (specialResult == class_1269.field_5812) {
                recordStats(feeder, target);
            }
            return specialResult;
        }
    
        if (!validateItemAndPlayer(stack, feeder, target)) {
            return class_1269.field_5811;
        }
    
        // Repeated here so that callers reaching tryFeed directly still respect the cooldown.
        if (!validateCooldown(feeder)) {
            return class_1269.field_5811;
        }
    
        return executeFeeding(feeder, target, stack, hand);
    }

    /**
     * Records feeding statistics.
     *
     * @param feeder The player who performed the feeding.
     * @param target The player who was fed.
     */
    private static void recordStats(class_1657 feeder, class_1657 target) {
        // Stats live in the server level's saved data; in any other world type the feed goes
        // unrecorded.
        if (feeder.method_37908() instanceof class_3218 serverLevel) {
            FeedStatsSavedData stats = FeedStatsSavedData.get(serverLevel);
            stats.incrementFedCount(feeder.method_5667());
            stats.incrementEatenCount(target.method_5667());
        }
    }

    /**
     * Validates basic conditions for feeding (players present and alive, valid hand, feeder not a spectator).
     *
     * @param feeder The player attempting to feed.
     * @param target The player being fed.
     * @param hand The hand holding the food.
     * @return true if basic conditions are met.
     */
    private static boolean validateBasicConditions(class_1657 feeder, class_1657 target, class_1268 hand) {
        return feeder != null && 
               target != null && 
               hand != null &&
               feeder.method_5805() &&
               target.method_5805() &&
               !feeder.method_7325();
    }

    /**
     * Validates the item and players for feeding.
     *
     * @param stack The food item stack.
     * @param feeder The player attempting to feed.
     * @param target The player being fed.
     * @return true if item and players are valid for feeding.
     */
    private static boolean validateItemAndPlayer(class_1799 stack, class_1657 feeder, class_1657 target) {
        // Targets at food level 20 or above are refused. The class_3218 check keeps recordStats
        // and the particle calls on a server level.
        return !stack.method_7960() &&
               feeder != target &&
               stack.method_7909().method_19263() &&
               target.method_7344().method_7586() < 20 &&
               feeder.method_37908() instanceof class_3218;
    }

    /**
     * Validates the cooldown for the feeder.
     *
     * @param feeder The player attempting to feed.
     * @return true if cooldown is satisfied.
     */
    private static boolean validateCooldown(class_1657 feeder) {
        return CooldownManager.canFeed(feeder.method_5667());
    }

    /**
     * Executes the feeding action with all effects.
     *
     * @param feeder The player attempting to feed.
     * @param target The player being fed.
     * @param stack The food item stack.
     * @param hand The hand holding the food.
     * @return SUCCESS if feeding was completed.
     */
    private static class_1269 executeFeeding(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        // The cooldown is recorded before any effect, so the feed counts even if a later step
        // throws.
        CooldownManager.recordFeed(feeder.method_5667());
        recordStats(feeder, target); // Record stats for normal food feeding

        feedPlayer(target, stack);
        applyFoodEffects(target, stack);
        playFoodEffects(target);

        feeder.method_23667(hand, true);
        // Runs last because feedPlayer and applyFoodEffects read the food component from stack.
        // Shrinking the last item first would leave an empty stack with no food component.
        consumeItem(feeder, stack);

        return class_1269.field_5812;
    }

    /**
     * Consumes one item from the feeder's inventory.
     *
     * @param feeder The player attempting to feed.
     * @param stack The food item stack.
     */
    private static void consumeItem(class_1657 feeder, class_1799 stack) {
        // Feeders for whom method_7337 is true keep the item.
        if (!feeder.method_7337()) {
            stack.method_7934(1);
        }
    }

    /**
     * Feeds the player based on the item's food component.
     *
     * @param target The player being fed.
     * @param stack The food item stack.
     */
    private static void feedPlayer(class_1657 target, class_1799 stack) {
        // Items without a food component add no hunger. Both values from the component are passed
        // on unchanged.
        class_4174 food = stack.method_7909().method_19264();
        if (food != null) {
            target.method_7344().method_7585(food.method_19230(), food.method_19231());
        }
    }

    /**
     * Applies food effects to the target player based on their probability.
     *
     * @param target The player being fed.
     * @param stack The food item stack.
     */
    private static void applyFoodEffects(class_1657 target, class_1799 stack) {
        class_4174 food = stack.method_7909().method_19264();
        if (food == null) {
            return;
        }

        List<Pair<class_1293, Float>> effects = food.method_19235();
        
        for (Pair<class_1293, Float> pair : effects) {
            // Each effect rolls on its own. With a chance of 0.3, it applies when the random float
            // in [0,1) falls below 0.3, so on about 30% of feeds.
            if (pair.getFirst() != null && target.method_6051().method_43057() < pair.getSecond()) {
                target.method_6092(new class_1293(pair.getFirst()));
            }
        }

        // Hearts are shown after the effects, and only when a separate roll falls below 0.05, so
        // on about 5% of feeds.
        spawnRandomHeartParticles(target);
    }

    /**
     * Spawns random heart particles around the target player for visual feedback.
     *
     * @param target The player being fed.
     */
    private static void spawnRandomHeartParticles(class_1657 target) {
        // Five particles, spread 0.5 on each axis, one block above the target's position, with
        // speed 0.
        if (target.method_6051().method_43057() < 0.05f && target.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(
                class_2398.field_11201,
                target.method_23317(),
                target.method_23318() + 1.0,
                target.method_23321(),
                5,
                0.5, 0.5, 0.5,
                0.0
            );
        }
    }

    /**
     * Plays burp sound for eating food and spawns happy villager particles.
     *
     * @param target The player being fed.
     */
    private static void playFoodEffects(class_1657 target) {
        playBurpSound(target);
        spawnHappyVillagerParticles(target);
    }

    /**
     * Plays burp/eat sound with slight random pitch variation.
     *
     * @param target The player being fed.
     */
    private static void playBurpSound(class_1657 target) {
        try {
            // A roll of 0.25 gives 0.9 + 0.05 = 0.95. Sound failures are swallowed so the feed
            // still succeeds.
            float pitch = 0.9f + target.method_6051().method_43057() * 0.2f; // 0.9-1.1 pitch
            target.method_5783(class_3417.field_19149, 1.0f, pitch);
        } catch (Exception ignored) { }
    }
    
    /**
     * Spawns happy villager particles around the target player.
     *
     * @param target The player being fed.
     */
    private static void spawnHappyVillagerParticles(class_1657 target) {
        if (target.method_37908() instanceof class_3218 serverLevel) {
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
}
