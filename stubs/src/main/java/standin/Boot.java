/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Loads the mod as Forge does: scans the class-path entry holding META-INF/mods.toml for the
 * {@code @Mod} class and the {@code @Mod.EventBusSubscriber} classes, constructs the mod, registers
 * the subscribers, fires the registry events and the attribute event, and on the client lets
 * ClientBoot post the client events. Once per JVM; a later client boot adds the client part.
 */
public final class Boot {
    private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
    private static String modId;
    private static boolean client;
    private static final List<Class<?>> subscribers = new ArrayList<>();

    private Boot() {
    }

    /** Loads the mod (server side, plus the client side when asked); returns its mod id. */
    public static synchronized String boot(boolean asClient) {
        if (modId == null) load(asClient);
        else if (asClient && !client) register(d -> d.contains(Dist.CLIENT) && !d.contains(Dist.DEDICATED_SERVER));
        if (asClient && !client) {
            client = true;
            ClientBoot.boot(MOD_BUS);
        }
        return modId;
    }

    private static void load(boolean asClient) {
        Class<?> modClass = null;
        ClassLoader loader = Boot.class.getClassLoader();
        try {
            for (String entry : ClassPath.entries("META-INF/mods.toml")) {
                if (!entry.endsWith(".class") || entry.endsWith("module-info.class")) continue;
                Class<?> c = Class.forName(entry.substring(0, entry.length() - 6).replace('/', '.'), false, loader);
                if (c.isAnnotationPresent(Mod.class)) modClass = c;
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class next to META-INF/mods.toml");
        modId = modClass.getAnnotation(Mod.class).value();

        // The vanilla constants register themselves into ForgeRegistries when their classes initialise.
        for (Class<?> c : List.of(Blocks.class, Items.class, MobEffects.class, SoundEvents.class,
                ParticleTypes.class, Enchantments.class, Potions.class)) {
            try {
                Class.forName(c.getName(), true, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        try {
            modClass.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        register(d -> d.contains(asClient ? Dist.CLIENT : Dist.DEDICATED_SERVER));

        // Registry events in creation order (blocks, items, block entities, entity types, effects, ...),
        // creative tabs last.
        SimpleRegistry<?> tabs = SimpleRegistry.named(Registries.f_279569_.m_135782_());
        List<SimpleRegistry<?>> order = new ArrayList<>(SimpleRegistry.ALL);
        order.remove(tabs);
        order.add(tabs);
        for (SimpleRegistry<?> registry : order) MOD_BUS.post(new RegisterEvent(registry));
        MOD_BUS.post(new EntityAttributeCreationEvent());
    }

    /** Registers the subscribers of this mod whose sides pass the test, each on the bus it names. */
    private static void register(java.util.function.Predicate<List<Dist>> sides) {
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (!s.modid().isEmpty() && !s.modid().equals(modId) || !sides.test(Arrays.asList(s.value()))) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
        }
    }
}
