/*
 * Drives the inventory screen's halo slot: it draws the frame, the empty marks and the worn item,
 * wears the carried halo on a left or right click inside, hands other clicks to the screen and
 * shows tooltips on hover. Each test starts and ends with an empty halo in the client cache and
 * with a client level and local player set on the game instance. Worn state therefore never
 * carries over between tests.
 */
package com.evvanix.client;

import static org.junit.jupiter.api.Assertions.*;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;
import com.evvanix.halo.ClientHaloCache;
import com.evvanix.halo.HaloData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The screen half of the halo slot: the slot on the inventory screen. */
class HaloSlotTest extends GameTestBase {
    /** 400 x 300 GUI: the 176 x 166 panel sits at 112, 67, so the slot is at 119, 46. */
    private final InventoryScreen screen = new InventoryScreen(400, 300);
    /**
     * Top-left corner of the slot; the hit area runs from sx to sx + 17 and from sy to sy + 17.
     */
    private final int sx = 119, sy = 46;

    @BeforeEach
    void join() {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, "Player", player.m_19879_());
        // An empty cache entry makes the slot start empty.
        ClientHaloCache.set(player.m_19879_(), ItemStack.f_41583_);
    }

    @AfterEach
    void leave() {
        ClientHaloCache.set(player.m_19879_(), ItemStack.f_41583_);
        Minecraft.m_91087_().f_91074_ = null;
        Minecraft.m_91087_().f_91073_ = null;
    }

    private static long gold(GuiGraphics g) {
        // Index 4 of each fill array is its colour, after the four corner coordinates.
        return g.fills.stream().filter(f -> f[4] == 0xFFFFD700).count();
    }

    @Test
    void slotIsDrawnAndALeftClickInsideWearsTheCarriedHalo() {
        GuiGraphics g = screen.render(0, 0);
        // The first fill is the frame, one pixel around the slot, from 118, 45 to 138, 65.
        assertArrayEquals(new int[]{sx - 1, sy - 1, sx + 19, sy + 19, 0xFF373737}, g.fills.get(0));
        // An empty slot draws four fills of that colour and no item.
        assertEquals(4, gold(g));
        assertTrue(g.items.isEmpty());

        player.f_36096_.m_142503_(new ItemStack(ModRegistry.ANGEL_HALO.get(), 3));
        // false means the slot took the click and the screen's own handler recorded nothing.
        assertFalse(screen.mouseClicked(sx + 1, sy + 1, 0));
        assertTrue(screen.clicks.isEmpty());
        // Only one of the three carried halos is worn, so 2 stay on the cursor.
        assertEquals(2, player.f_36096_.m_142621_().m_41613_());
        assertTrue(HaloData.get(player).m_150930_(ModRegistry.ANGEL_HALO.get()));

        g = screen.render(0, 0);
        // Once a halo is worn those fills go, and the item is drawn one pixel in, at 120, 47.
        assertEquals(0, gold(g));
        assertEquals(1, g.items.size());
        assertEquals(sx + 1, g.items.get(0).x());
        assertEquals(sy + 1, g.items.get(0).y());
        assertTrue(((ItemStack) g.items.get(0).what()).m_150930_(ModRegistry.ANGEL_HALO.get()));
    }

    @Test
    void clicksOutsideOrWithOtherButtonsGoToTheScreen() {
        player.f_36096_.m_142503_(new ItemStack(ModRegistry.ANGEL_HALO.get()));
        // The slot is half-open: x sx + 18 and y sy - 1 are outside; button 2 is not a slot click.
        assertTrue(screen.mouseClicked(sx + 18, sy + 5, 0));
        assertTrue(screen.mouseClicked(sx + 5, sy - 1, 0));
        assertTrue(screen.mouseClicked(sx + 5, sy + 5, 2));
        // All three clicks reached the screen's handler, and nothing was worn.
        assertEquals(3, screen.clicks.size());
        assertTrue(HaloData.get(player).m_41619_());
        // Another screen never gets the slot.
        Screen other = new Screen(400, 300);
        // A plain screen passes the click on and draws no slot fills.
        assertTrue(other.mouseClicked(sx + 5, sy + 5, 0));
        assertTrue(other.render(0, 0).fills.isEmpty());
        assertTrue(HaloData.get(player).m_41619_());
        // A right click inside counts too: it wears the halo.
        assertFalse(screen.mouseClicked(sx + 17, sy + 17, 1));
        assertFalse(HaloData.get(player).m_41619_());

        // Hovering shows the worn halo as a tooltip; an empty slot names itself.
        GuiGraphics g = screen.render(sx + 5, sy + 5);
        // Hovering adds a highlight fill, drawn last so it lies over the item.
        assertEquals(0x80FFFFFF, g.fills.get(g.fills.size() - 1)[4]);
        assertInstanceOf(ItemStack.class, g.tooltips.get(0).what());
        // With nothing carried, a click on the worn slot empties it, as the next tooltip shows.
        assertFalse(screen.mouseClicked(sx, sy, 0));
        g = screen.render(sx + 5, sy + 5);
        assertEquals("Halo slot", ((Component) g.tooltips.get(0).what()).getString());
        // At sx + 18 the mouse is outside the slot, so there is no tooltip.
        assertTrue(screen.render(sx + 18, sy + 5).tooltips.isEmpty());
    }
}
