/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Something a player can open: its title and the menu it makes. */
public interface MenuProvider {
    Component m_5446_();

    AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player);
}
