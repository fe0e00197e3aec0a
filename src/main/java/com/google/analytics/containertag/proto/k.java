/*
 * Resolves an int through the static a method of MutableServing$CacheOption$CacheLevel and returns
 * its result as an EnumLite.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.Internal$EnumLite;
import com.google.tagmanager.protobuf.Internal$EnumLiteMap;

final class k implements Internal$EnumLiteMap  {
  k() {}
  
  @Override
  public final Internal$EnumLite a(int number) {
    return MutableServing$CacheOption$CacheLevel.a(number);
  }
}
