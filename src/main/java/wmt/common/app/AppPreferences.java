/*
 * Keeps the application's per-user settings in one java.util.prefs node and a tree of child nodes
 * under it, with typed getters and setters for string, On/Off, numeric and comma-list values.
 * Writes made through put notify the listeners in changeListeners with the changed key, and clear
 * notifies them with a null key. Writes made directly on the node, such as the boolean engineering
 * flags, the browser override and the fake entries, notify no one. A lazily built single instance
 * caches the debug flag read at first use and shows a warning dialog at most once a day while the
 * flag is set. Several public methods are aliases that share the same keys as the methods they
 * call.
 */
package wmt.common.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource;

import unnamed.HostValidator;
import unnamed.LocalizedText;
import wmt.common.framework.ListenerList;
import unnamed.Messages;

public final class AppPreferences {

   /**
    * Runs only on the first isDebugMode or setEngFlag call. It reads the stored debug flag and,
    * when the flag is set, prints a notice and may show a modal warning dialog on the calling
    * thread.
    */
   private AppPreferences() {
      engFlag = getPrefsNode().getBoolean("EngOduIsAlwaysReady", false);
      if (engFlag) {
         System.out.println(LocalizedText.DEBUG_MODE_NOTICE.format(new String[0]));
         // warn at most once a day while the debug flag stays set
         final String prefName = "EngOduIsAlwaysReadyLast";
         // 86,400,000 ms. The comparison below is done in long because lastTime is long.
         final long millisPerDay = 1000*60*60*24;
         long lastTime = getPrefsNode().getLong(prefName, 0L);
         long cTime = System.currentTimeMillis();
         // A missing timestamp reads as 0, so the first run with the flag set always warns. After
         // a warning shown at time T, the next one comes only once the current time passes T +
         // 86,400,000.
         if (lastTime+millisPerDay < cTime ||
             lastTime > cTime // stored time lies in the future
         ) {
            JOptionPane.showMessageDialog(
                  null,
                  Messages.DEBUG_WARNING_PART1.format(new String[0]) +
                  Messages.DEBUG_WARNING_PART2.format(new String[0]) +
                  Messages.DEBUG_WARNING_PART3.format(new String[0]) +
                  LocalizedText.DEBUG_WARNING_PART4.format(new String[0]) +
                  "&nbsp;&nbsp;&nbsp;&nbsp;"+
                  "<i>'HKEY_CURRENT_USER/Software/JavaSoft/prefs"+
                  "/com/stratexnet/portal/prefs"+"/"+"EngOduIsAlwaysReady"+
                  "'</i>&nbsp;",
                  "Debug Mode Warning", JOptionPane.WARNING_MESSAGE);
            // Stamps this warning's time so the once-a-day check above measures from it.
            getPrefsNode().putLong(prefName, cTime);
         }
      }
   }
   
   /**
    * Looked up on each call rather than cached. Preferences.node creates the node if it does not
    * exist yet, and every other accessor in this class goes through it.
    */
   public static Preferences getPrefsNode() {
      return Preferences.userRoot().node("/com/stratexnet/portal/prefs");
   }
   
   // no defaults - calling this for older properties will return null
   public static String get(PreferenceKey p_global) {
      return getPrefsNode().get(p_global.toString(), null);
   }
   
   /**
    * Keys are the PreferenceKey's toString(), so two keys with equal strings share one stored
    * entry.
    */
   public static String get(PreferenceKey p_global, String p_default) {
      return getPrefsNode().get(p_global.toString(), p_default);
   }
   
   /**
    * Stores before notifying, so a listener that reads the key back sees the new value.
    */
   public static void put(PreferenceKey p_global, String p_value) {
      getPrefsNode().put(p_global.toString(), p_value);
      fireChanged(p_global); // notify listeners this property changed
   }
   
   /**
    * The first call builds the instance, which may show the warning dialog. Later calls return the
    * cached flag, so a stored flag changed outside setEngFlag is not seen until the next start.
    */
   public static boolean isDebugMode() {
      if (instance == null)
         instance = new AppPreferences();
      return instance.engFlag;
   }
   
