/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** A byte buffer for packets: what is written is read back in the same order. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int readIndex;

    /** writeVarInt: 7 bits a byte, the high bit set while more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        bytes.write(value);
        return this;
    }

    /** readVarInt. */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeItem: a presence flag, then the stack's saved form (registry id, count, tag). */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        bytes.write(stack.m_41619_() ? 0 : 1);
        if (!stack.m_41619_()) {
            try {
                stack.m_41739_(new CompoundTag()).write(new DataOutputStream(bytes));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return this;
    }

    /** readItem. */
    public ItemStack m_130267_() {
        if (readByte() == 0) return ItemStack.f_41583_;
        byte[] all = bytes.toByteArray();
        ByteArrayInputStream in = new ByteArrayInputStream(all, readIndex, all.length - readIndex);
        try {
            CompoundTag tag = CompoundTag.read(new DataInputStream(in));
            readIndex = all.length - in.available();
            return ItemStack.m_41712_(tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private int readByte() {
        byte[] all = bytes.toByteArray();
        if (readIndex >= all.length) throw new IndexOutOfBoundsException("Read past the end of the packet");
        return all[readIndex++] & 0xFF;
    }
}
