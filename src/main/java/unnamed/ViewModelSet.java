package unnamed;

import wmt.common.components.ChartRenderer;

/**
 * The series that a traffic panel charts for one port, with the renderer and calendar its rows
 * share. Implementations fill numbered slots; the named getters say which slot holds which
 * series. A slot may be null where the port has no such series.
 */
public interface ViewModelSet {

    ChartRenderer getComponentSet();

    CalendarProvider getSlotConfig();

    SeriesSource getSlotB();

    SeriesSource getSlotC();

    SeriesSource getSlotD();

    SeriesSource getSlotF();

    SeriesSource getSlotG();

    SeriesSource getSlotH();

    SeriesSource getSlotI();

    SeriesSource getSlotJ();

    SeriesSource getSlotK();

    SeriesSource getSlotL();

    SeriesSource getSlotM();

    SeriesSource getSlotN();

    SeriesSource getSlotO();

    SeriesSource getSlotP();

    SeriesSource getSlotQ();

    SeriesSource getSlotR();

    SeriesSource getSlotS();

    SeriesSource getSlotT();

    SeriesSource getSlotU();

    SeriesSource getSlotV();

    SeriesSource getSlotW();

    SeriesSource getSlotX();

    /** The time base that the secondary scales of the rows count in. */
    default SeriesSource getTimeBase() { return getSlotB(); }

    default SeriesSource getPauseSeries() { return getSlotC(); }

    default SeriesSource getDropsSeries() { return getSlotD(); }

    /** Received bytes, scaled to megabits. */
    default SeriesSource getRxUtilization() { return getSlotF(); }

    default SeriesSource getRxUnicast() { return getSlotG(); }

    default SeriesSource getRxMulticast() { return getSlotH(); }

    default SeriesSource getRxBroadcast() { return getSlotI(); }

    default SeriesSource getRxErrors() { return getSlotJ(); }

    default SeriesSource getRxUnicastSub() { return getSlotK(); }

    default SeriesSource getRxMulticastSub() { return getSlotL(); }

    default SeriesSource getRxUndersize() { return getSlotM(); }

    default SeriesSource getRxFcsErrors() { return getSlotN(); }

    default SeriesSource getRxRunts() { return getSlotO(); }

    default SeriesSource getRxOversize() { return getSlotP(); }

    /** The sum of the received detail counts. */
    default SeriesSource getRxDiscards() { return getSlotQ(); }

    /** Sent bytes, scaled to megabits. */
    default SeriesSource getTxUtilization() { return getSlotR(); }

    default SeriesSource getTxUnicast() { return getSlotS(); }

    default SeriesSource getTxMulticast() { return getSlotT(); }

    default SeriesSource getTxBroadcast() { return getSlotU(); }

    default SeriesSource getTxErrors() { return getSlotV(); }

    default SeriesSource getTxDiscards() { return getSlotW(); }

    default SeriesSource getTxCollisions() { return getSlotX(); }
}
