package com.google.tagmanager.protobuf;

import java.util.Iterator;

/**
 * Shared instances that stand in for an empty overflow map.
 */
final class v
{
    static final Iterator a;
    private static final Iterable b;
    
    static {
        a = new w();
        b = new x();
    }
    
    static Iterable a() {
        return v.b;
    }
}
