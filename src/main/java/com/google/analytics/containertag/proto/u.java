/*
 * Resolves an int through the static a method of Serving$ResourceState and returns its result as
 * an EnumLite.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.Internal$EnumLite;
import com.google.tagmanager.protobuf.Internal$EnumLiteMap;

final class u implements Internal$EnumLiteMap  {
  u() {}
  
  @Override
  public final Internal$EnumLite a(int number) {
    return Serving$ResourceState.a(number);
  }
}
