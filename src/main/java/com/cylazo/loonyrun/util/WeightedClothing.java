/*
 * Pairs a ClothingSlot with a weight for buildOutfitDescription, ordered from high to low weight
 * so that Arrays.sort puts the heaviest slot first.
 */
package com.cylazo.loonyrun.util;

import com.cylazo.loonyrun.ClothingSlot;

class WeightedClothing implements Comparable {

    ClothingSlot clothingType;
    double weight;

    @Override
    public int compareTo(Object w) {
        return compareWeight((WeightedClothing)w);
    }

    WeightedClothing(ClothingSlot clothingType, double weight) {
        this.clothingType = clothingType;
        this.weight = weight;
    }

    /**
     * Returns -1 when this weight is larger: 1.5 against 0.9 gives -1, so 1.5 sorts first.
     */
    public int compareWeight(WeightedClothing other) {
        if (other.weight < weight) {
            return -1;
        } else if (other.weight == weight) {
            return 0;
        } else {
            return 1;
        }
    }
}
