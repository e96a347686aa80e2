// Stand-in: Fabric API ServerPlayNetworking, over a loopback connection.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channel);
        // Calls the client receiver at once, where Fabric sends a packet.
        if (receiver != null) receiver.receive(class_310.method_1551(), new class_634(), buf, null);
    }
}
