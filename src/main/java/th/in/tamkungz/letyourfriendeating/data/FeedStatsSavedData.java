/*
 * Keeps, per world, two counters for each player UUID: how many times they fed someone and how
 * many times someone fed them. get fetches the instance from the world's persistent state manager
 * under a fixed name, loading it with readNbt or creating it empty. Each increment marks the data
 * dirty, so the next save writes the map through method_75 as a list of compounds, which readNbt
 * turns back into the map.
 */
package th.in.tamkungz.letyourfriendeating.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;

public class FeedStatsSavedData extends class_18 {
    private static final String DATA_NAME = "letyourfriendeating_stats";

    /**
     * Entries appear only on the first increment for a UUID; a read alone never adds one.
     */
    private final Map<UUID, PlayerStats> statsMap = new HashMap<>();

    /**
     * getStats can hand back the stored instance itself, so changing these fields changes the
     * saved map without marking it dirty.
     */
    public static class PlayerStats {
        public int fedCount;
        public int eatenCount;
    }

    /**
     * ดึงอินสแตนซ์ FeedStatsSavedData สำหรับเวิลด์นี้
     * ถ้ายังไม่มีจะสร้างใหม่ (โดยเรียก FeedStatsSavedData::readNbt เมื่อโหลดไฟล์)
     */
    public static FeedStatsSavedData get(class_3218 world) {
        // Passing the same name on every call ties this world to a single data entry, read by
        // readNbt or started by the no-argument constructor.
        return world.method_17983()
            .method_17924(
                FeedStatsSavedData::readNbt,  // factory สำหรับโหลดจากไฟล์
                FeedStatsSavedData::new,      // factory สำหรับสร้างใหม่
                DATA_NAME
            );
    }

    /* ---------------------------------------------------------
     *                  การบริหารสถิติ: Getter/Setter
     * --------------------------------------------------------- */

    public void incrementFedCount(UUID feederId) {
        // computeIfAbsent starts a new player at zero before the increment, and method_80 flags
        // the data so the change gets written on the next save.
        statsMap.computeIfAbsent(feederId, k -> new PlayerStats()).fedCount++;
        method_80();
    }

    public void incrementEatenCount(UUID targetId) {
        statsMap.computeIfAbsent(targetId, k -> new PlayerStats()).eatenCount++;
        method_80();
    }

    public PlayerStats getStats(UUID playerId) {
        // An unknown player gets a new zeroed object that is not put into the map, so nothing is
        // stored and nothing is marked dirty.
        return statsMap.getOrDefault(playerId, new PlayerStats());
    }

    /* ---------------------------------------------------------
     *                  ระบบ NBT Serialization/Deserialization
     * --------------------------------------------------------- */

    // โหลดข้อมูลจาก NBT (9 = list, 10 = compound)
    public static FeedStatsSavedData readNbt(class_2487 nbt) {
        FeedStatsSavedData data = new FeedStatsSavedData();
        // When the Stats key is missing or has another tag type, the loop is skipped and an empty
        // instance is returned.
        if (nbt.method_10573("Stats", 9)) {
            class_2499 list = nbt.method_10554("Stats", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 tag = list.method_10602(i);
                long most = tag.method_10537("UUIDMost");
                long least = tag.method_10537("UUIDLeast");
                // An entry whose two UUID halves are both 0 is dropped.
                if (most != 0 || least != 0) {
                    UUID uuid = new UUID(most, least);
                    PlayerStats stats = new PlayerStats();
                    stats.fedCount = tag.method_10550("Fed");
                    stats.eatenCount = tag.method_10550("Eaten");
                    // If the list holds the same UUID twice, the later entry replaces the earlier
                    // one.
                    data.statsMap.put(uuid, stats);
                }
            }
        }
        return data;
    }

    // เขียนข้อมูลลง NBT (เรียกตอนบันทึกเมื่อข้อมูลถูกทำเครื่องหมายว่าเปลี่ยน)
    public class_2487 method_75(class_2487 nbt) {
        // Each player becomes a compound holding the two UUID halves plus Fed and Eaten; the list
        // order follows HashMap iteration, and readNbt does not depend on it.
        class_2499 list = new class_2499();
        statsMap.forEach((uuid, stats) -> {
            class_2487 tag = new class_2487();
            tag.method_10544("UUIDMost", uuid.getMostSignificantBits());
            tag.method_10544("UUIDLeast", uuid.getLeastSignificantBits());
            tag.method_10569("Fed", stats.fedCount);
            tag.method_10569("Eaten", stats.eatenCount);
            list.add(tag);
        });
        nbt.method_10566("Stats", list);
        return nbt;
    }
}
