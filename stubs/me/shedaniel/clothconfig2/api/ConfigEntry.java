// Stand-in: Cloth Config field builders and the entries they build.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

public class ConfigEntry<T> {
    public final class_2561 name;
    public T value;
    T defaultValue;
    class_2561 tooltip;
    int min = Integer.MIN_VALUE;
    int max = Integer.MAX_VALUE;
    private Consumer<T> saveConsumer = value -> { };

    ConfigEntry(class_2561 name, T value) { this.name = name; this.value = value; }

    public ConfigEntry<T> setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; return this; }
    public ConfigEntry<T> setMin(int min) { this.min = min; return this; }
    public ConfigEntry<T> setMax(int max) { this.max = max; return this; }
    public ConfigEntry<T> setTooltip(class_2561 tooltip) { this.tooltip = tooltip; return this; }
    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    /**
     * Returns the same object. In Cloth Config, field builders build a separate list entry, and
     * the boolean toggle builder has no setMin or setMax.
     */
    public ConfigEntry<T> build() { return this; }
    void save() { saveConsumer.accept(value); }
}
