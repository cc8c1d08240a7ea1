/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** Horizontal directions by their 2D value: south 0, west 1, north 2, east 3 (clockwise). */
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_122429_() {
        return x;
    }

    public int m_122430_() {
        return y;
    }

    public int m_122431_() {
        return z;
    }

    public static Direction m_122407_(int value) {
        return BY_2D[Math.floorMod(value, 4)];
    }

    /** The next horizontal direction clockwise seen from above. */
    public Direction m_122427_() {
        for (int i = 0; i < 4; i++) {
            if (BY_2D[i] == this) {
                return BY_2D[(i + 1) % 4];
            }
        }
        throw new IllegalStateException("No clockwise direction for " + this);
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    /** The direction closest to the given vector. */
    public static Direction m_122366_(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = d.x * x + d.y * y + d.z * z;
            if (dot > bestDot) {
                best = d;
                bestDot = dot;
            }
        }
        return best;
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() {
            return List.of(NORTH, EAST, SOUTH, WEST).iterator();
        }
    }
}
