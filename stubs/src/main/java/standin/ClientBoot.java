/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/** The client's part of loading: model layers, entity renderers and the player renderers' layers. */
public final class ClientBoot {
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
    private static final Map<String, PlayerRenderer> SKINS = new LinkedHashMap<>();

    private ClientBoot() {}

    public static void boot(IEventBus modBus) {
        RENDERERS.clear();
        SKINS.clear();
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        EntityModelSet models = new EntityModelSet(layers.definitions);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);

        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        // Only renderers posted by the mod's listeners are kept, so vanilla entity types have
        // none, unlike in the game.
        renderers.providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));

        SKINS.put("default", new PlayerRenderer(context, false));
        SKINS.put("slim", new PlayerRenderer(context, true));
        modBus.post(new EntityRenderersEvent.AddLayers(SKINS, models));
    }

    public static EntityRenderer<?> renderer(EntityType<?> type) {
        return RENDERERS.get(type);
    }

    public static PlayerRenderer skin(String name) {
        return SKINS.get(name);
    }

    /** Draws an entity as the game's dispatcher would: with its renderer, yaw and packed light. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> void render(T entity, float partialTick, PoseStack poseStack,
                                                 MultiBufferSource buffers) {
        // Players always get the "default" renderer here, unlike the game's dispatcher, which
        // picks slim or default from the skin model.
        EntityRenderer<T> renderer = (EntityRenderer<T>) (entity instanceof AbstractClientPlayer
                ? SKINS.get("default") : RENDERERS.get(entity.m_6095_()));
        if (renderer == null) throw new IllegalStateException("No renderer for " + entity);
        renderer.m_7392_(entity, entity.m_146908_(), partialTick, poseStack, buffers, renderer.packedLight(entity));
    }
}
