package com.google.tagmanager.protobuf;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Keeps up to a fixed number of entries in a sorted list; further entries go to a sorted overflow map
class t extends AbstractMap
{
    private boolean d;
    private volatile aa e;
    private final int a;
    List b;
    Map c;
    
    /**
     * The byte argument is ignored; this only forwards the limit to the private constructor.
     */
    t(final int n, final byte marker) {
        this(n);
    }
    
    @Override
    public Object put(final Object key, final Object value) {
        return this.a((Comparable)key, value);
    }
    
    /**
     * Returns an instance of u built with the same limit n.
     */
    static t a(final int n) {
        return new u(n);
    }
    
    /**
     * Both stores start as shared immutable empties, so an unused map allocates nothing; the first
     * write swaps in real collections.
     */
    private t(final int n) {
        super();
        this.a = n;
        this.b = Collections.emptyList();
        this.c = Collections.emptyMap();
    }
    
    /**
     * Freezes the map: from here e() makes every mutator throw, including setValue on list
     * entries. Only the overflow map needs wrapping.
     */
    public void a() {
        if (!this.d) {
            this.c = this.c.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.c);
            this.d = true;
        }
    }
    
    public final boolean b() {
        return this.d;
    }
    
    public final int c() {
        return this.b.size();
    }
    
    public final Map.Entry b(final int n) {
        return (Map.Entry)this.b.get(n);
    }
    
    /**
     * Overflow entries come in key order because f() only ever creates a TreeMap. When there are
     * none, a shared empty iterable is returned.
     */
    public final Iterable d() {
        Iterable entries;
        if (this.c.isEmpty()) {
            entries = v.a();
        }
        else {
            entries = this.c.entrySet();
        }
        return entries;
    }
    
    @Override
    public int size() {
        return this.b.size() + this.c.size();
    }
    
    @Override
    public boolean containsKey(final Object o) {
        final Comparable comparable = (Comparable)o;
        return this.a(comparable) >= 0 || this.c.containsKey(comparable);
    }
    
    @Override
    public Object get(final Object o) {
        final Comparable comparable = (Comparable)o;
        final int index = this.a(comparable);
        Object value;
        if (index >= 0) {
            value = ((y)this.b.get(index)).getValue();
        }
        else {
            value = this.c.get(comparable);
        }
        return value;
    }
    
    /**
     * Returns the old value, or null for a new key. The list keeps the a smallest keys in order,
     * and every larger key lives in the overflow map.
     */
    public final Object a(final Comparable key, final Object value) {
        this.e();
        final int index = this.a(key);
        if (index >= 0) {
            return ((y)this.b.get(index)).setValue(value);
        }
        this.e();
        // Replaces the immutable empty list on first insert, sized to a so it never has to grow.
        if (this.b.isEmpty() && !(this.b instanceof ArrayList)) {
            this.b = new ArrayList(this.a);
        }
        // Decodes the search result, e.g. index -3 gives insertAt 2. With a = 4, insertAt 4 means
        // the key sorts after a full list and goes straight to overflow.
        final int insertAt = -(index + 1);
        if (insertAt >= this.a) {
            return this.f().put(key, value);
        }
        // The list is full: its last entry moves to the overflow map
        if (this.b.size() == this.a) {
            final y last = (y)this.b.remove(this.a - 1);
            this.f().put(last.a(), last.getValue());
        }
        this.b.add(insertAt, new y(this, key, value));
        return null;
    }
    
    @Override
    public void clear() {
        this.e();
        if (!this.b.isEmpty()) {
            this.b.clear();
        }
        if (!this.c.isEmpty()) {
            this.c.clear();
        }
    }
    
    @Override
    public Object remove(final Object o) {
        this.e();
        final Comparable comparable = (Comparable)o;
        final int index = this.a(comparable);
        Object removed;
        if (index >= 0) {
            // Removing from the list pulls the smallest overflow key in, so the list stays filled
            // before overflow holds anything.
            removed = this.c(index);
        }
        else {
            // Skips the lookup when there is no overflow.
            removed = (this.c.isEmpty() ? null : this.c.remove(comparable));
        }
        return removed;
    }
    
    final Object c(final int index) {
        this.e();
        final Object value = ((y)this.b.remove(index)).getValue();
        // Refill the list with the smallest overflow entry
        if (!this.c.isEmpty()) {
            final Iterator iterator = this.f().entrySet().iterator();
            this.b.add(new y(this, (Map.Entry)iterator.next()));
            iterator.remove();
        }
        return value;
    }
    
    // Binary search over the list; a negative result encodes -(insertion point + 1)
    private int a(final Comparable key) {
        int high = this.b.size() - 1;
        if (high >= 0) {
            // The last entry is checked first so inserts in ascending order cost one comparison.
            // With 3 entries and a larger key, the result is -(2+2) = -4, an insertion point of 3.
            final int compareTo = key.compareTo(((y)this.b.get(high)).a());
            if (compareTo > 0) {
                return -(high + 2);
            }
            if (compareTo == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            final int middle = (low + high) / 2;
            final int compareTo = key.compareTo(((y)this.b.get(middle)).a());
            if (compareTo < 0) {
                high = middle - 1;
            }
            else if (compareTo > 0) {
                low = middle + 1;
            }
            else {
                return middle;
            }
        }
        return -(low + 1);
    }
    
    @Override
    public Set entrySet() {
        // Created on first request and cached afterwards.
        if (this.e == null) {
            this.e = new aa(this, (byte)0);
        }
        return this.e;
    }
    
    /**
     * Guard called by every mutator; it throws only after a() has frozen the map.
     */
    final void e() {
        if (this.d) {
            throw new UnsupportedOperationException();
        }
    }
    
    /**
     * The cast holds because e() throws once frozen, so only a TreeMap reaches it.
     */
    private SortedMap f() {
        this.e();
        if (this.c.isEmpty() && !(this.c instanceof TreeMap)) {
            this.c = new TreeMap();
        }
        return (SortedMap)this.c;
    }
}
