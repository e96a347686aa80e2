// Stand-in: Cloth Config ConfigBuilder; its screen holds the entries and saves them.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import net.minecraft.*;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable = () -> { };

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(class_437 parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(class_2561 title) { this.title = title; return this; }
    public ConfigCategory getOrCreateCategory(class_2561 name) { return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory()); }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    /**
     * Returns this stub's ConfigScreen with public entries and save, while Cloth Config's build
     * returns a plain Screen.
     */
    public ConfigScreen build() { return new ConfigScreen(); }

    public class ConfigScreen extends class_437 {
        public final class_2561 title = ConfigBuilder.this.title;
        public final List<ConfigEntry<?>> entries = new ArrayList<>();

        ConfigScreen() { categories.values().forEach(category -> entries.addAll(category.entries)); }

        /** Refused (false) while an int entry is outside its min..max. */
        public boolean save() {
            if (entries.stream().anyMatch(entry -> entry.value instanceof Integer value && (value < entry.min || value > entry.max))) return false;
            entries.forEach(ConfigEntry::save);
            savingRunnable.run();
            class_310.method_1551().method_1507(parent);
            return true;
        }
    }
}