   public static boolean isShowSnr() {
      return getPrefsNode().getBoolean("EngShowSNR", false);
   }
   
   public static boolean isSnmpEnabled() {
      return isOn(PreferenceKey.SNMP_ENABLED);
   }
   
   /**
    * Walks every HOSTS key in order and skips missing entries and repeats, so a host stored in two
    * slots appears once, at its first position. The list is built completely before the iterator
    * is returned, and it cannot be modified through that iterator.
    */
   public static Iterator getHosts() {
      List nonnull = new ArrayList();
      for (int i=0; i<PreferenceKey.HOSTS.length; ++i) {
         String temp = get(PreferenceKey.HOSTS[i]);
         if (temp != null && !nonnull.contains(temp))
            nonnull.add(temp);
      }
      return Collections.unmodifiableList(nonnull).iterator();
   }
   
   /** stores p_hubs as the default host and keeps the other known hosts in order behind it */
   public static void setDefaultHost(String p_hubs) {
      // Read before the put below, so the iterator holds the hosts as they were stored before the
      // new default is written.
      Iterator nonDefaults = getHosts();
      // If validate throws, nothing has been stored yet.
      HostValidator.validate(p_hubs);
      put(PreferenceKey.DEFAULT_HOST, p_hubs);
      // Example: stored hosts A, B, C and p_hubs B give default B, then A in HOSTS[1] and C in
      // HOSTS[2]. The loop stops once the last HOSTS slot is written, so surplus hosts are
      // dropped.
      int index = 1; // 1 = second host slot
      while (nonDefaults.hasNext() && index < PreferenceKey.HOSTS.length) {
         String hub = (String)nonDefaults.next();
         assert hub != null;
         // Skips the new default so it is not stored twice. continue leaves index unchanged, so
         // the next host fills the same slot.
         if (hub.equals(p_hubs))
            continue;
         put(PreferenceKey.HOSTS[index++], hub);
      }
   }
   
   /**
    * True only when MONITOR holds text that Integer.parseInt accepts. Missing, empty or
    * non-numeric values give false.
    */
   public static boolean isMonitorSet() {
      try {
         getMonitor();
         return true;
      } catch (IllegalStateException x) {
         return false;
      }
   }
   
   public static int getMonitor() {
      // throws if the value is missing or not a number
      String port = get(PreferenceKey.MONITOR, "");
      // An absent key reads as the empty string, which parseInt rejects, so a missing value and a
      // bad value end in the same IllegalStateException.
      try {
         return Integer.parseInt(port);
      } catch (NumberFormatException x) {
         throw new IllegalStateException();
      }
   }
   
   public static int getMonitorOrDefault() {
      // A missing key gives "60" and so 60. A stored value that does not parse, such as "abc",
      // also gives 60, so callers always get a number.
      String monitorFreq = get(PreferenceKey.MONITOR, "60");
      try {
         return Integer.parseInt(monitorFreq);
      } catch (NumberFormatException x) {
         return 60;
      }
   }
   
   public static boolean isAutoMonitor() {
      return isOn(PreferenceKey.AUTO_MONITOR);
   }
   
   public static void setMonitor(int p_mask) {
      // Appending the int to a StringBuffer writes its decimal form: 30 becomes "30", which
      // getMonitor parses back.
      put(PreferenceKey.MONITOR, new StringBuffer().append(p_mask).append("").toString());
   }
   
   public static boolean isOn(PreferenceKey key) {
      // Only the exact text "On" counts as on. A missing key reads as "Off", and values such as
      // "on" or "true" also read as off.
      String s = get(key, "Off");
      return s.equals("On");
   }
   
   public static void setOn(PreferenceKey p_key, boolean p_on) {
      // Writes through put, so listeners of p_key are notified even when the value is unchanged.
      put(p_key, p_on ? "On" : "Off");
   }
   
