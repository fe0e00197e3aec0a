package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class r extends AbstractParser {
  r() {
  }

  @Override
  public final Object a(CodedInputStream cis, ExtensionRegistryLite er)
  {
    return new Serving$OptionalResource(cis, er, (byte) 0);
  }
}
