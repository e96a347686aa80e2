// Stand-in: Cloth Config ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    /**
     * Returns an entry at once, where Cloth Config returns a field builder.
     */
    public ConfigEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) { return new ConfigEntry<>(name, value); }
    public ConfigEntry<Integer> startIntField(class_2561 name, int value) { return new ConfigEntry<>(name, value); }
}
