package th.in.tamkungz.letyourfriendeating.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

/**
 * Keeps when each feeder last fed someone, for the global feed cooldown.
 */
public class CooldownManager {
    private static final Map<UUID, Long> lastFeedTimes = new HashMap<>();

    /**
     * @return true if the feeder has not fed yet or the global cooldown has passed since.
     */
    public static boolean canFeed(UUID feederId) {
        Long lastFeed = lastFeedTimes.get(feederId);
        return lastFeed == null || System.currentTimeMillis() - lastFeed >= LetYourFriendEatingConfig.getGlobalFeedCooldown();
    }

    public static void recordFeed(UUID feederId) {
        lastFeedTimes.put(feederId, System.currentTimeMillis());
    }

    /**
     * Drops the entries whose cooldown is over.
     */
    public static void cleanup() {
        lastFeedTimes.keySet().removeIf(CooldownManager::canFeed);
    }
}
