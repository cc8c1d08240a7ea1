package com.evvanix.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;
import com.evvanix.halo.ClientHaloCache;
import com.evvanix.halo.HaloData;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import standin.ClientBoot;
import standin.RecordingVertexConsumer;

/** Renderers and models (one test, then the model posing), and the halo layer on the player renderers. */
class RenderTest extends GameTestBase {
    private final ClientLevel client = new ClientLevel();

    /** Draws the entity as the game's dispatcher does; vertices per texture path. */
    private static Map<String, RecordingVertexConsumer> draw(Entity e) {
        Map<String, RecordingVertexConsumer> out = new HashMap<>();
        ClientBoot.render(e, 0f, new PoseStack(),
                t -> out.computeIfAbsent(t.texture().m_135815_(), k -> new RecordingVertexConsumer()));
        return out;
    }

    private static List<String> positions(Map<String, RecordingVertexConsumer> drawn) {
        return drawn.values().stream().flatMap(c -> c.vertices.stream()).map(v -> v.pos().toString()).toList();
    }

    /** Texture sizes as the models' LayerDefinitions declare them; 64x64 where the renderer has no model. */
    private static final Map<String, List<Integer>> LAYER_SIZES = Map.of("rainbow", List.of(64, 64),
            "leprechaun", List.of(64, 64), "elf", List.of(64, 64), "buso", List.of(64, 64), "guizer", List.of(64, 64),
            "cupid", List.of(64, 64), "caga_tio", List.of(128, 64), "pajaro_loco", List.of(128, 128),
            "sleigh", List.of(128, 128), "halo", List.of(16, 16));