   public static void setOff(PreferenceKey key) {
      setOn(key, false);
   }
   
   public static void clear() {
      try {
         // Preferences.clear removes only this node's keys. Child nodes such as custom, fake and
         // the extra node keep their contents.
         getPrefsNode().clear();
      } catch (BackingStoreException x) {
         // Fires only when assertions are enabled. Otherwise the failure is ignored, and listeners
         // are still told that everything changed.
         assert false : "Clear failed - " + x.getMessage();
      }
      
      fireChanged((PreferenceKey)null); // signal all prefs changed
   }
   
   public static void addListenerFirst(PreferenceListener p_listener) {
      // Inserts at index 0, ahead of the listeners already added.
      changeListeners.add(0, p_listener);
   }
   
   public static void addListener(PreferenceListener p_listener) {
      changeListeners.add(p_listener);
   }
   
   private static void fireChanged(PreferenceKey p_global) {
      // Called only from put and clear, so writes made directly on the node never reach the
      // listeners.
      changeListeners.forEach(new PreferenceApplier(p_global));
   }
   
   public static String getBrowserOverride() {
      return getPrefsNode().get("BrowserOverride", "");
   }
   
   public static void setBrowserOverride(String p_fullPath) {
      // null is stored as the empty string, which hasBrowserOverride reads as no override.
      getPrefsNode().put("BrowserOverride", p_fullPath == null ? "" : p_fullPath);
   }
   
   public static boolean hasBrowserOverride() {
      String browser = getBrowserOverride();
      // Any non-empty text counts as an override, even a string of blanks.
      if (!"".equals(browser))
         return true;
      return false;
   }
   
   public static Preferences getExtraNode() {
      return getPrefsNode().node(LocalizedText.PREFS_SUBNODE.format(new String[0]));
   }
   
   public static Preferences getPvlanNode() {
      return getCustomNode().node("pvlan");
   }
   
   public static Preferences getCustomNode() {
      // Parent of the pvlan, schedule, priority, port-set, vlan-mapping and cirmapping nodes.
      return getPrefsNode().node("custom");
   }
   
   public static Preferences getScheduleNode() {
      return getCustomNode().node("schedule");
   }
  
   public static Preferences getPriorityNode(String condition) {
	      // Each condition gets its own sibling node. A null condition gives the name
	      // "priority-null", and a "/" inside condition makes a nested path.
	      return getCustomNode().node("priority-" + condition);
   }
   
   public static Preferences getPortSetNode() {
      return getCustomNode().node("port-set");
   }
   
   public static Preferences getPortOnlySetNode() {
      return getCustomNode().node("port-only-set");
   }
   
   public static Preferences getPortOnlySetAllNode() {
      return getCustomNode().node("port-only-set-all");
   }
   
   public static Preferences getVlanMappingNode() {
       return getCustomNode().node("vlan-mapping");
   }
   
   public static void setAllowGreenFee(boolean turnOn) {
      setOn(PreferenceKey.ALLOW_GREEN_FEE, turnOn);
   }
   
   public static boolean isAllowGreenFee() {
      return isOn(PreferenceKey.ALLOW_GREEN_FEE);
   }
   
   // comma-separated entries, kept sorted
   public static Set getUsers() {
      Set set = new TreeSet();
      // Splits on commas, so "b,a" gives the sorted set {a, b}. An empty or missing value splits
      // to one empty string, so the set then holds "" rather than being empty.
      set.addAll(Arrays.asList(get(PreferenceKey.FS, "").split(",")));
      return set;

   }
   
   public static void addUsers(Set p_users) {
      Set users = getUsers();
      users.addAll(p_users);
      // Joins the merged sorted set with commas. A leading "" adds nothing and no comma, so {"",
      // a, b} is stored as "a,b". Elements of p_users must be Strings: the TreeSet compares them
      // with the stored entries, and the loop casts them.
      StringBuffer user = new StringBuffer();
      for (Iterator i = users.iterator(); i.hasNext();) {
         String next = (String)i.next();
         if (user.length() > 0)
            user.append(",");
         user.append(next);
      }
      put(PreferenceKey.FS, user.toString());
   }
   
