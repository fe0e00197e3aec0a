package com.google.tagmanager.protobuf;

import java.util.Map;

/**
 * List entry of t. Entries sort by key alone, and writes go through the owner's freeze check.
 */
final class y implements Comparable, Map.Entry
{
    final t a;
    private final Comparable b;
    private Object c;
    
    /**
     * Null-safe equality: two nulls are equal.
     */
    private static boolean a(final Object o, final Object obj) {
        return (o == null) ? (obj == null) : o.equals(obj);
    }
    
    @Override
    public final int compareTo(final Object o) {
        // Throws ClassCastException for anything that is not a y.
        return b.compareTo(((y)o).b);
    }
    
    @Override
    public final Object getKey() {
        return b;
    }
    
    y(final t owner, final Map.Entry entry) {
        this(owner, (Comparable)entry.getKey(), entry.getValue());
    }
    
    y(final t owner, final Comparable key, final Object value) {
        super();
        this.a = owner;
        this.b = key;
        this.c = value;
    }
    
    public final Comparable a() {
        return b;
    }
    
    @Override
    public final Object getValue() {
        return c;
    }
    
    @Override
    public final Object setValue(final Object value) {
        this.a.e();
        final Object previous = this.c;
        this.c = value;
        return previous;
    }
    
    @Override
    public final boolean equals(final Object o) {
        final boolean result = true;
        if (o != this) {
            if (o instanceof Map.Entry) {
                final Map.Entry entry = (Map.Entry)o;
                // Equal to any Map.Entry with the same key and value, as the Map.Entry contract
                // requires.
                if (y.a(b, entry.getKey()) && a(c, entry.getValue())) {
                    return result;
                }
            }
            return false;
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        final int n = 0;
        // Key hash XOR value hash, with null counting as 0, so it matches other Map.Entry
        // implementations.
        final int keyHash = (b == null) ? 0 : b.hashCode();
        int hashCode;
        if (c == null) {
            hashCode = n;
        }
        else {
            hashCode = c.hashCode();
        }
        return keyHash ^ hashCode;
    }
    
    @Override
    public final String toString() {
        return b + "=" + c;
    }
}
