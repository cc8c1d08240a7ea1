/*
 * Spawns client-only falling particles around the local player while the CHRISTMAS_SPIRIT effect
 * is active, without changing world blocks. Each tick it picks up to 22 random points, drops those
 * below the terrain surface and gives the rest a slow downward drift.
 */
package com.evvanix.client;

import com.evvanix.ModRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Nieve del cliente: mientras el jugador tenga el efecto Espíritu de
 * Navidad, caen copos alrededor suyo.
 *
 * Son solo partículas del cliente: no se modifican los bloques del mundo.
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow", value = Dist.CLIENT)
public class ClientSnow {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in two phases; keeping only END spawns one batch per tick instead
        // of two.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        if (player == null || level == null || mc.m_91104_()) return;
        if (!player.m_21023_(ModRegistry.CHRISTMAS_SPIRIT.get())) return;

        RandomSource rand = level.f_46441_;
        int flakesPerTick = 22;
        double spawnRadius = 17;

        for (int i = 0; i < flakesPerTick; i++) {
            // (r−0.5)×34 spreads points up to 17 blocks either side of the player on x and z, so
            // r=0.75 lands 8.5 blocks along +x. Height is 3 to 15 above the player.
            double x = player.m_20185_() + (rand.m_188500_() - 0.5) * spawnRadius * 2;
            double z = player.m_20189_() + (rand.m_188500_() - 0.5) * spawnRadius * 2;
            double y = player.m_20186_() + 3 + rand.m_188500_() * 12;

            // No spawneamos copos por debajo de la superficie (techos, etc).
            int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, (int) Math.floor(x), (int) Math.floor(z));
            // Points under the MOTION_BLOCKING height of their column are skipped, not moved, so
            // fewer than 22 flakes appear under roofs.
            if (y < surfaceY) continue;

            level.m_7106_(ParticleTypes.f_175821_,
                    x, y, z,
                    (rand.m_188500_() - 0.5) * 0.03,
                    -0.10 - rand.m_188500_() * 0.06,
                    (rand.m_188500_() - 0.5) * 0.03);
        }
    }
}
