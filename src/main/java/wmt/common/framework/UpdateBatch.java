package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AbstractCommandTask;
import unnamed.BaseStateController;
import unnamed.DialogContext;

/**
 * One run of the steps that take the pending changes to a terminal. It waits until none of its
 * models is still loading, moves the session to the target terminal where one was given, then
 * runs its steps one after the other (the pre-commit poll, the tasks of the models with pending
 * changes, any step added, the final commit), each started when the one before it has ended.
 * The tracker hears the progress and how the run ended; once every step has succeeded the
 * publishers of its send step are read again and the status service is renewed.
 */
public final class UpdateBatch implements Runnable, ServiceActionListener, ModelChangeListener {

    private final ServiceHandle status;

    /** The models whose loading must end before the steps start. */
    private final List models = new ArrayList();

    /** The models with pending changes, each written by its task after the pre-commit poll. */
    private final List writers = new ArrayList();

    /** The steps, in the order they run. */
    private final List steps = new ArrayList();

    /** Warnings that steps ended with; the tracker gets them with the success. */
    private final List warnings = new ArrayList();

    private DialogContext target;

    private PtHandler sessionHandler;

    private TrackerListener tracker;

    /** The final commit, which stays the last step; null until one is added. */
    private AbstractCommandTask finalCommit;

    /** The index of the running step; -1 before the steps start. */
    private int current = -1;

    private boolean waiting = false;

    private boolean finished = false;

    public UpdateBatch(ServiceHandle status) {
        this.status = status;
    }

    /**
     * Adds models whose loading the batch waits for; those with pending changes are written.
     */
    public final synchronized void addModels(List list) {
        for (Iterator it = list.iterator(); it.hasNext();) {
            Object model = it.next();
            if (!models.contains(model)) {
                models.add(model);
                if (model instanceof AbstractService && ((AbstractService) model).getPendingTask() != null) {
                    writers.add(model);
                }
            }
        }
    }

    /**
     * Moves the session to the target before the steps run; the handler is told of the new
     * connection point.
     */
    public final synchronized void addSession(DialogContext target, PtHandler handler) {
        this.target = target;
        this.sessionHandler = handler;
    }

    /**
     * Adds the commit: the pre-commit poll runs first, then the final commit. A model without a
     * handler adds no step.
     */
    public final synchronized void addCommit(ModelContainer commit, ModelContainer preCommit) {
        AbstractCommandTask poll = preCommit.getHandler();
        if (poll != null) {
            steps.add(poll);
        }
        for (Iterator it = writers.iterator(); it.hasNext();) {
            steps.add(((AbstractService) it.next()).getPendingTask());
        }
        finalCommit = commit.getHandler();
        if (finalCommit != null) {
            steps.add(finalCommit);
        }
    }

    /**
     * Adds a step that runs after those added before it, but before the final commit: the writes
     * of the pending changes go to the terminal before they are committed.
     */
    public final synchronized void add(BaseStateController step) {
        steps.add(finalCommit == null ? steps.size() : steps.indexOf(finalCommit), step);
    }

    public final synchronized void setTracker(TrackerListener tracker) {
        this.tracker = tracker;
    }

    /**
     * Starts the batch: the steps start at once when no model is loading, otherwise as soon as
     * the last loading model is valid. A batch runs only once.
     */
    public final void run() {
        synchronized (this) {
            if (current >= 0 || waiting || finished) {
                return;
            }
            progress();
            if (isLoading()) {
                waiting = true;
                for (Iterator it = models.iterator(); it.hasNext();) {
                    ((ValidatedModel) it.next()).addModelChangeListener(this);
                }
                return;
            }
        }
        startSteps();
    }

    /**
     * Starts the steps now, without waiting any longer for the models that are still loading.
     */
    public final void flush() {
        synchronized (this) {
            if (current >= 0 || finished) {
                return;
            }
            stopWaiting();
        }
        startSteps();
    }

    /** A waited-for model changed: the steps start once none of them is loading. */
    public final void modelChanged(ModelEvent event) {
        synchronized (this) {
            if (!waiting || isLoading()) {
                return;
            }
            stopWaiting();
        }
        startSteps();
    }

