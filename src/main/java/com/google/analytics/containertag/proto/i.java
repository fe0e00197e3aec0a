/*
 * Parser whose a method builds a new Debug$RuleEvaluationStepInfo from the coded input stream and
 * extension registry, one fresh object per call.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class i extends AbstractParser {
  i() {
  }

  @Override
  public final Object a(CodedInputStream cis, ExtensionRegistryLite er)
  {
    return new Debug$RuleEvaluationStepInfo(cis, er, (byte) 0);
  }
}
