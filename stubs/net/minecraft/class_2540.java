// Stand-in: Minecraft PacketByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    public void writeBoolean(boolean value) { buf.writeBoolean(value); }
    public void writeInt(int value) { buf.writeInt(value); }
    public boolean readBoolean() { return buf.readBoolean(); }
    public int readInt() { return buf.readInt(); }
}
