/*
 * Parser whose a method builds a new Debug$ResolvedFunctionCall from the coded input stream and
 * extension registry, one fresh object per call.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class f extends AbstractParser {
  f() {
  }

  @Override
  public final Object a(CodedInputStream cis, ExtensionRegistryLite er)
  {
    return new Debug$ResolvedFunctionCall(cis, er, (byte) 0);
  }
}
