package wmt.common.framework;

/**
 * How a port tile is set up: whether its status line shows the information text when the tile
 * is not in wayside mode.
 */
public interface PortConfig
{
    boolean showsInfo();
}
