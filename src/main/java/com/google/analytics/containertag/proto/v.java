/*
 * Resolves an int through the static a method of Serving$ResourceType and returns its result as an
 * EnumLite.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.Internal$EnumLite;
import com.google.tagmanager.protobuf.Internal$EnumLiteMap;

final class v implements Internal$EnumLiteMap  {
  v() {}
  
  @Override
  public final Internal$EnumLite a(int number) {
    return Serving$ResourceType.a(number);
  }
}
