package portal.diagnostics.ethernet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.Messages;

/**
 * This class provides the status' tooltip text.
 * The parameter values are:
 * <br> [0] -- the enable flag
 * <br> [1] -- the local bridge id
 * <br> [2] -- is this the root bridge
 * <br> [3] -- the time since the last topology change
 * <br> [4] -- the number of topology changes
 */
final class StatusTooltipText implements Evaluator2 {
	private EthernetPanel3 view;
	
	/**
	 * Constructor.
	 * @param view -- the view
	 * @param marker -- unused
	 */
	private StatusTooltipText(EthernetPanel3 view,byte marker) {
		this.view = view;
	}
	
	/**
	 * Compute the tooltip.
	 * The panel is hidden while the enable flag is off.
	 * @param sources -- the expression arguments
	 * @return the tooltip
	 */
	public final Object evaluate(final ValueSource2[] sources) {
		final EthernetPanel3 z = this.view;
		final boolean ba;
		// Argument 0 is unboxed as a Boolean, so a null enable value throws before any text is
		// built.
		if(!(ba = ((Boolean)sources[0].getValue()).booleanValue())) {
			// Hiding the panel is a side effect of evaluating the tooltip, so visibility follows
			// the enable flag only when this is evaluated.
			z.panel.setVisible(false);
			return LocalizedText.rwprIsDisabled.join(new String[] {  });
		}
		// Visibility is reset to true on every enabled evaluation so a panel hidden earlier
		// reappears.
		z.panel.setVisible(true);
		final String s = (String)sources[1].getValue();
		final boolean c = ((Boolean)sources[2].getValue()).booleanValue();
		final String scc = (String)sources[3].getValue();
		final IntHolder n = (IntHolder)sources[4].getValue();
		final StringBuffer s2;
		(s2 = new StringBuffer()).append("<html>");
		if(c) {
			s2.append(new StringBuffer().append("<b>").append(LocalizedText.thisIsRootBridge.join(new String[] {  })).append("</b>").toString());
		}
		s2.append(LocalizedText.localBridgeIdColon.join(new String[] {  }));
		s2.append(s);
		// The qualifier text depends on the count being exactly 1; counts of 0, 2 or more all take
		// the other message.
		s2.append(new StringBuffer().append(". ").append(LocalizedText.ratio.join(new String[] {  })).append(" ").
				append((n.intValue() == 1) ? LocalizedText.qhourInaccurate.join(new String[] {  }) :
					LocalizedText.qhourInvalid.join(new String[] {  })).append(" ").
					append(LocalizedText.protocolCommander.join(new String[] {  })).append(" ").append(n).append(" ").
					append(LocalizedText.topologyChanges.join(new String[] {  })).toString());
		// The time since the last change is shown only when at least one topology change was
		// counted, so zero changes give no "ago" clause.
		if(n.intValue() > 0) {
			s2.append(new StringBuffer().append(" ").append(LocalizedText.lastChangeOccurred.join(new String[] {  })).
					append(" ").append(scc).append(" ").append(LocalizedText.ago.join(new String[] {  })).toString());
		}
		s2.append("</html>");
		return s2.toString();
	}

	StatusTooltipText(EthernetPanel3 view) {
		this(view, (byte)0);
	}
}
