/*
 * Builds a Cloth Config settings screen with one category of three entries; each entry starts from
 * the current value in LetYourFriendEatingConfig and writes back through its setter when the user
 * saves.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class ModConfigScreen {

    /**
     * The parent is the screen shown when this one closes; ClientKeyInputHandler opens it only
     * when no screen is showing, so from there it is null.
     */
    public static class_437 create(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Let Your Friend Eating Settings"));

        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General Settings"));
        // Besides the reset defaults, the cooldown field limits input to 0 through 60000
        // milliseconds, so the cooldown is at most one minute.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // 1. Enable/Disable Feature
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enable Feed Friend Feature"), LetYourFriendEatingConfig.isFeedFriendEnabled())
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Turn ON/OFF the ability to feed other players."))
                .setSaveConsumer(LetYourFriendEatingConfig::setFeedFriendEnabled)
                .build());

        // 2. Feed Cooldown Setting
        general.addEntry(entryBuilder.startIntField(class_2561.method_43470("Feed Cooldown (milliseconds)"), LetYourFriendEatingConfig.getGlobalFeedCooldown())
                .setDefaultValue(1000)
                .setMin(0)
                .setMax(60000)
                .setTooltip(class_2561.method_43470("Set the cooldown duration between feeding actions."))
                .setSaveConsumer(LetYourFriendEatingConfig::setGlobalFeedCooldown)
                .build());

        // 3. Debug Logging
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enable Debug Logging"), LetYourFriendEatingConfig.isDebugEnabled())
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43470("Prints debug info to console."))
                .setSaveConsumer(LetYourFriendEatingConfig::setDebugEnabled)
                .build());

        // Runs after the entries' save consumers have updated the config values, so the values
        // written out include the user's edits.
        builder.setSavingRunnable(LetYourFriendEatingConfig::save);

        return builder.build();
    }
}
