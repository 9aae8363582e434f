package wmt.common.gui.utilities;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The program's icons, each an IconResource under images/ on the class path, and the helpers that
 * load an image by name, scale it or fade it.
 */
public final class Icons
{
	public static final IconResource about = new IconResource("about.png");
	public static final IconResource activeIcon = new IconResource("active_icon.png");
	public static final IconResource activityOffIcon = new IconResource("activity_off_icon.png");
	public static final IconResource activityOnIcon = new IconResource("activity_on_icon.png");
	public static final IconResource alarmIcon = new IconResource("alarm_icon.png");
	public static final IconResource ALERT = new IconResource("alert.png");
	public static final IconResource alert = new IconResource("alert.png");
	public static final IconResource alertIcon = new IconResource("alert_icon.png");
	public static final IconResource ARROW = new IconResource("arrow.png");
	public static final IconResource arrowIcon = new IconResource("arrow_icon.png");
	public static final IconResource back = new IconResource("back.png");
	public static final IconResource badgeIcon = new IconResource("badge_icon.png");
	public static final IconResource bundleIcon = new IconResource("bundle_icon.png");
	public static final IconResource BUSY = new IconResource("busy.png", 9);
	public static final IconResource buttonIcon = new IconResource("button_icon.png");
	public static final IconResource CHANNEL = new IconResource("channel.png");
	public static final IconResource checked = new IconResource("checked.png");
	public static final IconResource CHECKED = new IconResource("checked.png");
	public static final IconResource CIRCLE = new IconResource("circle.png");
	public static final IconResource clearedIcon = new IconResource("cleared_icon.png");
	public static final IconResource closeIcon = new IconResource("close_icon.png");
	public static final IconResource COLLAPSE = new IconResource("collapse.png");
	public static final IconResource COLLAPSED = new IconResource("collapsed.png");
	public static final IconResource commitNeutral = new IconResource("commit_neutral.png");
	public static final IconResource commitOff = new IconResource("commit_off.png");
	public static final IconResource commitOn = new IconResource("commit_on.png");
	public static final IconResource configEdit = new IconResource("config_edit.png");
	public static final IconResource copy = new IconResource("copy.png");
	public static final IconResource criticalAlarm = new IconResource("critical_alarm.png");
	public static final IconResource criticalIcon = new IconResource("critical_icon.png");
	public static final IconResource cut = new IconResource("cut.png");
	public static final IconResource dataIcon = new IconResource("data_icon.png");
	public static final IconResource DEFAULT = new IconResource("default.png");
	public static final IconResource DEFAULT_UNIT = new IconResource("default_unit.png");
	public static final IconResource defaultIcon = new IconResource("default_icon.png");
	public static final IconResource defaultIcons = new IconResource("default_icons.png");
	public static final IconResource defaultSource = new IconResource("default_source.png");
	public static final IconResource DEGRADED = new IconResource("degraded.png");
	public static final IconResource dialogIcon = new IconResource("dialog_icon.png");
	public static final IconResource disabledIcon = new IconResource("disabled_icon.png");
	public static final IconResource down = new IconResource("down.png");
	public static final IconResource durationIcon = new IconResource("duration_icon.png");
	public static final IconResource EMPTY = new IconResource("empty.png");
	public static final IconResource error = new IconResource("error.png");
	public static final IconResource ERROR = new IconResource("error.png");
	public static final IconResource errorIcon = new IconResource("error_icon.png");
	public static final IconResource evaluation = new IconResource("evaluation.png");
	public static final IconResource eventReport = new IconResource("event_report.png");
	public static final IconResource EXPAND = new IconResource("expand.png");
	public static final IconResource EXPANDED = new IconResource("expanded.png");
	public static final IconResource FAILURE = new IconResource("failure.png");
	public static final IconResource fillSelectionIcon = new IconResource("fill_selection_icon.png");
	public static final IconResource firstViewIcon = new IconResource("first_view_icon.png");
	public static final IconResource footerIcon = new IconResource("footer_icon.png");
	public static final IconResource forward = new IconResource("forward.png");
	public static final IconResource headerIcon = new IconResource("header_icon.png");
	public static final IconResource help = new IconResource("help.png");
	public static final IconResource helpIcon = new IconResource("help_icon.png");
	public static final IconResource highIcon = new IconResource("high_icon.png");
	public static final IconResource hint = new IconResource("hint.png");
	public static final IconResource HOLLOW = new IconResource("hollow.png");
	public static final IconResource HOLLOW_DIAMOND = new IconResource("hollow_diamond.png");
	public static final IconResource hostIcon = new IconResource("host_icon.png");
	public static final IconResource idle = new IconResource("idle.png");
	public static final IconResource indeterminateAlarm = new IconResource("indeterminate_alarm.png");
	public static final IconResource indeterminateIcon = new IconResource("indeterminate_icon.png");
	public static final IconResource info = new IconResource("info.png");
	public static final IconResource INFO = new IconResource("info.png");
	public static final IconResource INFO_ICON = new IconResource("info_icon.png");
	public static final IconResource infoIcon = new IconResource("info_icon.png");
	public static final IconResource infoMark = new IconResource("info_mark.png");
	public static final IconResource introIcon = new IconResource("intro_icon.png");
	public static final IconResource invalid = new IconResource("invalid.png");
	public static final IconResource INVALID = new IconResource("invalid.png");
	public static final IconResource invalidMark = new IconResource("invalid_mark.png");
	public static final IconResource labelIcon = new IconResource("label_icon.png");
	public static final IconResource lastStateIcon = new IconResource("last_state_icon.png");
	public static final IconResource ledActive = new IconResource("led_active.png");
	public static final IconResource ledInactive = new IconResource("led_inactive.png");
	public static final IconResource legendIcon = new IconResource("legend_icon.png");
	public static final IconResource legendImage = new IconResource("legend_image.png");
	public static final IconResource licensed = new IconResource("licensed.png");
	public static final IconResource LICENSED = new IconResource("licensed.png");
	public static final IconResource licensedIcon = new IconResource("licensed_icon.png");
	public static final IconResource linkDownIcon = new IconResource("link_down_icon.png");
	public static final IconResource linkIcon = new IconResource("link_icon.png");
	public static final IconResource linkStatus = new IconResource("link_status.png");
	public static final IconResource linkStatusIcon = new IconResource("link_status_icon.png");
	public static final IconResource linkUpIcon = new IconResource("link_up_icon.png");
	public static final IconResource LOCK = new IconResource("lock.png");
	public static final IconResource loopbackIcon = new IconResource("loopback_icon.png");
	public static final IconResource lowIcon = new IconResource("low_icon.png");
	public static final IconResource majorAlarm = new IconResource("major_alarm.png");
	public static final IconResource majorIcon = new IconResource("major_icon.png");
	public static final IconResource marker = new IconResource("marker.png");
	public static final IconResource messageIcon = new IconResource("message_icon.png");
	public static final IconResource minorAlarm = new IconResource("minor_alarm.png");
	public static final IconResource minorIcon = new IconResource("minor_icon.png");
	public static final IconResource MISSING = new IconResource("missing.png");
	public static final IconResource modified = new IconResource("modified.png");
	public static final IconResource MODULE_PROBLEM = new IconResource("module_problem.png");
	public static final IconResource moduleIcon = new IconResource("module_icon.png");
	public static final IconResource neutralIcon = new IconResource("neutral_icon.png");
	public static final IconResource newLicense = new IconResource("new_license.png");
	public static final IconResource newLicenseIcon = new IconResource("new_license_icon.png");
	public static final IconResource noModuleIcon = new IconResource("no_module_icon.png");
	public static final IconResource noNotesIcon = new IconResource("no_notes_icon.png");
	public static final IconResource NORMAL = new IconResource("normal.png");
	public static final IconResource NOT_LOGGED = new IconResource("not_logged.png");
	public static final IconResource NOTE = new IconResource("note.png");
	public static final IconResource notesIcon = new IconResource("notes_icon.png");
	public static final IconResource NOTICE = new IconResource("notice.png");
	public static final IconResource notice = new IconResource("notice.png");
	public static final IconResource noticeIcon = new IconResource("notice_icon.png");
	public static final IconResource notLicensed = new IconResource("not_licensed.png");
	public static final IconResource notLicensedIcon = new IconResource("not_licensed_icon.png");
	public static final IconResource obsolete = new IconResource("obsolete.png");
	public static final IconResource OK = new IconResource("ok.png");
	public static final IconResource okIcon = new IconResource("ok_icon.png");
	public static final IconResource okImage = new IconResource("ok_image.png");
	public static final IconResource OPTION_STYLE = new IconResource("option_style.png");
	public static final IconResource optionFourIcon = new IconResource("option_four_icon.png");
	public static final IconResource optionOneIcon = new IconResource("option_one_icon.png");
	public static final IconResource optionThreeIcon = new IconResource("option_three_icon.png");
	public static final IconResource optionTwoIcon = new IconResource("option_two_icon.png");
	public static final IconResource ORB = new IconResource("orb.png");
	public static final IconResource paste = new IconResource("paste.png");
	public static final IconResource pathIcon = new IconResource("path_icon.png");
	public static final IconResource pausedWarn = new IconResource("paused_warn.png");
	public static final IconResource performanceReport = new IconResource("performance_report.png");
	public static final IconResource PLACEHOLDER = new IconResource("placeholder.png");
	public static final IconResource PLUGIN_INCORRECT = new IconResource("plugin_incorrect.png");
	public static final IconResource pmReport = new IconResource("pm_report.png");
	public static final IconResource PORT = new IconResource("port.png");
	public static final IconResource PORT_SHUTDOWN = new IconResource("port_shutdown.png");
	public static final IconResource portIcon = new IconResource("port_icon.png");
	public static final IconResource preferenceIcon = new IconResource("preference_icon.png");
	public static final IconResource preferences = new IconResource("preferences.png");
	public static final IconResource PRIMARY = new IconResource("primary.png");
	public static final IconResource primary = new IconResource("primary.png");
	public static final IconResource PRIMARY_CLEAR_ICON = new IconResource("primary_clear_icon.png");
	public static final IconResource PRIMARY_SET_ICON = new IconResource("primary_set_icon.png");
	public static final IconResource primaryRxEither = new IconResource("primary_rx_either.png");
	public static final IconResource primaryRxPrimaryOdu = new IconResource("primary_rx_primary_odu.png");
	public static final IconResource primaryRxSecondaryOdu = new IconResource("primary_rx_secondary_odu.png");
	public static final IconResource PROTECTION_CARD = new IconResource("protection_card.png");
	public static final IconResource protectionIcon = new IconResource("protection_icon.png");
	public static final IconResource questionMark = new IconResource("question_mark.png");
	public static final IconResource RADIO_PATH_DOWN = new IconResource("radio_path_down.png");
	public static final IconResource REFRESH = new IconResource("refresh.png");
	public static final IconResource refresh = new IconResource("refresh.png");
	public static final IconResource RENAME = new IconResource("rename.png");
	public static final IconResource REPLACEMENT_NEEDED = new IconResource("replacement_needed.png");
	public static final IconResource report = new IconResource("report.png");
	public static final IconResource RESERVED_STATUS = new IconResource("reserved_status.png");
	public static final IconResource resetIcon = new IconResource("reset_icon.png");
	public static final IconResource resolvedIcon = new IconResource("resolved_icon.png");
	public static final IconResource restricted = new IconResource("restricted.png");
	public static final IconResource runningWarn = new IconResource("running_warn.png");
	public static final IconResource rx = new IconResource("rx.png");
	public static final IconResource SAVE = new IconResource("save.png");
	public static final IconResource SAVE_REPLY_ARRIVED = new IconResource("save_reply_arrived.png");
	public static final IconResource search = new IconResource("search.png");
	public static final IconResource SECONDARY = new IconResource("secondary.png");
	public static final IconResource secondary = new IconResource("secondary.png");
	public static final IconResource SECONDARY_CLEAR_ICON = new IconResource("secondary_clear_icon.png");
	public static final IconResource SECONDARY_SET_ICON = new IconResource("secondary_set_icon.png");
	public static final IconResource secondaryRxEither = new IconResource("secondary_rx_either.png");
	public static final IconResource secondaryRxPrimaryOdu = new IconResource("secondary_rx_primary_odu.png");
	public static final IconResource secondaryRxSecondaryOdu = new IconResource("secondary_rx_secondary_odu.png");
	public static final IconResource secondViewIcon = new IconResource("second_view_icon.png");
	public static final IconResource SEVERITY_CLEARED = new IconResource("cleared_icon.png");
	public static final IconResource SEVERITY_CRITICAL = new IconResource("critical_icon.png");
	public static final IconResource SEVERITY_INDETERMINATE = new IconResource("indeterminate_icon.png");
	public static final IconResource SEVERITY_INFORMATIONAL = new IconResource("info_icon.png");
	public static final IconResource SEVERITY_MAJOR = new IconResource("major_icon.png");
	public static final IconResource SEVERITY_MINOR = new IconResource("minor_icon.png");
	public static final IconResource SEVERITY_WARNING = new IconResource("warning_icon.png");
	public static final IconResource shiftBack = new IconResource("shift_back.png");
	public static final IconResource shiftForward = new IconResource("shift_forward.png");
	public static final IconResource showAllIcon = new IconResource("show_all_icon.png");
	public static final IconResource SOFTWARE_PROBLEM = new IconResource("software_problem.png");
	public static final IconResource SOLID_CIRCLE = new IconResource("solid_circle.png");
	public static final IconResource SOLID_DIAMOND = new IconResource("solid_diamond.png");
	public static final IconResource SOLID_SQUARE = new IconResource("solid_square.png");
	public static final IconResource SORT_ASCENDING = new IconResource("sort_ascending.png");
	public static final IconResource SORT_DESCENDING = new IconResource("sort_descending.png");
	public static final IconResource spanIconFactory = new IconResource("span_icon.png");
	public static final IconResource spareLicenseIcon = new IconResource("spare_license_icon.png");
	public static final IconResource SQUARE = new IconResource("square.png");
	public static final IconResource standby = new IconResource("standby.png");
	public static final IconResource STAR = new IconResource("star.png");
	public static final IconResource stateIcon = new IconResource("state_icon.png");
	public static final IconResource stateLabelIcon = new IconResource("state_label_icon.png");
	public static final IconResource STATUS_ICONS = new IconResource("status_icons.png");
	public static final IconResource status = new IconResource("status.png");
	public static final IconResource statusIcon = new IconResource("status_icon.png");
	public static final IconResource stepBack = new IconResource("step_back.png");
	public static final IconResource stepForward = new IconResource("step_forward.png");
	public static final IconResource stop = new IconResource("stop.png");
	public static final IconResource stopped = new IconResource("stopped.png");
	public static final IconResource SYSTEM_FAILURE = new IconResource("system_failure.png");
	public static final IconResource SYSTEM_WARNING = new IconResource("system_warning.png");
	public static final IconResource terminalSummary = new IconResource("terminal_summary.png");
	public static final IconResource TERTIARY = new IconResource("tertiary.png");
	public static final IconResource thirdViewIcon = new IconResource("third_view_icon.png");
	public static final IconResource titleIcon = new IconResource("title_icon.png");
	public static final IconResource TRIANGLE = new IconResource("triangle.png");
	public static final IconResource tx = new IconResource("tx.png");
	public static final IconResource UNAVAILABLE = new IconResource("unavailable.png");
	public static final IconResource unavailable = new IconResource("unavailable.png");
	public static final IconResource UNCHECKED = new IconResource("unchecked.png");
	public static final IconResource unchecked = new IconResource("unchecked.png");
	public static final IconResource UNKNOWN = new IconResource("unknown.png");
	public static final IconResource UNLICENSED = new IconResource("unlicensed.png");
	public static final IconResource UNLISTED_STATUS = new IconResource("unlisted_status.png");
	public static final IconResource unresolvedIcon = new IconResource("unresolved_icon.png");
	public static final IconResource UNSUPPORTED = new IconResource("unsupported.png");
	public static final IconResource up = new IconResource("up.png");
	public static final IconResource UPDATE = new IconResource("update.png");
	public static final IconResource userLoggedInIcon = new IconResource("user_logged_in_icon.png");
	public static final IconResource VALID = new IconResource("valid.png");
	public static final IconResource valid = new IconResource("valid.png");
	public static final IconResource validMark = new IconResource("valid_mark.png");
	public static final IconResource warning = new IconResource("warning.png");
	public static final IconResource WARNING = new IconResource("warning.png");
	public static final IconResource warningAlarm = new IconResource("warning_alarm.png");
	public static final IconResource warningIcon = new IconResource("warning_icon.png");
	public static final IconResource warningImage = new IconResource("warning_image.png");
	public static final IconResource WHITE_STAR = new IconResource("white_star.png");
	public static final IconResource X = new IconResource("x.png");

