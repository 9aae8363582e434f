package wmt.common.framework;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import portal.publishers.ConstantValue;

import unnamed.ContextValidator;
import unnamed.SettingView;
import unnamed.Expression;

public final class SettingController
    implements Expression
{

    public SettingController(ControlHandler handler, ControlId id, Object options[], Object offValue)
    {
        _userChangeSubscribers = new HashSet();
        _stateChangeSubscribers = new HashSet();
        _subscriber = new SettingUpdater(this);
        _isUserChanged = false;
        _userSetting = ControlTimerState.NONE;
        _publishedSetting = ControlTimerState.NONE;
        _previousState = ControlTimerState.NONE;
        ContextValidator.requireNonNull(handler, id, options, offValue);
        _id = id;
        _offState = offValue;
        ConstantValue publisher = new ConstantValue(Arrays.asList(options));
        _view = new SettingView(publisher, _offState);
        _view.addUserChangeListener(new UserChangeListener(this));
        _view.addUserTimeListener(new UserTimeListener(this));
        handler.onControl(_subscriber, _id);
        update();
    }

    public Component getView()
    {
        return _view;
    }

    private ControlTimerState getRadioSetting()
    {
        return _publishedSetting;
    }

    private ControlTimerState getUserSetting()
    {
        return _userSetting;
    }

    public synchronized boolean isUserChanged()
    {
        return _isUserChanged;
    }

    private synchronized void setUserChanged(boolean isChanged)
    {
        _isUserChanged = isChanged;
    }

    public void userChangesDiscarded()
    {
        setUserChanged(false);
        update();
    }

    public synchronized void userChangesApplied()
    {
        _publishedSetting = _userSetting;
        setUserChanged(false);
        _view.commitUserChanges();
    }

    public void addUserChangeSubscriber(UserChangeSubscriber subscriber)
    {
        if(subscriber == null)
        {
            return;
        } else
        {
            _userChangeSubscribers.add(subscriber);
            return;
        }
    }

    private void notifyUserChangeSubscribers()
    {
        Iterator it = _userChangeSubscribers.iterator();
        while(it.hasNext()) 
        {
            UserChangeSubscriber current;
            (current = (UserChangeSubscriber)it.next()).userChanged();
        }
    }

    public void changeUserTime()
    {
        try
        {
            wmt.common.gui.views.TimeChooserDialog invoker = new wmt.common.gui.views.TimeChooserDialog();
            _userSetting = new ControlTimerState(_id, invoker.chooseTime(), _userSetting.getValue());
            invoker.dispose();
        }
        catch(wmt.common.gui.views.ViewException nested)
        {
            update();
            return;
        }
        setUserChanged(true);
        checkStateChange();
        update();
        notifyUserChangeSubscribers();
    }

    public void applyUserChange(Object value)
    {
        if(value == _offState)
        {
            _userSetting = new ControlTimerState(_id, 0, _offState);
            setUserChanged(true);
        } else
        {
            boolean isUserChanged = _isUserChanged;
            try
            {
                setUserChanged(true);
                wmt.common.gui.views.TimeChooserDialog dialog = new wmt.common.gui.views.TimeChooserDialog();
                _userSetting = new ControlTimerState(_id, dialog.promptForTime(), value);
                dialog.dispose();
            }
            catch(wmt.common.gui.views.ViewException nested)
            {
                setUserChanged(isUserChanged);
                update();
                return;
            }
        }
        checkStateChange();
        update();
        notifyUserChangeSubscribers();
    }

    void checkStateChange()
    {
        ControlTimerState state = null;
        if(isUserChanged())
            state = _userSetting;
        else
            state = _publishedSetting;
        if(!state.isSameState(_previousState))
        {
            _previousState = state;
            notifyStateChangeSubscribers();
        }
    }

    public void addStateChangeSubscriber(StateChangeSubscriber subscriber)
    {
        _stateChangeSubscribers.add(subscriber);
    }

    private void notifyStateChangeSubscribers()
    {
        Iterator it = _stateChangeSubscribers.iterator();
        while(it.hasNext()) 
        {
            StateChangeSubscriber current;
            (current = (StateChangeSubscriber)it.next()).stateChanged();
        }
    }

    public ControlTimerState getDiagnosticState()
    {
        if(isUserChanged())
            return _userSetting;
        else
            return _publishedSetting;
    }

    public void update()
    {
        ControlTimerState diagnosticState = null;
        ControlTimerState userState = null;
        ControlTimerState currentState = null;
        diagnosticState = getDiagnosticState();
        if(diagnosticState.isStopped() || diagnosticState == ControlTimerState.NONE)
            _view.showOffState();
        else
            _view.showState(diagnosticState.getValue());
        userState = null;
        userState = _userSetting;
        if(!isUserChanged() || userState == ControlTimerState.NONE)
            _view.hideUserSetting();
        else
        if(userState.isStopped())
            _view.showUserStopped(userState.getTimeString());
        else
            _view.showUserSetting(userState.isDisabled(), userState.getTimeString(), userState.getDisplayString());
        currentState = null;
        currentState = _publishedSetting;
        if(currentState == ControlTimerState.NONE)
            _view.showNoCurrentSetting();
        else
        if(currentState.isStopped())
            _view.showCurrentStopped();
        else
            _view.showCurrentSetting(currentState.isDisabled(), currentState.getTimeString(), currentState.getDisplayString());
    }

    private void updateCurrentLabel()
    {
        ControlTimerState state = null;
        state = _publishedSetting;
        if(state == ControlTimerState.NONE)
            _view.showNoCurrentSetting();
        else
        if(state.isStopped())
            _view.showCurrentStopped();
        else
            _view.showCurrentSetting(state.isDisabled(), state.getTimeString(), state.getDisplayString());
    }

    private void updateUserLabel()
    {
        ControlTimerState userState = null;
        userState = _userSetting;
        if(!isUserChanged() || userState == ControlTimerState.NONE)
            _view.hideUserSetting();
        else
        if(userState.isStopped())
            _view.showUserStopped(userState.getTimeString());
        else
            _view.showUserSetting(userState.isDisabled(), userState.getTimeString(), userState.getDisplayString());
    }

    private void updateStateButtonState()
    {
        ControlTimerState state = null;
        state = getDiagnosticState();
        if(state.isStopped() || state == ControlTimerState.NONE)
            _view.showOffState();
        else
            _view.showState(state.getValue());
    }

    final ControlId _id;
    private final Set _userChangeSubscribers;
    private final Set _stateChangeSubscribers;
    private final SettingUpdater _subscriber;
    private boolean _isUserChanged;
    private final Object _offState;
    private ControlTimerState _userSetting;
    ControlTimerState _publishedSetting;
    private ControlTimerState _previousState;
    final SettingView _view;

}
