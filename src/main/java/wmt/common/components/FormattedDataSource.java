package wmt.common.components;

import java.text.DecimalFormat;

import unnamed.BigDecimalSpinnerModel;
import unnamed.ProtectionInfo;

import wmt.common.framework.ProtectionType;
import wmt.common.framework.ValidatedModel;

/**
 * The losses of the two paths of a protected link: the format they are shown in, an editable
 * model for each path, and the protection that the link has.
 */
public interface FormattedDataSource extends ValidatedModel {
    DecimalFormat getFormat();

    BigDecimalSpinnerModel getPrimaryLossModel();

    BigDecimalSpinnerModel getSecondaryLossModel();

    ProtectionInfo getProtectionInfo();

    ProtectionType getProtectionType();
}
