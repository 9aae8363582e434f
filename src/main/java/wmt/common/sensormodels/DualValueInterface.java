/*
 * A managed service that exposes two OperationKind values.
 */
package wmt.common.sensormodels;

import unnamed.OperationKind;

import wmt.common.framework.ManagedService;

public abstract interface DualValueInterface extends ManagedService {

    OperationKind getFirstValue();

    OperationKind getSecondValue();
}
