/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** A screen of the given GUI size; rendering and clicks go through the screen events. */
public class Screen {
    protected final int width, height;
    /** Clicks the screen itself took (no handler cancelled them): x, y, button. */
    public final List<double[]> clicks = new ArrayList<>();

    public Screen(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Draws a frame with the mouse at (mouseX, mouseY), then posts ScreenEvent.Render.Post. */
    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(this, graphics, mouseX, mouseY));
        return graphics;
    }

    /** Posts ScreenEvent.MouseButtonPressed.Pre; unless cancelled the screen takes the click. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(this, mouseX, mouseY, button))) {
            return false;
        }
        clicks.add(new double[]{mouseX, mouseY, button});
        return true;
    }
}
