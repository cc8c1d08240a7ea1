/*
 * Draws an extra 18-pixel slot above the player's inventory panel and turns clicks on it into a
 * server request. Both handlers share slotX, slotY and inside, so drawing and hit testing agree on
 * the square. onRender paints a frame, then either an outline or the cached halo stack, plus a
 * hover tint and a tooltip. onClick sends a HaloClickPacket and cancels the press so the screen
 * does not also act on it.
 */
package com.evvanix.client;

import com.evvanix.halo.ClientHaloCache;
import com.evvanix.net.HaloClickPacket;
import com.evvanix.net.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the halo equipment slot to the inventory screen by hooking the
 * inventory's render and click events.
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow", value = Dist.CLIENT)
public class HaloScreenHandler {

    /**
     * Slot width and height in GUI pixels, shared by drawing and hit testing.
     */
    private static final int SIZE = 18;

    private static int slotX(InventoryScreen s) { return s.getGuiLeft() + 7; }
    /**
     * The slot starts 21 pixels above the panel's top, so with SIZE 18 it ends 3 pixels above the
     * panel.
     */
    private static int slotY(InventoryScreen s) { return s.getGuiTop() - 21; }

    private static boolean inside(InventoryScreen s, double mx, double my) {
        int sx = slotX(s), sy = slotY(s);
        // Right and bottom edges are exclusive: with sx at 107, x from 107 to 124 hits and 125
        // misses.
        return mx >= sx && mx < sx + SIZE && my >= sy && my < sy + SIZE;
    }

    @SubscribeEvent
    public static void onRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof InventoryScreen inv)) return;
        // The halo lookup below reads the player's id through f_91074_, so nothing is drawn while
        // that field is null.
        if (Minecraft.m_91087_().f_91074_ == null) return;
        GuiGraphics g = event.getGuiGraphics();
        int sx = slotX(inv), sy = slotY(inv);
        // Frame
        g.m_280509_(sx - 1, sy - 1, sx + SIZE + 1, sy + SIZE + 1, 0xFF373737);
        g.m_280509_(sx, sy, sx + SIZE, sy + SIZE, 0xFF8B8B8B);
        g.m_280509_(sx + 1, sy + 1, sx + SIZE - 1, sy + SIZE - 1, 0xFF8B8B8B);
        // Halo silhouette / item if equipped
        ItemStack halo = ClientHaloCache.get(Minecraft.m_91087_().f_91074_.m_19879_());
        // When m_41619_ reports the stack as empty, four one-pixel bars draw a 10 by 6 outline;
        // otherwise the stack is drawn one pixel in from the slot corner.
        if (halo.m_41619_()) {
            // Gold ring outline so the slot is discoverable.
            g.m_280509_(sx + 5, sy + 4, sx + 13, sy + 5, 0xFFFFD700);
            g.m_280509_(sx + 5, sy + 9, sx + 13, sy + 10, 0xFFFFD700);
            g.m_280509_(sx + 4, sy + 5, sx + 5, sy + 9, 0xFFFFD700);
            g.m_280509_(sx + 13, sy + 5, sx + 14, sy + 9, 0xFFFFD700);
        } else {
            g.m_280480_(halo, sx + 1, sy + 1);
        }
        // Hover highlight and tooltip
        boolean hover = inside(inv, event.getMouseX(), event.getMouseY());
        if (hover) {
            g.m_280509_(sx, sy, sx + SIZE, sy + SIZE, 0x80FFFFFF);
            if (halo.m_41619_()) {
                g.m_280557_(Minecraft.m_91087_().f_91062_,
                        Component.m_237115_("gui.treasure_rainbow.halo_slot"),
                        event.getMouseX(), event.getMouseY());
            } else {
                g.m_280153_(Minecraft.m_91087_().f_91062_, halo,
                        event.getMouseX(), event.getMouseY());
            }
        }
    }

    @SubscribeEvent
    public static void onClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof InventoryScreen inv)) return;
        // Buttons above 1 pass through to the screen untouched.
        if (event.getButton() > 1) return; // only left/right click
        if (!inside(inv, event.getMouseX(), event.getMouseY())) return;
        // The packet is built with no arguments, so what the click does is left to whatever
        // handles it on the server.
        ModNetwork.CHANNEL.sendToServer(new HaloClickPacket());
        event.setCanceled(true);
    }
}
