/*
 * Resolves an int through the static a method of MutableDebug$EventInfo$EventType and returns its
 * result as an EnumLite.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.Internal$EnumLite;
import com.google.tagmanager.protobuf.Internal$EnumLiteMap;

final class j implements Internal$EnumLiteMap  {
  j() {}
  
  @Override
  public final Internal$EnumLite a(int number) {
    return MutableDebug$EventInfo$EventType.a(number);
  }
}
