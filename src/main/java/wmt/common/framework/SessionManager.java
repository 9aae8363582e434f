package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ReportWrapper;
import unnamed.SessionToken;

/**
 * Runs one session of service requests at a time for a group: execute asks each service for
 * its service and reports to the group's ReportWrapper once all are ready (with the warnings they
 * gave) or as soon as one fails. Each answer is passed to the context as a model change, so the
 * group can report its progress. Starting a session or cancelOthers ends the one before.
 */
public final class SessionManager
{
    /** Hears of each answer of a service in the current session. */
    public final ModelChangeListener context;

    private final List sessions = new ArrayList();

    public SessionManager(ModelChangeListener context)
    {
        this.context = context;
    }

    public final synchronized void execute(ModelNode[] services, ReportWrapper report)
    {
        cancelOthers();
        Run run = new Run(this, services, report);
        sessions.add(run);
        run.start();
    }

    /** Ends every session still running; their services are asked no more. */
    public final void cancelOthers()
    {
        Object[] running;
        synchronized(this)
        {
            running = sessions.toArray();
            sessions.clear();
        }
        for(int i = 0; i < running.length; i++)
            ((Run)running[i]).cancel();
    }

    /** Whether the token stands for a session that is still running. */
    public final synchronized boolean isCurrent(SessionToken token)
    {
        return sessions.contains(token);
    }

    /** Ends the session the token stands for, if it still runs. */
    public final void release(SessionToken token)
    {
        Run run = null;
        synchronized(this)
        {
            int index = sessions.indexOf(token);
            if(index >= 0)
                run = (Run)sessions.remove(index);
        }
        if(run != null)
            run.cancel();
    }

    final synchronized void finished(Run run)
    {
        sessions.remove(run);
    }

    /**
     * One session: the services asked, those still to answer, and the warnings given so far.
     */
    static final class Run implements ServiceListener
    {
        private final SessionManager owner;
        private final ModelNode[] services;
        private final ReportWrapper report;
        private final List waiting = new ArrayList();
        private final List warnings = new ArrayList();
        private boolean done;

        Run(SessionManager owner, ModelNode[] services, ReportWrapper report)
        {
            this.owner = owner;
            this.services = services;
            this.report = report;
            for(int i = 0; i < services.length; i++)
                waiting.add(services[i]);
        }

        final void start()
        {
            if(services.length == 0)
            {
                finish(null, false);
                return;
            }
            for(int i = 0; i < services.length; i++)
            {
                synchronized(this)
                {
                    if(done)
                        return;
                }
                services[i].registerServiceRequest2(this, this);
            }
        }

        final void cancel()
        {
            synchronized(this)
            {
                if(done)
                    return;
                done = true;
            }
            release();
        }

        private void release()
        {
            for(int i = 0; i < services.length; i++)
                services[i].deregisterServiceRequest2(this);
        }

        public final void handle(ServiceEvent event)
        {
            String[] failure = null;
            boolean complete = false;
            synchronized(this)
            {
                if(done)
                    return;
                if(event.getKind() == 3)
                {
                    failure = event.getValue() != null ? event.getValue() : new String[0];
                    done = true;
                } else
                if(event.getKind() == 1 || event.getKind() == 2)
                {
                    if(waiting.remove(event.getSource()) && event.getValue() != null)
                        for(int i = 0; i < event.getValue().length; i++)
                            warnings.add(event.getValue()[i]);
                    complete = done = waiting.isEmpty();
                }
            }
            owner.context.modelChanged(new ModelEvent(event.getSource(), "service"));
            if(failure != null)
                finish(failure, true);
            else
            if(complete)
                finish(null, false);
        }

        private void finish(String[] failure, boolean failed)
        {
            owner.finished(this);
            if(failed)
            {
                release();
                report.failWithMessages(failure);
            } else
            if(warnings.isEmpty())
                report.complete();
            else
                report.completeWithMessages((String[])warnings.toArray(new String[warnings.size()]));
        }
    }
}
