/*
 * Parser whose a method builds a new Debug$ResolvedProperty from the coded input stream and
 * extension registry, one fresh object per call.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class g extends AbstractParser {
  g() {
  }

  @Override
  public final Object a(CodedInputStream cis, ExtensionRegistryLite er)
  {
    return new Debug$ResolvedProperty(cis, er, (byte) 0);
  }
}
