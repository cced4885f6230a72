// Stands in for the engine's SequenceEntityModifier (obfuscated org.andengine.c.b.al): runs its
// modifiers one after another, carrying the unused seconds of a frame into the next one.
package org.andengine.c.b;

/**
 * Duration 0 here; the engine's sequence reports its modifiers' summed durations.
 */
public class al extends org.andengine.unnamed.BaseEntityModifier {
    private final p[] steps;
    private int index;

    public al(p... steps) { super(0, null); this.steps = steps; }

    @Override public float onUpdate(float seconds, org.andengine.c.c_2 entity) {
        float used = 0;
        while (!isFinished()) {
            used += steps[index].onUpdate(seconds - used, entity);
            if (!steps[index].isFinished()) break;
            if (++index == steps.length) markFinished(entity);
        }
        return used;
    }

    @Override public void reset() {
        super.reset();
        index = 0;
        for (p s : steps) s.reset();
    }
}