   public static void clearUsers() {
      put(PreferenceKey.FS, "");
   }
   
   public static boolean hasNoUsers() {
      // Only an empty or missing FS value counts as no users. In that case getUsers still returns
      // a one-element set.
      return get(PreferenceKey.FS, "").equals("");
   }
   
   public static boolean isProcessSecu() {
      return isOn(PreferenceKey.PROCESS_SECU);
   }
   public static void setEthFwd(boolean turnOn) {
       setOn(PreferenceKey.ETH_FWD, turnOn);
    }


   public static boolean isEthFwd() {
       return isOn(PreferenceKey.ETH_FWD);
   }
   
   public static boolean isMcFwd() {
      return isOn(PreferenceKey.MC_FWD);
   }

   public static void setMcFwd(boolean turnOn) {
      setOn(PreferenceKey.MC_FWD, turnOn);
   }

   public static void setProcessSecu(boolean turnOn) {
      setOn(PreferenceKey.PROCESS_SECU, turnOn);
   }

   public static boolean isSign() {
      return isOn(PreferenceKey.SIGN);
   }

   public static void setSign(boolean turnOn) {
      setOn(PreferenceKey.SIGN, turnOn);
   }
   public static void clearFakes() {
      try {
          // Removes every address stored in the fake child node. A backing-store failure is
          // printed and otherwise ignored.
          getPrefsNode().node("fake").clear();
       } catch (BackingStoreException x) {
          x.printStackTrace();
       }
   }
   public static void addFake(String addr) {
	   // Written directly on the node, so no listener is notified. The value "fake" is what isFake
	   // checks for.
	   getPrefsNode().node("fake").put(addr, "fake");
   }
   
   public static boolean isFake(String addr) {
	     // While PROCESS_SECU is off, every address reads as not fake, whatever the fake node
	     // holds.
	     if (isOn(PreferenceKey.PROCESS_SECU)) {
	         String t = getPrefsNode().node("fake").get(addr, "");
	         return (("fake").equals(t)) ? true : false;
	     }
	     return false;
   }
   
   public static Preferences getCirMappingNode() {
      return getCustomNode().node("cirmapping");
   }
   
   public static boolean isEngOduReady() {
      // engOduReady starts as true and is changed in this class only by setEngOduReady, which
      // stores a Boolean.
      return ((Boolean)engOduReady.getValue()).booleanValue();
   }

   public static boolean isEngInitialized() {
      return engInitialized;
   }
   
   public static void setEngInitialized(boolean p_initialized) {
      engInitialized = p_initialized;
   }
   
   public static void setEngOduReady(boolean p_ready) {
      engOduReady.setValue(Boolean.valueOf(p_ready));
   }
   
   public static portal.publishers.ValueSource2 wrapOperand(ValueSource p_ngin) {
      return new OperationScalar(new ConfigOperandBinding(p_ngin));
   }
   
   public static Preferences root() {
      return getPrefsNode();
   }

   /**
    * getSetting, setSetting, setSettingFlag and isSettingOn are thin aliases of get, put, setOn
    * and isOn. They share those methods' keys and listener notification.
    */
   public static String getSetting(PreferenceKey p_key) {
      return get(p_key);
   }

   public static String getSettingOrDefault(PreferenceKey p_key, String p_default) {
      return get(p_key, p_default);
   }

   public static void setSetting(PreferenceKey p_key, String p_value) {
      put(p_key, p_value);
   }

   public static void setSetting(PreferenceKey p_key, boolean p_on) {
      setOn(p_key, p_on);
   }

   public static void setSettingFlag(PreferenceKey p_key, boolean p_on) {
      setOn(p_key, p_on);
   }

   public static boolean isSettingOn(PreferenceKey p_key) {
      return isOn(p_key);
   }

   /** the known hosts, the default first */
   public static Iterator getHistoricVenues() {
      return getHosts();
   }

