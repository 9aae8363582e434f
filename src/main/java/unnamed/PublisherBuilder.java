/*
 * Reads the terminal framework's license table of feature, text and flag, and builds from it a
 * three-column toolbar and value sources for one feature's flag. publisherFor pairs the flag
 * column with the row whose feature matches the given one. labelledPublisher joins that source
 * with the feature's label text. The static helpers each create a fresh builder, so every call
 * runs its own query.
 */
package unnamed;

import portal.publishers.ColumnPublisher;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.AccessRight;
import syviza.definition.Definitions;
import syviza.definition.FeatureLicense;
import syviza.definition.ObjectDef;

public final class PublisherBuilder {
   private Table source;
   /** The scope the builder was made for, whose own fields forField reads. */
   private final Scope scope;

   public PublisherBuilder(Scope context) {
      this.scope = context;
      // The query always targets the terminal framework, whatever framework the given scope is on.
      this.source = context.withFramework(ContextId.terminal).queryIndexed(5000, new ObjectDef[]{Definitions.LICENSE_FEATURE, Definitions.LICENSE_TEXT, Definitions.LICENSE_FLAG});
   }

   public final Callback buildToolbar() {
      Callback toolbar = new Callback(Messages.licenseTableTitle.format(new String[0]), this.source, true, 5);
      toolbar.addColumn((new EditableTableCell(Messages.featureColumnTitle.format(new String[0]), Definitions.LICENSE_FEATURE, false)));
      toolbar.addColumn((new IconBooleanColumn(Messages.enabledColumnTitle.format(new String[0]), Definitions.LICENSE_FLAG, false)));
      toolbar.addColumn((new EditableTableCell(LocalizedText.licenseTextColumnTitle.format(new String[0]), Definitions.LICENSE_TEXT, false)));
      return toolbar;
   }

   public final ValueSource2 publisherFor(FeatureLicense feature) {
      return ColumnPublisher.publishPair(this.source, Definitions.LICENSE_FLAG, CalendarFormatter.toBoolean(false), Definitions.LICENSE_FEATURE, feature);
   }

   public final ValueSource2 labelledPublisher(FeatureLicense feature) {
      return ConditionSpec.concatText(ConditionSpec.withReason(this.publisherFor(feature), LocalizedText.notLicensed.format(new String[0])), LocalizedText.featureLabel.format(new String[]{feature.getName()}));
   }

   public static ValueSource2 publisherWithValue(Scope context, FeatureLicense feature, Object value) {
      ValueSource2 labelled = (new PublisherBuilder(context)).labelledPublisher(feature);
      // The function depends only on the labelled source. The value and feature are fixed when the
      // publisher is built.
      return new FunctionPublisher(new FeatureValueFunction(labelled, value, feature), labelled);
   }

   public static ValueSource2 publisherFromSource(Scope context, ValueSource2 valueSource) {
      ValueSource2 labelled = (new PublisherBuilder(context)).labelledPublisher(FeatureLicense.DEFAULT);
      // Both the labelled source and valueSource are inputs, so the function is evaluated again
      // when either changes.
      FunctionPublisher combined = new FunctionPublisher(new FeatureSourceFunction(valueSource, labelled), labelled, valueSource);
      // The result is a SwitchPublisher over the scope's index source, with the combined publisher
      // and ConditionSpec.EMPTY as its other arguments.
      return new SwitchPublisher(ObjectBinding.createIndexSource(context), combined, ConditionSpec.EMPTY);
   }

   /** The value source joined with the default feature's licence: as publisherFromSource. */
   public static ValueSource2 build(Scope context, ValueSource2 valueSource) {
      return publisherFromSource(context, valueSource);
   }

   /** The first value of the field in the scope, or the text while the field has none. */
   public static ValueSource2 create(Scope context, ObjectDef field, String missingText) {
      return new portal.publishers.FilteredPublisher(context.queryFirst(field), missingText);
   }

   /** The licence section of a dialog: the licence table, as buildToolbar. */
   public final Callback createSection() {
      return this.buildToolbar();
   }

   /**
    * Whether the field's first value in the builder's scope is set and not zero, as build, with the
    * field's label as the reason while it is not: a condition, as the controls it enables read it.
    */
   public final ValueSource2 forField(ObjectDef field) {
      return ConditionSpec.withReason(build(field), LocalizedText.featureLabel.format(new String[]{field.getName()}));
   }

   /** TRUE while the field's first value in the builder's scope is set and not zero. */
   public final ValueSource2 build(ObjectDef field) {
      return new FunctionPublisher(new ModeCheckFunction(), this.scope.queryFirst(field));
   }

   /** Whether the logged-in user's access level grants the right, read as the screen is built. */
   public final ValueSource2 forRight(AccessRight right) {
      return new ConstantValue(CalendarFormatter.toBoolean(hasAccess(right)), (byte) 0);
   }

   /** Whether the logged-in user's access level grants the right, as forRight. */
   public final ValueSource2 hasRight(AccessRight right) {
      return this.forRight(right);
   }

   /** A condition that holds when the user has the right and otherwise says there is no access. */
   public final ValueSource2 rightHint(AccessRight right) {
      boolean granted = hasAccess(right);
      return new ConstantValue(new ConditionSpec(granted, granted ? "" : LocalizedText.noAccess.format(new String[0])), (byte) 0);
   }

   private static boolean hasAccess(AccessRight right) {
      return wmt.common.app.UserInfo.getInstance().getAccessLevel() >= right.getCode();
   }
}
