package com.google.tagmanager.protobuf;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the list first, then the overflow map. b is the index of the last entry returned.
 */
final class z implements Iterator
{
    private boolean c;
    private Iterator d;
    final t a;
    private int b;
    
    private z(final t owner) {
        super();
        this.a = owner;
        b = -1;
    }
    
    @Override
    public final Object next() {
        c = true;
        return (++b < a.b.size()) ? (Map.Entry)a.b.get(b) : (Map.Entry)a().next();
    }
    
    @Override
    public final boolean hasNext() {
        return b + 1 < a.b.size() || a().hasNext();
    }
    
    @Override
    public final void remove() {
        if (!c) {
            throw new IllegalStateException("remove() was called before next()");
        }
        c = false;
        a.e();
        if (b < a.b.size()) {
            // c(b) shifts later entries left and may append an overflow entry. Stepping b back
            // makes next() return the entry that moved into this slot.
            a.c(b--);
        }
        else {
            a().remove();
        }
    }
    
    private Iterator a() {
        // Opened lazily, on the first step past the list.
        if (d == null) {
            d = a.c.entrySet().iterator();
        }
        return d;
    }
    
    z(final t owner, final byte marker) {
        this(owner);
    }
}