	public static ImageIcon load(Object owner, String name) { return IconResource.read(owner, name); }

	public static ImageIcon get(Object owner, String name) { return IconResource.read(owner, name); }

	public static ImageIcon loadIcon(Object owner, String name) { return IconResource.read(owner, name); }

	/** As load, grayed when disabled is set. */
	public static ImageIcon loadIcon(Object owner, String name, boolean disabled)
	{
		ImageIcon icon = IconResource.read(owner, name);
		return disabled ? IconResource.grayed(icon) : icon;
	}

	/** The icon resized by the factor. */
	/** Any icon scaled by the factor: one that is not an image is painted into one first. */
	public static ImageIcon scale(float factor, Icon icon)
	{
		if(icon instanceof ImageIcon) { return scale(factor, (ImageIcon)icon); }
		if(icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0) { return new ImageIcon(); }
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		icon.paintIcon(null, graphics, 0, 0);
		graphics.dispose();
		return scale(factor, new ImageIcon(image));
	}

	public static ImageIcon scale(float factor, ImageIcon icon)
	{
		int width = Math.round(icon.getIconWidth() * factor);
		int height = Math.round(icon.getIconHeight() * factor);
		if(icon.getImage() == null || width <= 0 || height <= 0) { return icon; }
		ImageIcon result = new ImageIcon(icon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
		result.setDescription(icon.getDescription());
		return result;
	}

	/** The icon drawn with the given opacity, 0 clear to 1 solid. */
	public static ImageIcon fade(float alpha, ImageIcon icon)
	{
		int width = icon.getIconWidth();
		int height = icon.getIconHeight();
		if(width <= 0 || height <= 0) { return icon; }
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0F, Math.min(1F, alpha))));
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		ImageIcon result = new ImageIcon(image);
		result.setDescription(icon.getDescription());
		return result;
	}

	public static ImageIcon faded(float alpha, ImageIcon icon) { return fade(alpha, icon); }
}
