/*
 * Parser whose a method builds a new Debug$EventInfo from the coded input stream and extension
 * registry, one fresh object per call.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class c extends AbstractParser {
  c() {
  }

  @Override
  public final Object a(CodedInputStream cis, ExtensionRegistryLite er)
  {
    return new Debug$EventInfo(cis, er, (byte) 0);
  }
}
