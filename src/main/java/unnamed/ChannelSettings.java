package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The inputs of a channel, in order, each a port view model whose state tells whether the input
 * is dry (true) or not.
 */
final class ChannelSettings {
    final List<ViewModel> inputs;

    ChannelSettings(List<ViewModel> inputs) {
        this.inputs = new ArrayList<ViewModel>(inputs);
    }
}
