/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/** A kind of damage ("fall", "on_fire", "mob", ...) and the entity behind it. */
public class DamageSource {
    public final String msgId;
    @Nullable private final Entity causing;

    public DamageSource(String msgId, @Nullable Entity causing) {
        this.msgId = msgId;
        this.causing = causing;
    }

    /** getEntity: the entity responsible (the shooter of an arrow, the mob that hit). */
    @Nullable
    public Entity m_7639_() {
        return causing;
    }
}
