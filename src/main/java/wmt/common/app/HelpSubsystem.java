package wmt.common.app;

import wmt.common.framework.EventOID;

/**
 * The on-line help: the manual's topics and the help pages of alarm events.
 */
public interface HelpSubsystem {

    boolean doesHelpSetExist();

    boolean doesTopicIdExist(EventOID oid);

    void showEventOID(EventOID oid);

    void showManualTopic(String topicId);

    void showWarningMessage();
}
