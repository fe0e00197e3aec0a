/*
 * Resolves an int through the static a method of MutableServing$ResourceState and returns its
 * result as an EnumLite.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.Internal$EnumLite;
import com.google.tagmanager.protobuf.Internal$EnumLiteMap;

final class l implements Internal$EnumLiteMap  {
  l() {}
  
  @Override
  public final Internal$EnumLite a(int number) {
    return MutableServing$ResourceState.a(number);
  }
}
