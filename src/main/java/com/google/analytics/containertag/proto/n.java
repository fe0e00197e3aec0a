/*
 * Parser whose a method builds a new Serving$CacheOption from the coded input stream and extension
 * registry, one fresh object per call.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class n extends AbstractParser {
  n() {
  }

  @Override
  public final Object a(CodedInputStream cis, ExtensionRegistryLite er)
  {
    return new Serving$CacheOption(cis, er, (byte) 0);
  }
}
