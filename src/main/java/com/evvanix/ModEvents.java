/*
 * Supplies default attributes for the mod's seven CREATURE entity types when Forge fires
 * EntityAttributeCreationEvent on the mod bus. Each put pairs a type from ModRegistry with the
 * builder returned by that entity class's createAttributes(), finished by m_22265_().
 */
package com.evvanix;

import com.evvanix.entity.BusoEntity;
import com.evvanix.entity.CagaTioEntity;
import com.evvanix.entity.CrazyBirdEntity;
import com.evvanix.entity.CupidEntity;
import com.evvanix.entity.ElfEntity;
import com.evvanix.entity.GuizerEntity;
import com.evvanix.entity.LeprechaunEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The modid string must equal ModRegistry.ID so that Forge attaches this class's static handlers
 * to this mod's bus.
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(ModRegistry.LEPRECHAUN.get(), LeprechaunEntity.createAttributes().m_22265_());
        event.put(ModRegistry.CRAZY_BIRD.get(), CrazyBirdEntity.createAttributes().m_22265_());
        event.put(ModRegistry.ELF.get(), ElfEntity.createAttributes().m_22265_());
        event.put(ModRegistry.CUPID.get(), CupidEntity.createAttributes().m_22265_());
        event.put(ModRegistry.BUSO.get(), BusoEntity.createAttributes().m_22265_());
        event.put(ModRegistry.GUIZER.get(), GuizerEntity.createAttributes().m_22265_());
        event.put(ModRegistry.CAGA_TIO.get(), CagaTioEntity.createAttributes().m_22265_());
    }
}
