/*
 * Hooks the client into three mod-bus render events. registerRenderers pairs ten ModRegistry
 * entity types with renderer constructors, registerLayers supplies the mesh builders behind each
 * model's LAYER key, and addPlayerLayers attaches a HaloLayer to the player renderers. Renderers
 * fetch their meshes through their context by those same LAYER keys, so every layer a renderer
 * asks for has to be registered here.
 */
package com.evvanix.client;

import com.evvanix.ModRegistry;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Registro de los renderers y capas de las entidades (solo cliente). */
@Mod.EventBusSubscriber(modid = "treasure_rainbow", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModRegistry.RAINBOW.get(), RainbowRenderer::new);
        event.registerEntityRenderer(ModRegistry.LEPRECHAUN.get(), LeprechaunRenderer::new);
        event.registerEntityRenderer(ModRegistry.CRAZY_BIRD.get(), CrazyBirdRenderer::new);
        event.registerEntityRenderer(ModRegistry.ELF.get(), ElfRenderer::new);
        event.registerEntityRenderer(ModRegistry.SLEIGH.get(), SleighRenderer::new);
        event.registerEntityRenderer(ModRegistry.CUPID.get(), CupidRenderer::new);
        event.registerEntityRenderer(ModRegistry.BUSO.get(), BusoRenderer::new);
        event.registerEntityRenderer(ModRegistry.GUIZER.get(), GuizerRenderer::new);
        event.registerEntityRenderer(ModRegistry.CAGA_TIO.get(), CagaTioRenderer::new);
        event.registerEntityRenderer(ModRegistry.HEART_ARROW.get(), HeartArrowRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(LeprechaunModel.LAYER, LeprechaunModel::createBodyLayer);
        event.registerLayerDefinition(CrazyBirdModel.LAYER, CrazyBirdModel::createBodyLayer);
        event.registerLayerDefinition(SleighModel.LAYER, SleighModel::createBodyLayer);
        event.registerLayerDefinition(CupidModel.LAYER, CupidModel::createBodyLayer);
        event.registerLayerDefinition(BusoModel.LAYER, BusoModel::createBodyLayer);
        event.registerLayerDefinition(GuizerModel.LAYER, GuizerModel::createBodyLayer);
        event.registerLayerDefinition(CagaTioModel.LAYER, CagaTioModel::createBodyLayer);
        // HaloLayer.LAYER holds the ring mesh for the layer that addPlayerLayers attaches, so it
        // is registered alongside the entity models.
        event.registerLayerDefinition(HaloLayer.LAYER, HaloLayer::createRing);
    }

    @SuppressWarnings("unchecked")
    @SubscribeEvent
    public static void addPlayerLayers(EntityRenderersEvent.AddLayers event) {
        // Añade la aureola a los renderers de jugador de ambos tipos de skin.
        for (String skin : new String[]{"default", "slim"}) {
            // getSkin can return null for a skin name that has no renderer; the check skips that
            // type instead of failing.
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) {
                // The raw RenderLayerParent cast is what the unchecked suppression covers. A new
                // HaloLayer is added for each of the two skin types, so both default and slim
                // players get it.
                renderer.m_115326_(new HaloLayer((RenderLayerParent) renderer, event.getEntityModels()));
            }
        }
    }
}
