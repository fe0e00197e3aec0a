/*
 * Resolves an int through the static a method of Debug$EventInfo$EventType and returns its result
 * as an EnumLite.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.Internal$EnumLite;
import com.google.tagmanager.protobuf.Internal$EnumLiteMap;

final class d implements Internal$EnumLiteMap  {
  d() {}
  
  @Override
  public final Internal$EnumLite a(int number) {
    return Debug$EventInfo$EventType.a(number);
  }
}
