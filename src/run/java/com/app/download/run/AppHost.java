package com.app.download.run;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in Robolectric as a user runs it (the manifest's Application, the launcher
 * activity, every activity the app starts) and reads commands from standard input. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", shadows = PageEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	public static void main(String[] args) {
		org.junit.runner.Result result = new JUnitCore().run(AppHost.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private static class Entry {
		ActivityController<? extends Activity> controller;
		Activity activity;
		Activity requester;
		int requestCode;
	}

	private final List<Entry> stack = new ArrayList<Entry>();
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
	private Application app;
	private int toasts;
	private int startId;

	@Test
	public void run() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		launch(launcher, null, -1);
		settle();
		System.out.println("activity: " + current());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			if (line.equals("quit")) {
				break;
			}
			try {
				command(line);
			} catch (Throwable e) {
				System.out.println("error: " + e);
				e.printStackTrace();
			}
			try {
				settle();
			} catch (Throwable e) {
				System.out.println("error: " + e);
				e.printStackTrace();
			}
			System.out.println("activity: " + current());
			System.out.flush();
		}
		while (!stack.isEmpty()) {
			finish(stack.size() - 1);
		}
	}

	private void command(String line) throws Exception {
		String[] words = line.split("\\s+", 2);
		String name = words[0];
		String arg = words.length > 1 ? words[1] : "";
		Activity top = top();
		if (name.equals("dump")) {
			dump();
		} else if (name.equals("tap") || name.equals("longtap")) {
			View view = find(arg);
			if (view == null) {
				System.out.println("no view: " + arg);
			} else {
				click(view, name.equals("longtap"));
			}
		} else if (name.equals("type")) {
			String[] parts = arg.split("\\s+", 2);
			View view = find(parts[0]);
			if (!(view instanceof TextView)) {
				System.out.println("no text field: " + parts[0]);
			} else {
				TextView field = (TextView) view;
				field.requestFocus();
				field.setText(parts.length > 1 ? parts[1] : "");
				if (field instanceof EditText) {
					((EditText) field).setSelection(field.length());
				}
			}
		} else if (name.equals("menu")) {
			MenuBuilder menu = optionsMenu(top);
			MenuItem item = findItem(menu, arg);
			if (item == null) {
				System.out.println("no menu item: " + arg);
			} else {
				menu.performItemAction(item, 0);
			}
		} else if (name.equals("back")) {
			Dialog dialog = topDialog();
			if (dialog != null) {
				dialog.onBackPressed();
			} else if (top != null) {
				top.onBackPressed();
			}
		} else if (name.equals("wait")) {
			long end = System.currentTimeMillis() + Long.parseLong(arg);
			while (System.currentTimeMillis() < end) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
				follow();
			}
		} else if (name.equals("shot")) {
			shot(arg);
		} else {
			System.out.println("commands: dump, tap <id|text>, longtap <id|text>, type <id> <text>, menu <title>, back, wait <ms>, shot <file.png>, quit");
		}
	}

	// ---- activities and services

	private Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
	}

	private String current() {
		Activity top = top();
		return top == null ? "(none: the app has finished)" : top.getClass().getName();
	}

	/** Runs the main looper and follows the activities and services the app starts and finishes until all is still. */
	private void settle() {
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			if (!follow()) {
				break;
			}
		}
	}

	private boolean follow() {
		boolean changed = false;
		List<IntentForResult> started = new ArrayList<IntentForResult>();
		for (IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null;) {
			started.add(0, s);
		}
		for (IntentForResult s : started) {
			launch(s.intent, top(), s.requestCode);
			changed = true;
		}
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			startService(intent);
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).activity.isFinishing()) {
				finish(i);
				changed = true;
			}
		}
		for (int n = ShadowToast.shownToastCount(); toasts < n; toasts = n) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		return changed;
	}

	private void launch(Intent intent, Activity requester, int requestCode) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info != null && info.activityInfo.packageName.equals(app.getPackageName())) {
				component = new ComponentName(app, info.activityInfo.name);
			}
		}
		if (component == null || !component.getPackageName().equals(app.getPackageName())) {
			System.out.println("leaves the app: " + intent + (intent.getDataString() == null ? "" : " " + intent.getDataString()));
			return;
		}
		Entry entry = new Entry();
		entry.requester = requester;
		entry.requestCode = requestCode;
		Entry previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (previous != null) {
			previous.controller.pause();
		}
		Class<? extends Activity> type;
		try {
			type = Class.forName(component.getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		entry.controller = Robolectric.buildActivity(type, new Intent(intent).setComponent(component));
		entry.activity = entry.controller.get();
		stack.add(entry);
		entry.controller.setup();
		if (previous != null) {
			previous.controller.stop();
		}
	}

	private void finish(int index) {
		Entry entry = stack.remove(index);
		boolean wasTop = index == stack.size();
		entry.controller.pause();
		if (wasTop && !stack.isEmpty()) {
			Entry under = stack.get(stack.size() - 1);
			under.controller.restart();
			if (entry.requestCode >= 0 && entry.requester == under.activity) {
				shadowOf(under.activity).callOnActivityResult(entry.requestCode,
						shadowOf(entry.activity).getResultCode(), shadowOf(entry.activity).getResultIntent());
			}
			under.controller.resume();
		}
		entry.controller.stop().destroy();
	}

	private void startService(Intent intent) {
		ComponentName component = intent.getComponent();
		if (component == null || !component.getPackageName().equals(app.getPackageName())) {
			return;
		}
		ServiceController<? extends Service> controller = services.get(component.getClassName());
		try {
			if (controller == null) {
				controller = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class), intent);
				services.put(component.getClassName(), controller.create());
			}
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		controller.withIntent(intent).startCommand(0, ++startId);
	}

	// ---- what is on the screen

	private List<View> roots() {
		List<View> roots = new ArrayList<View>();
		if (top() != null) {
			roots.add(top().getWindow().getDecorView());
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				roots.add(dialog.getWindow().getDecorView());
			}
		}
		return roots;
	}

	private Dialog topDialog() {
		Dialog found = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				found = dialog;
			}
		}
		return found;
	}

	private String idName(View view) {
		if (view.getId() == View.NO_ID || view.getId() <= 0) {
			return null;
		}
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (Exception e) {
			return null;
		}
	}

	private void dump() {
		Activity top = top();
		if (top == null) {
			return;
		}
		CharSequence title = top.getActionBar() != null ? top.getActionBar().getTitle() : top.getTitle();
		System.out.println("title: " + title);
		for (View root : roots()) {
			System.out.println(root == top.getWindow().getDecorView() ? "screen:" : "dialog:");
			dump(root);
		}
		MenuBuilder menu = optionsMenu(top);
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).isVisible()) {
				items.append(items.length() == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
			}
		}
		System.out.println("menu: " + items);
	}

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
		if (view instanceof ViewGroup && !(view instanceof WebView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				dump(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** The topmost shown view whose id name or text is the given one. */
	private View find(String key) {
		List<View> roots = roots();
		for (int i = roots.size() - 1; i >= 0; i--) {
			View found = find(roots.get(i), key);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private View find(View view, String key) {
		if (!view.isShown()) {
			return null;
		}
		if (key.equals(idName(view)) || view instanceof TextView && key.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), key);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the view, or the list item or clickable view that holds it, as a finger would. */
	private void click(View view, boolean longPress) throws Exception {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			ViewParent parent = v.getParent();
			if (longPress ? v.isLongClickable() : v.isClickable()) {
				if (longPress) {
					v.performLongClick();
				} else {
					v.performClick();
				}
				return;
			}
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(v);
				long id = list.getItemIdAtPosition(position);
				if (!longPress) {
					list.performItemClick(v, position, id);
				} else if (list instanceof AbsListView) {
					Method press = AbsListView.class.getDeclaredMethod("performLongPress", View.class, int.class, long.class);
					press.setAccessible(true);
					press.invoke(list, v, position, id);
				} else if (list.getOnItemLongClickListener() != null) {
					list.getOnItemLongClickListener().onItemLongClick(list, v, position, id);
				}
				return;
			}
		}
		if (longPress) {
			view.performLongClick();
		} else {
			view.performClick();
		}
	}

	private MenuBuilder optionsMenu(final Activity activity) {
		MenuBuilder menu = new MenuBuilder(activity);
		menu.setCallback(new MenuBuilder.Callback() {
			@Override
			public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
				return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
			}

			@Override
			public void onMenuModeChange(MenuBuilder menu) {
			}
		});
		if (activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
			activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		}
		return menu;
	}

	private MenuItem findItem(Menu menu, String title) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.isVisible() && title.equals(String.valueOf(item.getTitle()))) {
				return item;
			}
			MenuItem found = item.hasSubMenu() ? findItem(item.getSubMenu(), title) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void shot(String file) throws Exception {
		View screen = top().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		for (View root : roots()) {
			if (root != screen) {
				canvas.drawColor(0x99000000);
				canvas.save();
				canvas.translate((screen.getWidth() - root.getWidth()) / 2, (screen.getHeight() - root.getHeight()) / 2);
				root.draw(canvas);
				canvas.restore();
			}
		}
		OutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		System.out.println("shot: " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
	}
}
