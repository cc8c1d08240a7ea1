package com.evvanix;

import com.evvanix.net.ModNetwork;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class the game constructs first: attaches every registry to the mod bus and registers the
 * packets.
 */
@Mod("treasure_rainbow")
public class TreasureRainbow {

    public TreasureRainbow() {
        ModRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModNetwork.register();
    }
}
