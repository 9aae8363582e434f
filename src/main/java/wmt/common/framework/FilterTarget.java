package wmt.common.framework;

/**
 * Anything a FilterRule can be applied to; comparing a rule with a target applies the rule.
 */
public interface FilterTarget
{
}