   /** sets the debug mode, which the next start also finds */
   public static void setEngFlag(boolean p_on) {
      // Writes the flag before building the instance. On a first call with p_on true, the
      // constructor therefore reads the new value and may show the daily warning. The cached flag
      // is then set either way.
      getPrefsNode().putBoolean("EngOduIsAlwaysReady", p_on);
      if (instance == null)
         instance = new AppPreferences();
      instance.engFlag = p_on;
   }

   public static boolean isDebugEnabled() {
      return isDebugMode();
   }

   /** the control timer's stored duration in seconds; throws if none is stored */
   public static int getPortSetNumber() {
      // Uses the same MONITOR key as getMonitor, so the PortSet methods read and write the monitor
      // value. setPortSetDefault writes the same key as setPortSetNumber, and getPortSetDefault
      // falls back to 60.
      return getMonitor();
   }

   public static void setPortSetNumber(int p_seconds) {
      setMonitor(p_seconds);
   }

   public static boolean isPortSetValid() {
      return isMonitorSet();
   }

   public static int getPortSetDefault() {
      return getMonitorOrDefault();
   }

   public static void setPortSetDefault(int p_seconds) {
      setMonitor(p_seconds);
   }

   /** the set of hints already shown */
   public static Set getStoredSet() {
      // Shares the FS key with the user list. Storing hints adds to getUsers, and clearStoredSet
      // also clears the users.
      return getUsers();
   }

   public static void storeSet(Set p_keys) {
      addUsers(p_keys);
   }

   public static void clearStoredSet() {
      clearUsers();
   }

   public static boolean isStoredSetEmpty() {
      return hasNoUsers();
   }

   public static void clearFakeNode() {
      clearFakes();
   }

   /** the "don't show again" choice of the warning dialog */
   public static void setFlagT(boolean p_on) {
      // Goes through setOn, so unlike the engineering flags below it notifies listeners.
      setOn(PreferenceKey.HIDE_WARNING_DIALOG, p_on);
   }

   // engineering flags, toggled from the debug menu
   public static boolean isFlagU() {
      // These flags are boolean entries written directly on the node. Reading a missing one gives
      // false, and setting one notifies no listener.
      return getPrefsNode().getBoolean("EngFlagU", false);
   }

   public static void setFlagU(boolean p_on) {
      getPrefsNode().putBoolean("EngFlagU", p_on);
   }

   public static boolean isFlagV() {
      return getPrefsNode().getBoolean("EngFlagV", false);
   }

   public static void setFlagV(boolean p_on) {
      getPrefsNode().putBoolean("EngFlagV", p_on);
   }

   /** shows the dependants of a failed operation one by one */
   public static boolean isOptionS() {
      return getPrefsNode().getBoolean("EngOptionS", false);
   }

   /** when set, a change of the terminal's server is not acted on */
   public static boolean isOfflineMode() {
      return getPrefsNode().getBoolean("EngOfflineMode", false);
   }

   /** tells the user where the preferences are stored */
   public static void showHelp() {
      // Shows the main node's absolute path. The dialog blocks the calling thread until it is
      // dismissed.
      JOptionPane.showMessageDialog(null,
            "Preferences are stored for the current user under\n"
            + getPrefsNode().absolutePath(),
            "Preferences", JOptionPane.INFORMATION_MESSAGE);
   }

   /**
    * Copied from the stored flag when the instance is built, and changed afterwards only by
    * setEngFlag.
    */
   private boolean engFlag = false;
   /**
    * Null until isDebugMode or setEngFlag first runs.
    */
   private static AppPreferences instance;

   private static PublishedValue engOduReady = new PublishedValue(Boolean.valueOf(true));
   /**
    * Held only in memory, so it is false again at each start.
    */
   private static boolean engInitialized = false;
      
   /**
    * Shared by every caller of put and clear. This class only adds listeners and never removes
    * them.
    */
   private static final ListenerList changeListeners = new ListenerList();
   
}
