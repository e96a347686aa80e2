/*
 * Exercises the feeding listener through UseEntityCallback. A successful feed applies the item's
 * food and effects to the target, plays a burp sound and particles, and swings the feeder's hand.
 * It also uses up one item and counts the feed for both players. Every blocked case returns PASS
 * and changes nothing. Further tests cover food that is never used up, creative feeders, stews and
 * milk that hand back a container, and the per-feeder cooldown with its periodic cleanup on server
 * ticks.
 */
package th.in.tamkungz.letyourfriendeating;

import static org.junit.jupiter.api.Assertions.*;
import static th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig.*;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

class FeedingTest extends ModHost {
    @Test
    void feedingAFriendGivesTheFoodAndUsesOneItem() {
        class_1293 regeneration = new class_1293(new class_1291("regeneration"), 100);
        class_1293 poison = new class_1293(new class_1291("poison"), 100);
        // Regeneration has chance 1 and poison chance 0, so only regeneration reaches bob.
        class_1799 apples = hold(alice, new class_1792("Apple", new class_4174(4, 0.5f, false, List.of(new Pair<>(regeneration, 1f), new Pair<>(poison, 0f)))), 3);

        assertEquals(SUCCESS, use(alice, bob));
        // bob joined with 10, plus the apple's 4.
        assertEquals(14, bob.method_7344().foodLevel);
        assertEquals(9f, bob.method_7344().saturationLevel);
        assertEquals(List.of(regeneration), bob.effects);
        // bob stands at 0, 0, 0, so the particles appear one block above him.
        assertTrue(world.shown.containsAll(List.of("sound entity.player.burp at 0.0 0.0 0.0", "5 happy_villager particles at 0.0 1.0 0.0")));
        assertEquals(class_1268.field_5808, alice.swungHand);
        assertEquals(2, apples.count);
        assertEquals(1, FeedStatsSavedData.get(world).getStats(alice.method_5667()).fedCount);
        assertEquals(1, FeedStatsSavedData.get(world).getStats(bob.method_5667()).eatenCount);
    }

    @Test
    void nothingHappensWhenAFeedIsNotPossible() {
        class_1799 bread = hold(alice, BREAD, 5);
        // Each case undoes its change before the next, so exactly one condition blocks each
        // attempt.
        setFeedFriendEnabled(false);
        assertEquals(PASS, use(alice, bob));
        setFeedFriendEnabled(true);
        assertEquals(PASS, use(alice, new class_1297(world, "Cow")));
        alice.spectator = true;
        assertEquals(PASS, use(alice, bob));
        alice.spectator = false;
        alice.alive = false;
        assertEquals(PASS, use(alice, bob));
        alice.alive = true;
        // A target at 20 food is refused here, while the first stew further down is fed even at
        // 20.
        bob.method_7344().foodLevel = 20;
        assertEquals(PASS, use(alice, bob));
        bob.method_7344().foodLevel = 10;
        class_1657 onClient = new class_1657(new class_1937(true), "carol");
        hold(onClient, BREAD, 1);
        assertEquals(PASS, use(onClient, bob));
        // An item built with no food component is not fed.
        hold(alice, new class_1792("Stick", null), 1);
        assertEquals(PASS, use(alice, bob));
        hold(alice, BREAD, 0);
        assertEquals(PASS, use(alice, bob));

        assertEquals(5, bread.count);
        assertEquals(10, bob.method_7344().foodLevel);
    }

    @Test
    void eternalFoodAndCreativeFeedersUseNothingUp() {
        class_1799 steak = hold(alice, new class_1792("Eternal Steak", new class_4174(8, 0.8f, false, List.of())), 1);
        assertEquals(SUCCESS, use(alice, bob));
        // 10 plus the steak's 8; the stack stays at 1 while fedCount still rises.
        assertEquals(18, bob.method_7344().foodLevel);
        assertEquals(1, steak.count);
        assertEquals(1, FeedStatsSavedData.get(world).getStats(alice.method_5667()).fedCount);

        // The cooldown is kept per feeder, so alice's feed a moment ago does not hold back carol.
        class_3222 creative = join("carol");
        creative.creative = true;
        class_1799 bread = hold(creative, BREAD, 1);
        assertEquals(SUCCESS, use(creative, alice));
        assertEquals(1, bread.count);
    }

