/*
 * Drives the app inside Robolectric from a line-based command loop. main runs the run method
 * through JUnit, which sets up a simulated device (mounted storage, a media store and outside
 * apps), launches the launcher activity and then reads commands from standard input. Activities
 * sit on a stack of entries whose lifecycles this class drives by hand. After each command, settle
 * pumps the main looper, and follow turns the app's recorded activity starts, service starts and
 * finishes into stack and service changes, printing toasts and notification changes as they
 * appear. The view commands, dump, shot and menu all read the same roots: the top activity's
 * window and the dialogs shown over it.
 */
package com.app.download.run;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (run.sh, README.md): runs the app in Robolectric as a user runs it. Robolectric creates the
 * manifest's Application; this starts the launcher activity, follows every activity and service the app starts,
 * finishes and returns results from, and reads commands, one a line, from standard input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", shadows = { PageEngine.class, MediaScanner.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	// Runs through JUnit rather than calling run directly, because the runner, Config and
	// GraphicsMode annotations only take effect when JUnit drives the class. The exit code is 0
	// only when JUnit recorded no failure.
	public static void main(String[] args) {
		org.junit.runner.Result result = new JUnitCore().run(AppHost.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	// One activity on the back stack. controller drives its lifecycle, and requester is whatever
	// top() returned when it was started (null for the launcher). finish hands back a result only
	// when requestCode is non-negative and requester is the entry directly below.
	private static class Entry {
		ActivityController<? extends Activity> controller;
		Activity activity;
		Activity requester;
		int requestCode;
	}

	// Back stack, bottom first; the last entry is the foreground activity that top returns.
	private final List<Entry> stack = new ArrayList<Entry>();
	// Running services keyed by class name, so starting a service again reuses its controller and
	// only runs another onStartCommand.
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
	private Application app;
	// Number of toasts already reported. When several toasts appear between two follow calls, only
	// the text of the latest is printed.
	private int toasts;
	// Active notifications as they were last reported, keyed by notification key. follow replaces
	// the whole map each call and compares against it to report new, changed and gone
	// notifications.
	private Map<String, Notification> shade = new HashMap<String, Notification>();
	// Incremented before every startCommand, so start ids begin at 1 and are shared across all
	// services.
	private int startId;

	@Test
	public void run() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// a device's shared storage: mounted, with room
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers the storage root with 4000000 blocks in total and 2000000 free and available,
		// so free-space checks on it see room.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4000000, 2000000, 2000000);
		// a device's media player plays any source; Robolectric's knows none until told
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// its media store, holding the media files the storage has at the start and each one scanned later
		Robolectric.buildContentProvider(MediaProvider.class).create("media");
		// Runs synchronously through MediaScanner.scan, unlike scanFile's background thread, so
		// the store lists these files before the app's first query.
		scanAll(Environment.getExternalStorageDirectory());
		// its own apps: a browser, players and viewers, the share chooser; starting what no app takes throws
		shadowOf(app).checkActivities(true);
		// Each registration here lets launch resolve an implicit intent to a package other than
		// the app's, which is then printed as "leaves the app" instead of started.
		phoneApp("com.android.browser/.BrowserActivity", Intent.ACTION_VIEW, null, "http", "https");
		phoneApp("com.android.gallery3d/.app.MovieActivity", Intent.ACTION_VIEW, "video/*", "file", "content", "http", "https");
		phoneApp("com.android.music/.AudioPreview", Intent.ACTION_VIEW, "audio/*", "file", "content", "http", "https");
		phoneApp("com.android.gallery3d/.app.GalleryActivity", Intent.ACTION_VIEW, "image/*", "file", "content");
		phoneApp("com.android.packageinstaller/.PackageInstallerActivity", Intent.ACTION_VIEW,
				"application/vnd.android.package-archive", "file", "content");
		phoneApp("android/com.android.internal.app.ChooserActivity", Intent.ACTION_CHOOSER, null);
		System.out.println("storage: " + Environment.getExternalStorageDirectory());
		// Names only action, category and package, so launch resolves it through the package
		// manager. The null requester and code -1 mean that no result is delivered when this
		// activity finishes.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		launch(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null, -1);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		// Starts with an empty line, so the first pass only settles and prints the first activity.
		// The loop ends at end of input or on "quit".
		for (String line = ""; line != null && !line.equals("quit"); line = in.readLine()) {
			try {
				if (line.trim().length() > 0) {
					command(line.trim());
				}
				// Settles after every line, blank ones included, so the activity printed next
				// reflects everything the command set off.
				settle();
			} catch (Throwable e) {
				System.out.println("error: " + e);
				e.printStackTrace();
			}
			System.out.println("activity: " + (top() == null ? "(none: the app has finished)" : top().getClass().getName()));
		}
		// Finishing from the top down makes each lower activity restart and resume briefly before
		// it is destroyed in turn.
		while (!stack.isEmpty()) {
			finish(stack.size() - 1);
		}
	}

	private void command(String line) throws Exception {
		// name is the first word and arg the trimmed rest. view is looked up by the whole arg, so
		// "tap Save file" matches a view whose text is "Save file".
		String name = line.split("\\s+")[0];
		String arg = line.substring(name.length()).trim();
		View view = arg.length() == 0 ? null : find(arg);
		if (name.equals("dump")) {
			dump();
		} else if ((name.equals("tap") || name.equals("longtap")) && view != null) {
			click(view, name.equals("longtap"));
		} else if (name.equals("type") && (view = find(arg.split("\\s+")[0])) instanceof EditText) {
			EditText field = (EditText) view;
			field.requestFocus();
			field.setText(arg.substring(arg.split("\\s+")[0].length()).trim());
			// Moves the cursor to the end, where typing would leave it.
			field.setSelection(field.length());
		} else if (name.equals("menu")) {
			MenuBuilder menu = optionsMenu(top());
			MenuItem item = menu == null ? null : findItem(menu, arg);
			if (item == null) {
				System.out.println("no menu item: " + arg);
			} else {
				menu.performItemAction(item, 0);
			}
		} else if (name.equals("back") && top() != null) {
			// Back goes to the last shown dialog of the top activity when one is showing,
			// otherwise to the activity.
			List<Dialog> dialogs = dialogs();
			if (dialogs.isEmpty()) {
				top().onBackPressed();
			} else {
				dialogs.get(dialogs.size() - 1).onBackPressed();
			}
		} else if (name.equals("wait")) {
			// Sleeps in real time while advancing the looper clock by the same 20 ms per step, so
			// background threads (page fetches, scans) get time and their posted work runs. "wait
			// 1000" makes about 50 steps, each followed by follow.
			for (long end = System.currentTimeMillis() + Long.parseLong(arg); System.currentTimeMillis() < end;) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
				follow();
			}
		} else if (name.equals("shot")) {
			shot(arg);
		} else if (name.equals("notification")) {
			// Each match replaces the previous one: a match on a title gives contentIntent, a
			// match on an action title gives that action's intent, so the last match across all
			// notifications wins.
			PendingIntent intent = null;
			for (StatusBarNotification posted : notifications().getActiveNotifications()) {
				Notification n = posted.getNotification();
				intent = arg.equals(title(n)) ? n.contentIntent : intent;
				for (int i = 0; n.actions != null && i < n.actions.length; i++) {
					intent = arg.equals(String.valueOf(n.actions[i].title)) ? n.actions[i].actionIntent : intent;
				}
			}
			if (intent == null) {
				System.out.println("no notification: " + arg);
			} else {
				// The activity or service started by the intent is recorded by Robolectric and
				// picked up by the next settle or follow.
				intent.send();
			}
		} else if (name.equals("tap") || name.equals("longtap") || name.equals("type")) {
			System.out.println("no such view: " + arg);
		} else {
			System.out.println("commands: dump, tap <id|text>, longtap <id|text>, type <id> <text>, menu <title>, back,"
					+ " wait <ms>, shot <file.png>, notification <title|action>, quit");
		}
	}

	// ---- the device

	private void scanAll(File dir) {
		// listFiles returns null for a path that cannot be listed; such a path is treated as
		// empty.
		for (File file : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
			if (file.isDirectory()) {
				scanAll(file);
			} else {
				MediaScanner.scan(app, file, null);
			}
		}
	}

	/** Installs an activity of another app that takes the given action, type (or none) and URI schemes. */
	private void phoneApp(String component, String action, String type, String... schemes) throws Exception {
		// Accepts the short form "package/.Class", which expands the class against the package.
		ComponentName name = ComponentName.unflattenFromString(component);
		IntentFilter filter = new IntentFilter(action);
		// Both categories are added so implicit VIEW intents match whether or not they carry
		// BROWSABLE.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addCategory(Intent.CATEGORY_BROWSABLE);
		if (type != null) {
			filter.addDataType(type);
		}
		for (String scheme : schemes) {
			filter.addDataScheme(scheme);
		}
		// The activity is registered before its filter is attached.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(name);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(name, filter);
	}

	// ---- activities and services

	private Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
	}

	/** Runs the main looper and follows what the app starts and finishes until all is still. */
	private void settle() {
		// At most 50 rounds. Each round runs due tasks, advances the clock one 16 ms frame and
		// follows; it stops at the first round that changes no activity. Service, toast and
		// notification changes do not count as changes.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			if (!follow()) {
				break;
			}
		}
	}

	// Order matters: starts are launched before finishing entries are removed, so an activity that
	// starts another and finishes in the same round is removed from under the new one. Returns
	// true only when the activity stack changed.
	private boolean follow() {
		boolean changed = false;
		List<IntentForResult> started = new ArrayList<IntentForResult>();
		for (IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null;) {
			// Started activities come out newest first and are inserted at index 0, so they launch
			// in the order the app started them. Each one's requester is the top at that moment,
			// which for the second of two starts is the first.
			started.add(0, s);
		}
		for (IntentForResult s : started) {
			launch(s.intent, top(), s.requestCode);
			changed = true;
		}
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			startService(intent);
		}
		// Walks from the top down so that removing index i does not shift entries still to be
		// checked.
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).activity.isFinishing()) {
				finish(i);
				changed = true;
			}
		}
		for (String name : new ArrayList<String>(services.keySet())) {
			// Services that called stopSelf are removed and destroyed; a later start creates a
			// fresh one.
			if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
				services.remove(name).destroy();
			}
		}
		// Runs at most once per call, then records the new count.
		for (int n = ShadowToast.shownToastCount(); toasts < n; toasts = n) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Map<String, Notification> now = new HashMap<String, Notification>();
		for (StatusBarNotification posted : notifications().getActiveNotifications()) {
			Notification n = posted.getNotification();
			// Stores a clone so the next comparison sees this state even if the app changes the
			// posted object.
			now.put(posted.getKey(), n.clone());
			// Printed when the key is new or its line text changed, for example when the progress
			// text is updated.
			if (shade.get(posted.getKey()) == null || !line(shade.get(posted.getKey())).equals(line(n))) {
				System.out.println("notification: " + line(n));
			}
		}
		for (Map.Entry<String, Notification> gone : shade.entrySet()) {
			if (!now.containsKey(gone.getKey())) {
				System.out.println("notification gone: " + title(gone.getValue()));
			}
		}
		shade = now;
		return changed;
	}

	private void launch(Intent intent, Activity requester, int requestCode) {
		ComponentName component = intent.getComponent();
		// Only implicit intents are resolved; an explicit component is used as given, even one in
		// another package.
		ResolveInfo info = component == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
		if (info != null) {
			component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
		}
		// An intent that resolves to nothing, or to another package, is printed with its data URI
		// and not started.
		if (component == null || !component.getPackageName().equals(app.getPackageName())) {
			System.out.println("leaves the app: " + intent + (intent.getData() == null ? "" : " " + intent.getData()));
			return;
		}
		Entry entry = new Entry();
		entry.requester = requester;
		entry.requestCode = requestCode;
		Entry previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (previous != null) {
			// Follows the device's order: the old top pauses, the new one goes through setup
			// (create, start, resume), and then the old one stops.
			previous.controller.pause();
		}
		entry.controller = Robolectric.buildActivity(classFor(component).asSubclass(Activity.class),
				new Intent(intent).setComponent(component));
		entry.activity = entry.controller.get();
		// Pushed before setup, so top() already returns the new activity while its lifecycle
		// callbacks run.
		stack.add(entry);
		entry.controller.setup();
		if (previous != null) {
			previous.controller.stop();
		}
	}

	private void finish(int index) {
		Entry entry = stack.remove(index);
		// Only removing the top drives the pause, restart, result and resume sequence. An entry
		// removed from below is destroyed without being paused or stopped.
		if (index == stack.size()) {
			entry.controller.pause();
			if (!stack.isEmpty()) {
				Entry under = stack.get(stack.size() - 1);
				under.controller.restart();
				// Example: A calls startActivityForResult with code 3 and B finishes; A is
				// restarted, gets onActivityResult(3, B's result code, B's data) and only then
				// resumes, as on a device.
				if (entry.requestCode >= 0 && entry.requester == under.activity) {
					shadowOf(under.activity).callOnActivityResult(entry.requestCode,
							shadowOf(entry.activity).getResultCode(), shadowOf(entry.activity).getResultIntent());
				}
				under.controller.resume();
			}
			entry.controller.stop();
		}
		entry.controller.destroy();
	}

	private void startService(Intent intent) {
		ComponentName component = intent.getComponent();
		// Intents for services of other packages are ignored.
		if (component != null && component.getPackageName().equals(app.getPackageName())) {
			ServiceController<? extends Service> controller = services.get(component.getClassName());
			if (controller == null) {
				controller = Robolectric.buildService(classFor(component).asSubclass(Service.class), intent).create();
				services.put(component.getClassName(), controller);
			}
			controller.withIntent(intent).startCommand(0, ++startId);
		}
	}

	private static Class<?> classFor(ComponentName component) {
		try {
			return Class.forName(component.getClassName());
		} catch (ClassNotFoundException e) {
			// Wrapped as unchecked so launch and startService need not declare it.
			throw new RuntimeException(e);
		}
	}

	// ---- the notification shade

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static String title(Notification n) {
		// String.valueOf turns a missing title into "null".
		return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
	}

	// Formats a notification as, for example, "Download | 40% [Pause, Cancel]"; changes to this
	// text are what follow reports.
	private static String line(Notification n) {
		StringBuilder actions = new StringBuilder();
		for (int i = 0; n.actions != null && i < n.actions.length; i++) {
			actions.append(i == 0 ? "" : ", ").append(n.actions[i].title);
		}
		return title(n) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " [" + actions + "]";
	}

	// ---- the screen: the top activity's window and the dialogs it shows over it

	private List<Dialog> dialogs() {
		// Each dialog's context is unwrapped through ContextWrappers down to an Activity. A dialog
		// is kept when it is showing and belongs to the top activity or to no activity, so dialogs
		// of activities below the top are hidden. Show order is kept, so the last one is topmost.
		List<Dialog> dialogs = new ArrayList<Dialog>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			Context context = dialog.getContext();
			while (context instanceof ContextWrapper && !(context instanceof Activity)) {
				context = ((ContextWrapper) context).getBaseContext();
			}
			if (dialog.isShowing() && !dialogs.contains(dialog) && (context == top() || !(context instanceof Activity))) {
				dialogs.add(dialog);
			}
		}
		return dialogs;
	}

	// Index 0 is the top activity's decor view when there is one, followed by its dialogs.
	private List<View> roots() {
		List<View> roots = new ArrayList<View>();
		if (top() != null) {
			roots.add(top().getWindow().getDecorView());
		}
		for (Dialog dialog : dialogs()) {
			roots.add(dialog.getWindow().getDecorView());
		}
		return roots;
	}

	private static String idName(View view) {
		try {
			// Views with no id (the id is not positive) and ids with no resource entry both give
			// null.
			return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
		} catch (Exception e) {
			return null;
		}
	}

	private void dump() throws Exception {
		if (top() == null) {
			return;
		}
		System.out.println("title: " + (top().getActionBar() != null ? top().getActionBar().getTitle() : top().getTitle()));
		for (View root : roots()) {
			// The first root is the screen and every later root is a dialog.
			System.out.println(root == roots().get(0) ? "screen:" : "dialog:");
			dump(root);
		}
		Menu menu = optionsMenu(top());
		StringBuilder items = new StringBuilder();
		for (int i = 0; menu != null && i < menu.size(); i++) {
			if (menu.getItem(i).isVisible()) {
				items.append(items.length() == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
			}
		}
		System.out.println("menu: " + items);
	}

	// Skips views that are not visible, together with their subtrees. Prints one line per view:
	// its id name or "-", then its text, field contents or "(button)" for an id-named clickable
	// view without text. Children of a WebView are not walked.
	private void dump(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = idName(view);
		String text = null;
		if (view instanceof WebView) {
			text = "web page " + ((WebView) view).getUrl() + " \"" + ((WebView) view).getTitle() + "\"";
		} else if (view instanceof EditText) {
			text = "field \"" + ((TextView) view).getText() + "\" hint \"" + ((TextView) view).getHint() + "\"";
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text = "\"" + ((TextView) view).getText() + "\"";
		} else if (id != null && (view.isClickable() || view.isLongClickable())) {
			text = "(button)";
		}
		if (text != null) {
			System.out.println("  " + (id == null ? "-" : id) + "  " + text.replace('\n', ' '));
		}
		for (int i = 0; view instanceof ViewGroup && !(view instanceof WebView) && i < ((ViewGroup) view).getChildCount(); i++) {
			dump(((ViewGroup) view).getChildAt(i));
		}
	}

	/** The shown view, in the topmost window, whose id name or text is the given one. */
	private View find(String key) {
		// Searches only the topmost root, so an open dialog hides the views of the screen beneath
		// it.
		List<View> roots = roots();
		return roots.isEmpty() ? null : find(roots.get(roots.size() - 1), key);
	}

	// Depth-first in child order; the first shown view whose id name or exact text equals the key
	// wins.
	private static View find(View view, String key) {
		if (!view.isShown()) {
			return null;
		}
		if (key.equals(idName(view)) || view instanceof TextView && key.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), key);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Clicks the view, or the list item or clickable view that holds it, as a finger would; a disabled one takes no click. */
	private static void click(View view, boolean longPress) throws Exception {
		// Walks up to the first clickable (or long-clickable) ancestor. If a direct child of an
		// AdapterView comes first, that child is clicked as a list item instead: a plain TextView
		// inside a ListView row gives an item click at the row's position.
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (longPress ? v.isLongClickable() : v.isClickable()) {
				view = v;
				break;
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				if (!v.isEnabled()) {
					return;
				} else if (!longPress) {
					list.performItemClick(v, position, list.getItemIdAtPosition(position));
				} else if (list instanceof AbsListView) {
					// AbsListView's long press is not public, so it is called by reflection to run
					// the item long-click listener. Other AdapterViews get nothing on a long
					// press.
					Method press = AbsListView.class.getDeclaredMethod("performLongPress", View.class, int.class, long.class);
					press.setAccessible(true);
					press.invoke(list, v, position, list.getItemIdAtPosition(position));
				}
				return;
			}
		}
		// When no clickable ancestor and no list item was found, the original view is clicked.
		if (!view.isEnabled()) {
			return;
		} else if (longPress) {
			view.performLongClick();
		} else {
			view.performClick();
		}
	}

	/** The options menu the window holds for the action bar, prepared as the menu key prepares it. */
	private static MenuBuilder optionsMenu(Activity activity) throws Exception {
		Window window = activity.getWindow();
		// getPanelState with create=true and then preparePanel run through the window's own code,
		// which calls the activity's create and prepare menu callbacks. The prepared menu is then
		// read from the panel's menu field.
		Method state = window.getClass().getDeclaredMethod("getPanelState", int.class, boolean.class);
		state.setAccessible(true);
		Object panel = state.invoke(window, Window.FEATURE_OPTIONS_PANEL, true);
		window.getClass().getMethod("preparePanel", panel.getClass(), KeyEvent.class).invoke(window, panel, null);
		Field menu = panel.getClass().getDeclaredField("menu");
		menu.setAccessible(true);
		return (MenuBuilder) menu.get(panel);
	}

	// Depth-first: a visible item whose title matches is returned before any match in its submenu.
	// A submenu is searched even when its parent item is hidden.
	private static MenuItem findItem(Menu menu, String title) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			MenuItem found = item.hasSubMenu() ? findItem(item.getSubMenu(), title) : null;
			if (item.isVisible() && title.equals(String.valueOf(item.getTitle()))) {
				return item;
			} else if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Draws the screen and the dialogs over it, dimmed behind them as the system dims, into a PNG. */
	private void shot(String file) throws Exception {
		// The bitmap takes the screen root's size. Each dialog dims everything drawn so far with a
		// black of alpha 0x99 and is then centred: for a 720-pixel-wide screen and a 600-pixel
		// dialog, the offset is 60.
		View screen = roots().get(0);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (View root : roots()) {
			canvas.save();
			if (root != screen) {
				canvas.drawColor(0x99000000);
				canvas.translate((screen.getWidth() - root.getWidth()) / 2, (screen.getHeight() - root.getHeight()) / 2);
			}
			root.draw(canvas);
			canvas.restore();
		}
		OutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		System.out.println("shot: " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
	}
}
