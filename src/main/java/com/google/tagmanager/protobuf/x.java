package com.google.tagmanager.protobuf;

import java.util.Iterator;

/**
 * Every call hands out the same shared iterator v.a.
 */
final class x implements Iterable
{
    @Override
    public final Iterator iterator() {
        return v.a;
    }
}
