// Stand-in: Brigadier LongArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LongArgumentType implements ArgumentType<Long> {
    private final long minimum;

    private LongArgumentType(long minimum) { this.minimum = minimum; }

    public static LongArgumentType longArg(long min) { return new LongArgumentType(min); }
    public static long getLong(CommandContext<?> context, String name) { return context.getArgument(name, Long.class); }

    @Override
    public Long parse(String word) throws CommandSyntaxException {
        try {
            long value = Long.parseLong(word);
            if (value >= minimum) return value;
        } catch (NumberFormatException notANumber) {
        }
        throw new CommandSyntaxException("Expected a whole number of at least " + minimum + ", found " + word);
    }
}
