// Stands in for the engine's TouchEvent (obfuscated org.andengine.input.a.a_2). Actions as
// MotionEvent: ACTION_DOWN 0, ACTION_UP 1, ACTION_MOVE 2.
package org.andengine.input.a;

public class a_2 {
    public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2;
    private int action;
    private float x, y;
    public a_2() { }
    public a_2(int action, float x, float y) { this.action = action; this.x = x; this.y = y; }
    public void a(float x, float y) { this.x = x; this.y = y; }
    public int getAction() { return action; }
    /**
     * This is always 0, so every event looks like the first pointer, whereas the engine reports
     * the motion event's own pointer.
     */
    public int getPointerID() { return 0; }
    public boolean f() { return action == ACTION_DOWN; }
    public boolean g() { return action == ACTION_UP; }
    public boolean h() { return action == ACTION_MOVE; }
    public float b() { return x; }
    public float c() { return y; }
}