    /** The texture decodes from the class path, has its layer's size and no transparent pixel. */
    private static void assertOpaqueAtLayerSize(ResourceLocation texture) throws IOException {
        String path = texture.m_135815_();
        BufferedImage image;
        try (InputStream in = RenderTest.class.getResourceAsStream("/assets/" + texture.m_135827_() + "/" + path)) {
            assertNotNull(in, path);
            image = ImageIO.read(in);
        }
        assertNotNull(image, path);
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        assertEquals(LAYER_SIZES.get(name), List.of(image.getWidth(), image.getHeight()), path);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                assertEquals(0xff, image.getRGB(x, y) >>> 24, path);
            }
        }
    }

    private Entity spawn(EntityType<?> type, int age) {
        Entity e = type.m_20615_(client);
        e.m_6034_(0.5, 64, 0.5);
        e.f_19797_ = age;
        return e;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyRendererDrawsItsEntityAtItsScale() throws IOException {
        List<EntityType<?>> types = List.of(ModRegistry.RAINBOW.get(), ModRegistry.LEPRECHAUN.get(),
                ModRegistry.CRAZY_BIRD.get(), ModRegistry.ELF.get(), ModRegistry.SLEIGH.get(), ModRegistry.CUPID.get(),
                ModRegistry.BUSO.get(), ModRegistry.GUIZER.get(), ModRegistry.CAGA_TIO.get(), ModRegistry.HEART_ARROW.get());
        for (EntityType<?> type : types) {
            assertNotNull(ClientBoot.renderer(type), type.toString());
            Entity entity = spawn(type, 100);
            assertFalse(positions(draw(entity)).isEmpty(), type.toString());
            ResourceLocation texture = ((EntityRenderer) ClientBoot.renderer(type)).m_5478_(entity);
            if (!texture.m_135827_().equals("minecraft")) assertOpaqueAtLayerSize(texture);
        }
        assertOpaqueAtLayerSize(new ResourceLocation("treasure_rainbow", "textures/entity/halo.png"));
        // The rainbow: 7 bands x 40 segments x 4 quads at full alpha; nothing at alpha 0.01 (age 1).
        assertEquals(4480, positions(draw(spawn(ModRegistry.RAINBOW.get(), 100))).size());
        assertEquals(0, positions(draw(spawn(ModRegistry.RAINBOW.get(), 1))).size());
        assertEquals(4480, positions(draw(spawn(ModRegistry.RAINBOW.get(), 2))).size());
        // Each mob renderer draws its model at its own scale.
        List<EntityType<?>> mobs = List.of(ModRegistry.LEPRECHAUN.get(), ModRegistry.ELF.get(), ModRegistry.CRAZY_BIRD.get(),
                ModRegistry.CUPID.get(), ModRegistry.BUSO.get(), ModRegistry.GUIZER.get(), ModRegistry.CAGA_TIO.get());
        double[] scales = {0.8, 0.7, 1.5, 0.9, 1.1, 1.0, 1.3};
        for (int i = 0; i < scales.length; i++) {
            double drawn = height(draw(spawn(mobs.get(i), 100)).values().iterator().next());
            assertEquals(scales[i], drawn / height(model(mobs.get(i))), 1e-4, mobs.get(i).toString());
        }
    }

    @Test
    void modelsMoveWithAgeAndLimbSwing() {
        // Models animated by age: sleigh, cupid, crazy bird and Caga Tio look different a few ticks later.
        for (EntityType<?> type : List.of(ModRegistry.SLEIGH.get(), ModRegistry.CUPID.get(),
                ModRegistry.CRAZY_BIRD.get(), ModRegistry.CAGA_TIO.get())) {
            assertNotEquals(positions(draw(spawn(type, 100))), positions(draw(spawn(type, 103))), type.toString());
        }
        // The humanoids (leprechaun, elf, Busó, Guizer share FestiveHumanoidModel's pose) swing their limbs with limbSwing.
        assertNotEquals(posed(ModRegistry.LEPRECHAUN.get(), 0f), posed(ModRegistry.LEPRECHAUN.get(), 1f));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> posed(EntityType<?> type, float limbSwing) {
        ((EntityModel) ((LivingEntityRenderer) ClientBoot.renderer(type)).m_7200_())
                .m_6973_(spawn(type, 100), limbSwing, 1f, 100f, 0f, 0f);
        return model(type).vertices.stream().map(v -> v.pos().toString()).toList();
    }

    /** The renderer's model drawn as it is posed, without the renderer's transforms. */
    private static RecordingVertexConsumer model(EntityType<?> type) {
        RecordingVertexConsumer out = new RecordingVertexConsumer();
        ((LivingEntityRenderer<?, ?>) ClientBoot.renderer(type)).m_7200_().m_7695_(new PoseStack(), out, 0, 0, 1, 1, 1, 1);
        return out;
    }

    private static double height(RecordingVertexConsumer c) {
        var ys = c.vertices.stream().mapToDouble(v -> v.pos().y()).summaryStatistics();
        return ys.getMax() - ys.getMin();
    }

    @Test
    void haloLayerDrawsTheRingOnlyForAVisibleAngelHalo() {
        LocalPlayer local = new LocalPlayer(client, "Player", player.m_19879_());
        local.m_6034_(0.5, 64, 0.5);
        ClientHaloCache.set(player.m_19879_(), ItemStack.f_41583_);
        assertFalse(draw(local).containsKey("textures/entity/halo.png"));
        // Worn on the server: the sync packet files it in the client cache, and both skins draw it.
        HaloData.set(player, new ItemStack(ModRegistry.ANGEL_HALO.get()));
        RecordingVertexConsumer ring = draw(local).get("textures/entity/halo.png");
        assertEquals(8 * 6 * 4, ring.vertices.size());
        // The ring floats above the head, whose top is 2 blocks up in the stand-in's player model.
        assertTrue(ring.vertices.stream().allMatch(v -> v.pos().y() > 2f));
        RecordingVertexConsumer slim = new RecordingVertexConsumer();
        ClientBoot.skin("slim").m_7392_(local, 0f, 0f, new PoseStack(), t -> t.texture().m_135815_()
                .equals("textures/entity/halo.png") ? slim : new RecordingVertexConsumer(), 0);
        assertEquals(192, slim.vertices.size());
        local.invisible = true;
        assertFalse(draw(local).containsKey("textures/entity/halo.png"));
        local.invisible = false;
        // Anything other than an angel halo in the cache draws no ring.
        ClientHaloCache.set(player.m_19879_(), new ItemStack(Items.f_42415_));
        assertFalse(draw(local).containsKey("textures/entity/halo.png"));
        ClientHaloCache.set(player.m_19879_(), ItemStack.f_41583_);
    }
}
