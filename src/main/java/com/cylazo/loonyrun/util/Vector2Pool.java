/*
 * push drops the oldest entry once capacity is reached. Both methods are synchronized, so
 * recording and popping may come from different threads. An empty pool pops null.
 */
package com.cylazo.loonyrun.util;

import java.util.ArrayDeque;

/**
 * The last few grounded positions of a body, oldest first. pop() hands out the oldest as the
 * respawn point and keeps the newest, so a second fall still finds one.
 */
public class Vector2Pool {

    private final int capacity;
    private final ArrayDeque<Object> positions = new ArrayDeque<Object>();

    public Vector2Pool(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void push(Object position) {
        if (positions.size() == capacity) {
            positions.removeFirst();
        }
        positions.addLast(position);
    }

    public synchronized Object pop() {
        // Capacity 3 with pushes A, B, C, D holds B, C, D; pops then give B, then C, then D again
        // and again.
        return positions.size() > 1 ? positions.removeFirst() : positions.peekFirst();
    }
}
