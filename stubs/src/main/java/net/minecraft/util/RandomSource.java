/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers; the ones made here wrap java.util.Random. */
public interface RandomSource {
    double m_188500_();

    float m_188501_();

    /** 0 (inclusive) to bound (exclusive). */
    int m_188503_(int bound);

    boolean m_188499_();

    long m_188505_();

    static RandomSource m_216327_() {
        return m_216335_(new Random().nextLong());
    }

    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public double m_188500_() {
                return random.nextDouble();
            }

            public float m_188501_() {
                return random.nextFloat();
            }

            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            public boolean m_188499_() {
                return random.nextBoolean();
            }

            public long m_188505_() {
                return random.nextLong();
            }
        };
    }
}
