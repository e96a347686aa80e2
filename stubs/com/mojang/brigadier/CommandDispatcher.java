// Stand-in: Brigadier CommandDispatcher; it walks the tree one word a node.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> argument = null;
            node = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (!child.requirement.test(source)) continue;
                // Only the last argument child that passes its requirement is tried, and words
                // split on spaces only; Brigadier tries every argument child and parses quoted
                // strings.
                if (!(child instanceof LiteralArgumentBuilder)) argument = child;
                else if (child.name.equals(word)) node = child;
            }
            if (node == null && argument == null) throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
            if (node == null) {
                node = argument;
                context.arguments.put(argument.name, argument.read(word));
            }
            children = node.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(context);
    }
}