    /**
     * A step has ended. A failure ends the batch with the step's messages; otherwise the next step
     * starts, and after the last one the status service is renewed.
     */
    public final void serviceActionPerformed(ServiceActionEvent event) {
        BaseStateController next = null;
        AbstractService writer = null;
        synchronized (this) {
            if (finished || current < 0 || current >= steps.size() || event.getSource() != steps.get(current)) {
                return;
            }
            BaseStateController step = (BaseStateController) steps.get(current);
            step.handleStop(this);
            ServiceAction type = event.getType();
            String[] data = event.getData();
            boolean success = type == ServiceAction.SUCCEEDED || type == ServiceAction.SUCCEEDED_WITH_WARNINGS;
            // A step ends well with no messages (as finish reports it), and fails with the
            // messages of its failure (as fail reports it).
            if (type == ServiceAction.FAILED || type == ServiceAction.NOT_RESPONDING
                    || (!success && data != null && data.length > 0)) {
                finished = true;
                fire(5, data != null && data.length > 0 ? data : new String[] {step.getName() + ": " + type});
                return;
            }
            if (type == ServiceAction.SUCCEEDED_WITH_WARNINGS && data != null) {
                for (int i = 0; i < data.length; i++) {
                    warnings.add(data[i]);
                }
            }
            for (Iterator it = writers.iterator(); it.hasNext();) {
                AbstractService model = (AbstractService) it.next();
                if (model.getPendingTask() == step) {
                    writer = model;
                }
            }
            current++;
            progress();
            if (current < steps.size()) {
                next = (BaseStateController) steps.get(current);
            }
        }
        if (writer != null) {
            writer.wrote();
        }
        if (next != null) {
            start(next);
        } else {
            complete();
        }
    }

    private boolean isLoading() {
        for (Iterator it = models.iterator(); it.hasNext();) {
            if (!((ValidatedModel) it.next()).isModelValid()) {
                return true;
            }
        }
        return false;
    }

    private void stopWaiting() {
        if (waiting) {
            waiting = false;
            for (Iterator it = models.iterator(); it.hasNext();) {
                ((ValidatedModel) it.next()).removeModelChangeListener(this);
            }
        }
    }

    /**
     * Moves the session where a target was given and starts the first step.
     */
    private void startSteps() {
        BaseStateController first = null;
        DialogContext pt;
        PtHandler handler;
        synchronized (this) {
            if (current >= 0 || finished) {
                return;
            }
            current = 0;
            pt = target;
            handler = sessionHandler;
            if (!steps.isEmpty()) {
                first = (BaseStateController) steps.get(0);
            }
        }
        if (handler != null && pt != null) {
            handler.accept(pt);
        }
        if (first != null) {
            start(first);
        } else {
            complete();
        }
    }

    /**
     * Listens to the step and resumes it; a step left in another state is reset first.
     */
    private void start(BaseStateController step) {
        step.handleStart(this);
        if (step.getState() != 0) {
            step.reset();
        }
        step.setState(2);
    }

    private void complete() {
        String[] list;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            list = (String[]) warnings.toArray(new String[warnings.size()]);
        }
        for (Iterator it = steps.iterator(); it.hasNext();) {
            Object step = it.next();
            if (step instanceof unnamed.ServiceSession) {
                ((unnamed.ServiceSession) step).reload();
            }
        }
        if (status != null) {
            status.renewServiceInformation();
        }
        if (list.length == 0) {
            fire(2, null);
        } else {
            fire(3, list);
        }
    }

    /** Tells the tracker how many steps have ended. */
    private void progress() {
        TrackerEvent event = new TrackerEvent(this);
        event.setType(0);
        event.setTotal(steps.size());
        event.setCompleted(Math.max(current, 0));
        send(event);
    }

    private void fire(int type, String[] values) {
        TrackerEvent event = new TrackerEvent(this);
        event.setType(type);
        event.setTotal(steps.size());
        event.setCompleted(Math.max(current, 0));
        event.setValues(values);
        send(event);
    }

    private void send(TrackerEvent event) {
        TrackerListener listener;
        synchronized (this) {
            listener = tracker;
        }
        if (listener != null) {
            listener.trackerEventArrived(event);
        }
    }
}
