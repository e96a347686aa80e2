// Stand-in: Minecraft ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, class_3218 world, class_3222 player, String name, int level) {
    public boolean method_9259(int level) { return this.level >= level; }
    public MinecraftServer method_9211() { return server; }
    public String method_9214() { return name; }
    public class_3218 method_9225() { return world; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * broadcastToOps is ignored; the game also passes the feedback to operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player != null) player.method_7353(feedback.get(), false);
        else System.out.println("[console] " + feedback.get().getString());
    }
}
