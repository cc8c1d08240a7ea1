/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** A block with values for all of its properties. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block m_60734_() {
        return owner;
    }

    public boolean m_60713_(Block block) {
        return owner == block;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(owner);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        T value = (T) values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("No property " + property + " in " + this);
        }
        return value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.values.contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property + " to " + value + " in " + this);
        }
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return owner.getStateDefinition().state(changed);
    }

    public boolean m_60795_() {
        return owner == Blocks.f_50016_;
    }

    /** Whether placing a block here may replace this one. */
    public boolean m_247087_() {
        return props().replaceable;
    }

    public FluidState m_60819_() {
        return owner.m_5888_(this);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return props().hasCollision ? owner.m_5940_(this, level, pos, CollisionContext.EMPTY) : VoxelShape.EMPTY;
    }

    /** Whether the collision shape fills the whole face on that side. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction side) {
        return m_60812_(level, pos).coversFace(side);
    }

    /** Solid: it has a collision shape and is not marked as never solid. Heightmaps count these. */
    public boolean blocksMotion(BlockGetter level, BlockPos pos) {
        return !props().forceSolidOff && !m_60812_(level, pos).m_83281_();
    }

    public boolean m_60710_(BlockGetter level, BlockPos pos) {
        return owner.m_7898_(this, level, pos);
    }

    private BlockBehaviour.Properties props() {
        return ((BlockBehaviour) owner).properties;
    }

    /** The block's registry id under "Name" and each property's value by its name under "Properties". */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", ForgeRegistries.BLOCKS.getKey(owner).toString());
        CompoundTag properties = new CompoundTag();
        values.forEach((property, value) -> properties.m_128359_(property.name, value.toString()));
        tag.m_128365_("Properties", properties);
        return tag;
    }

    /** Reads what save wrote: an unknown block gives air, a value not found stays at the block's default. */
    public static BlockState load(CompoundTag tag) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name")));
        if (block == null) return Blocks.f_50016_.m_49966_();
        Map<Property<?>, Comparable<?>> values = new HashMap<>(block.m_49966_().values);
        CompoundTag properties = tag.m_128469_("Properties");
        for (Property<?> property : values.keySet()) {
            for (Comparable<?> value : property.values) {
                if (value.toString().equals(properties.m_128461_(property.name))) values.put(property, value);
            }
        }
        return block.getStateDefinition().state(values);
    }

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
