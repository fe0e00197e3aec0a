/*
 * Parser whose a method builds a new Serving$ServingValue from the coded input stream and
 * extension registry, one fresh object per call.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class x extends AbstractParser {
  x() {
  }

  @Override
  public final Object a(CodedInputStream cis, ExtensionRegistryLite er)
  {
    return new Serving$ServingValue(cis, er, (byte) 0);
  }
}
