/*
 * Model provider that returns the value source CalcBuilders picks as the publisher for a given
 * scope.
 */
package wmt.common.gui.views;

import portal.publishers.ValueSource2;

import unnamed.Scope;
import unnamed.ModelProvider;
import unnamed.CalcBuilders;

final class PublisherGetter implements ModelProvider {
  PublisherGetter(LinkPluginConfigView owner) {

  }

  public final ValueSource2 provideModel(Scope scope) {
    return CalcBuilders.getPublisher(scope);
  }
}
