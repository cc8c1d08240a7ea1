/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/** Goals in priority order (lower first; equal priorities keep the order they were added in). */
public class GoalSelector {
    public final List<Goal> goals = new ArrayList<>();
    public final List<Integer> priorities = new ArrayList<>();

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        int i = 0;
        while (i < priorities.size() && priorities.get(i) <= priority) i++;
        priorities.add(i, priority);
        goals.add(i, goal);
    }

    /** Starts the first goal that can be used. */
    public void tick() {
        for (Goal goal : goals) {
            if (goal.m_8036_()) {
                goal.m_8056_();
                return;
            }
        }
    }
}
