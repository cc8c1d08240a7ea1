package com.evvanix.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;
import com.evvanix.halo.HaloData;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The rules under the halo slot (its own test is in HaloSlotTest): a halo slot click sent through the channel, with a halo worn or not. */
class HaloClickPacketTest extends GameTestBase {

    private ItemStack click(ItemStack carried) {
        player.f_36096_.m_142503_(carried);
        // Sent as the client does; the stand-in's channel gives the server player as the sender.
        ModNetwork.CHANNEL.sendToServer(new HaloClickPacket());
        return player.f_36096_.m_142621_();
    }

    @Test
    void clickWithHalosOnCursorWearsOneAndStoresTheOld() {
        ItemStack old = new ItemStack(ModRegistry.ANGEL_HALO.get());
        old.m_41784_().m_128379_("old", true);
        HaloData.set(player, old);

        ItemStack carried = click(new ItemStack(ModRegistry.ANGEL_HALO.get(), 3));

        assertEquals(2, carried.m_41613_());
        assertEquals(1, HaloData.get(player).m_41613_());
        assertFalse(HaloData.get(player).m_41784_().m_128471_("old"));
        assertTrue(player.m_150109_().items.stream()
                .anyMatch(s -> s.m_150930_(old.m_41720_()) && s.m_41784_().m_128471_("old")));
    }

    @Test
    void emptyCursorTakesTheHaloAndOtherItemsAreRefused() {
        HaloData.set(player, new ItemStack(ModRegistry.ANGEL_HALO.get()));
        ItemStack sticks = new ItemStack(Items.f_42398_, 5);
        assertEquals(sticks, click(sticks));
        assertEquals(5, sticks.m_41613_());
        assertTrue(HaloData.has(player));

        ItemStack carried = click(ItemStack.f_41583_);
        assertTrue(carried.m_150930_(ModRegistry.ANGEL_HALO.get()));
        assertTrue(HaloData.get(player).m_41619_());
    }
}
