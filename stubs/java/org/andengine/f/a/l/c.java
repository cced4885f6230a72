// Stands in for the engine's GenericPool (obfuscated org.andengine.f.a.l.c): g() obtains (reusing a
// recycled item or allocating with b()) and calls the obtain hook b(Object); c(Object) calls the
// recycle hook a(Object) and keeps the item for reuse.
package org.andengine.f.a.l;

public abstract class c {
    private final java.util.ArrayDeque<Object> available = new java.util.ArrayDeque<>();
    public c() { }
    protected abstract Object b();
    protected void a(Object item) { }
    protected void b(Object item) { }
    public synchronized Object g() {
        Object item = available.isEmpty() ? b() : available.pop();
        b(item);
        return item;
    }
    public synchronized void c(Object item) {
        a(item);
        available.push(item);
    }
}
