/*
 * Drives the feedfriend command through ModHost's dispatcher. The toggle and cooldown subcommands
 * need permission level 2, change the config file and announce the change to every player. The
 * stats subcommand reads the counts kept in FeedStatsSavedData. The @BeforeEach here runs after
 * ModHost's setup, so every test starts with one recorded feed from alice to bob.
 */
package th.in.tamkungz.letyourfriendeating;

import static org.junit.jupiter.api.Assertions.*;
import static th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig.*;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

class CommandTest extends ModHost {
    @BeforeEach
    void aliceFedBobOnce() {
        hold(alice, BREAD, 1);
        // Gives alice a fedCount of 1 and bob an eatenCount of 1, the numbers the stats and
        // restart tests expect.
        use(alice, bob);
    }

    @Test
    void toggleFlipsTheFeatureSavesItAndTellsEveryPlayer() throws CommandSyntaxException {
        run(alice, 2, "feedfriend toggle");

        // Rereading the file shows the change was saved, not only held in memory.
        load();
        assertFalse(isFeedFriendEnabled());
        assertEquals(List.of("[FeedFriend] Feature disabled by alice"), bob.messages);
    }

    @Test
    void cooldownSetsAndSavesItTellsEveryPlayerAndAnswers() throws CommandSyntaxException {
        run(alice, 2, "feedfriend cooldown 2500");

        load();
        assertEquals(2500, getGlobalFeedCooldown());
        assertEquals(List.of("[FeedFriend] Cooldown set to 2500 ms by alice"), bob.messages);
        // alice gets the broadcast first, then her own reply.
        assertEquals(List.of("[FeedFriend] Cooldown set to 2500 ms by alice", "[FeedFriend] Set cooldown to 2500 ms."), alice.messages);
    }

    @Test
    void settingsAreRefusedToNonOpsAndANegativeCooldownToAll() {
        assertThrows(CommandSyntaxException.class, () -> run(bob, 0, "feedfriend toggle"));
        // Even a valid value is refused at level 0.
        assertThrows(CommandSyntaxException.class, () -> run(bob, 0, "feedfriend cooldown 0"));
        assertThrows(CommandSyntaxException.class, () -> run(alice, 2, "feedfriend cooldown -1"));

        // The refused commands left the defaults from ModHost's load in place.
        assertTrue(isFeedFriendEnabled());
        assertEquals(1000, getGlobalFeedCooldown());
    }

    @Test
    void statsShowsTheCountsOfOneselfOrOfTheNamedPlayer() throws CommandSyntaxException {
        // carol never fed anyone or was fed, so her lines show zeros.
        join("carol");
        run(bob, 0, "feedfriend stats");
        run(bob, 0, "feedfriend stats alice");
        run(bob, 0, "feedfriend stats carol");

        assertEquals(List.of(
            "§6--- Feed Stats: bob ---", "§aFed Others: §f0 times", "§bFed By Others: §f1 times",
            "§6--- Feed Stats: alice ---", "§aFed Others: §f1 times", "§bFed By Others: §f0 times",
            "§6--- Feed Stats: carol ---", "§aFed Others: §f0 times", "§bFed By Others: §f0 times"), bob.messages);
    }

    @Test
    void statsAreKeptAcrossARestart() throws IOException {
        // Saves the world's data under run/world, so a new world object over the same folder has
        // to read the counts back from disk.
        world.method_17983().save();

        FeedStatsSavedData restarted = FeedStatsSavedData.get(new class_3218(Path.of("run", "world")));
        assertEquals(1, restarted.getStats(alice.method_5667()).fedCount);
        assertEquals(1, restarted.getStats(bob.method_5667()).eatenCount);
    }
}