    @Test
    void stewsAndMilkHandBackTheirContainerAndBringTheirEffects() {
        class_1291 nightVision = new class_1291("night_vision");
        // Registered under night_vision so that the stew's minecraft:night_vision id can be found.
        class_7923.field_41174.put(new class_2960("night_vision"), nightVision);
        class_2487 effect = new class_2487();
        effect.method_10582("id", "minecraft:night_vision");
        effect.method_10569("duration", 200);
        class_1799 stew = hold(alice, class_1802.field_8766, 1);
        stew.nbt = new class_2487();
        stew.nbt.method_10566("SuspiciousStewEffects", new class_2499());
        stew.nbt.method_10554("SuspiciousStewEffects", 10).add(effect);
        // bob is full, yet this stew is still fed.
        bob.method_7344().foodLevel = 20;

        assertEquals(SUCCESS, use(alice, bob));
        assertEquals(List.of(new class_1293(nightVision, 200)), bob.effects);
        assertTrue(holds(alice, class_1802.field_8428));

        // A cooldown of 0 lets alice feed again at once for the rest of the test.
        setGlobalFeedCooldown(0);
        class_1799 stews = hold(alice, class_1802.field_8308, 2);
        // Unlike the first stew, this one is refused while bob's food is 20.
        assertEquals(PASS, use(alice, bob));
        bob.method_7344().foodLevel = 10;
        // 36 more containers crowd alice's inventory, and with one stew left in hand the returned
        // container ends up in alice.dropped.
        for (int i = 0; i < 36; i++) {
            alice.method_31548().method_7394(new class_1799(class_1802.field_8428));
        }
        assertEquals(SUCCESS, use(alice, bob));
        assertEquals(1, stews.count);
        assertTrue(alice.dropped.get(0).method_31574(class_1802.field_8428));

        hold(alice, class_1802.field_8103, 1);
        // This takes away bob's night vision from the first stew and hands alice back a
        // field_8550.
        assertEquals(SUCCESS, use(alice, bob));
        assertTrue(bob.effects.isEmpty());
        assertTrue(holds(alice, class_1802.field_8550));
    }

    @Test
    void aFeederWaitsForTheCooldownWhateverTheFood() throws InterruptedException {
        // Set after ModHost's load, so this 200 ms holds for the whole test.
        setGlobalFeedCooldown(200);
        hold(alice, BREAD, 2);

        assertEquals(SUCCESS, use(alice, bob));
        assertEquals(PASS, use(alice, bob));
        hold(alice, class_1802.field_8208, 1);
        // A different item changes nothing, because the cooldown belongs to the feeder, not the
        // food.
        assertEquals(PASS, use(alice, bob));
        Thread.sleep(250);
        assertEquals(SUCCESS, use(alice, bob));
    }

    @Test
    void every6000thTickDropsTheFeedersWhoseCooldownIsOver() {
        hold(alice, BREAD, 1);
        use(alice, bob);
        // With a cooldown of 0, any cleanup would drop alice, so her entry surviving 5999 ticks
        // shows that none ran yet.
        setGlobalFeedCooldown(0);
        for (int i = 1; i < 6000; i++) {
            server.tick();
        }
        // At 60000 ms the answer depends only on whether alice's entry still exists.
        setGlobalFeedCooldown(60000);
        assertFalse(CooldownManager.canFeed(alice.method_5667()));

        setGlobalFeedCooldown(0);
        // The 6000th tick runs the cleanup and removes her entry.
        server.tick();
        setGlobalFeedCooldown(60000);
        assertTrue(CooldownManager.canFeed(alice.method_5667()));
    }
}
