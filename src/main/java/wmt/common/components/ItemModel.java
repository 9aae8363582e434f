package wmt.common.components;

import java.util.List;

import wmt.common.framework.ManagedService;

/**
 * A service that holds a list of items and their count.
 */
public interface ItemModel extends ManagedService {
    List getItems();

    int getCount();
}
