/*
 * Resolves an int through the static a method of Serving$CacheOption$CacheLevel and returns its
 * result as an EnumLite.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.Internal$EnumLite;
import com.google.tagmanager.protobuf.Internal$EnumLiteMap;

final class o implements Internal$EnumLiteMap  {
  o() {}
  
  @Override
  public final Internal$EnumLite a(int number) {
    return Serving$CacheOption$CacheLevel.a(number);
  }
}
